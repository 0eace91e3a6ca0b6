/*
 * Shows a list of entries with title, anchor name and publish time, and highlights one selected
 * row. The selection is kept in the isClicks list of flags, whose index matches the adapter
 * position. A tap clears every flag and sets the tapped one. It then redraws the list with
 * notifyDataSetChanged and passes the view and position to the registered OnRecyclerViewListener.
 * onBindViewHolder needs the context captured in onCreateViewHolder to load the anchor icons, so
 * binding relies on creation having run first.
 */
package com.valvotro.opencourse.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.PsyRelayResponseJsonMapper;

import java.util.ArrayList;
import java.util.List;

public class PsyRelayFmListAdapter extends RecyclerView.Adapter<PsyRelayFmListAdapter.FmViewHolder> implements View.OnClickListener {
    /**
     * Stored as passed in, not copied; getItemCount and every bind read this list directly.
     */
    private final List<PsyRelayResponseJsonMapper.DataBean.FmListBean> fmList;
    private OnRecyclerViewListener onRecyclerViewListener = null;
    private LayoutInflater mInflater;
    /**
     * True marks the highlighted row; each bind reads the flag at its position to choose colors
     * and icon.
     */
    private List<Boolean> isClicks;
    /**
     * Set in onCreateViewHolder and used by onBindViewHolder to load drawables.
     */
    private Context mContext;


    public PsyRelayFmListAdapter(Context context, List<PsyRelayResponseJsonMapper.DataBean.FmListBean> fmList) {
        this.fmList = fmList;
        mInflater = LayoutInflater.from(context);
        isClicks = new ArrayList<>();
        // The i == 0 branch puts true at index 0, so the first row is highlighted before any tap;
        // every pass also appends a false flag.
        for (int i = 0; i < fmList.size(); i++) {
            if (i == 0) {
                isClicks.add(true);
            }
            isClicks.add(false);
        }
    }

    @Override
    public FmViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_psy_fm, parent, false);
        FmViewHolder fmViewHolder = new FmViewHolder(view);
        // This listener is replaced in onBindViewHolder whenever a listener was registered at bind
        // time.
        view.setOnClickListener(this);
        return fmViewHolder;
    }

    @Override
    public void onBindViewHolder(final FmViewHolder holder, final int position) {
        // Each field is set only when its value is non-empty, so an empty value leaves the view's
        // current text in place.
        if (!TextUtils.isEmpty(fmList.get(position).getTitle())) {
            holder.itemTvFmTitle.setText(fmList.get(position).getTitle() + "");
        }
        if (!TextUtils.isEmpty(fmList.get(position).getAnchor())) {
            holder.itemTvFmName.setText(fmList.get(position).getAnchor() + "");
        }
        if (!TextUtils.isEmpty(fmList.get(position).getPublishTime())) {
            holder.itemTvFmTime.setText(fmList.get(position).getPublishTime() + "");
        }
        // onClick reads this tag back as an Integer to find the tapped position.
        holder.itemView.setTag(position);
        // The highlighted row gets the highlight color on title and anchor plus the home_host_h
        // icon; other rows get the default color and home_host_n.
        if (isClicks.get(position)) {
            holder.itemTvFmTitle.setTextColor(Color.parseColor("#ff6eb92b"));
            holder.itemTvFmName.setTextColor(Color.parseColor("#ff6eb92b"));
            Drawable img = mContext.getResources().getDrawable(R.drawable.home_host_h);
            // setCompoundDrawables draws the drawable at its own bounds, so they are set to its
            // minimum size first.
            img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
            holder.itemTvFmName.setCompoundDrawables(img, null, null, null);
        } else {
            holder.itemTvFmTitle.setTextColor(Color.parseColor("#ff333333"));
            holder.itemTvFmName.setTextColor(Color.parseColor("#ff333333"));
            Drawable img = mContext.getResources().getDrawable(R.drawable.home_host_n);
            img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
            holder.itemTvFmName.setCompoundDrawables(img, null, null, null);
        }
        if (onRecyclerViewListener != null) {
            // Captures the bind-time position; the flag reset and callback here repeat the logic
            // in onClick.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing all flags before setting one keeps a single row highlighted. For
                    // example, if row 0 is lit and row 3 is tapped, index 0 becomes false and
                    // index 3 becomes true, and the full redraw removes row 0's highlight.
                    for (int i = 0; i < isClicks.size(); i++) {
                        isClicks.set(i, false);
                    }
                    isClicks.set(position, true);
                    notifyDataSetChanged();
                    // The callback runs after the flags are updated, so the listener sees the new
                    // selection.
                    onRecyclerViewListener.onItemClick(holder.itemView, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return fmList.size();
    }

    @Override
    public void onClick(View v) {
        //注意这里使用getTag方法获取数据
        if (onRecyclerViewListener != null) {
            // The tag was stored as an Integer in onBindViewHolder.
            int position = (Integer) v.getTag();
            for (int i = 0; i < isClicks.size(); i++) {
                isClicks.set(i, false);
            }
            isClicks.set(position, true);
            notifyDataSetChanged();
            onRecyclerViewListener.onItemClick(v, position);
        }
    }


    /**
     * Receives the tapped row view and its adapter position.
     */
    public interface OnRecyclerViewListener {
        void onItemClick(View view, int position);
    }

    public void setOnRecyclerViewListener(OnRecyclerViewListener onRecyclerViewListener) {
        this.onRecyclerViewListener = onRecyclerViewListener;
    }

    class FmViewHolder extends RecyclerView.ViewHolder {
        private final TextView itemTvFmName;
        private final TextView itemTvFmTitle;
        private final TextView itemTvFmTime;
        private final RelativeLayout itemLL;

        public FmViewHolder(View view) {
            super(view);
            itemTvFmName = (TextView) view.findViewById(R.id.item_tv_psy_name);
            itemTvFmTitle = (TextView) view.findViewById(R.id.item_tv_psy_title);
            itemTvFmTime = (TextView) view.findViewById(R.id.item_tv_psy_time);
            itemLL = (RelativeLayout) view.findViewById(R.id.item_ll);
        }
    }
}
