/*
 * Binds a list of FmEntity records to a RecyclerView, showing each entry either as a card or, when
 * its itemType is 3, as a load-more footer. getItemViewType reads itemType from the entry itself,
 * so the footer is a real element of mList and getItemCount counts it. onBindViewHolder fills a
 * card with the cover image, a play-time and listen-count line, capped reply and like counts, and
 * up to two type labels. Taps on a card go to the listener given to setOnRecyclerListener, which
 * receives the position recorded at bind time.
 */
package com.valvotro.opencourse.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syverex.la.framework.constants.ImageOptions;
import com.syverex.la.kernal.lf.facade.ImageFacade;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.FmEntity;
import com.valvotro.opencourse.http.HttpCallbacks;
import com.valvotro.opencourse.mostcampus.EmotionUtils;
import com.valvotro.opencourse.utils.Utils;

import java.util.ArrayList;

/**
 * fm名录界面的适配器
 */

public class FMListAdapter extends RecyclerView.Adapter {
    private final Activity mContext;

    /**
     * The caller's own list, held by reference rather than copied; each entry's itemType picks its
     * row layout.
     */
    private ArrayList<FmEntity> mList;

    /**
     * Called from every card's click handler without a null check, so it has to be set before a
     * card can be tapped.
     */
    private OnRecyclerListener mOnRecyclerListener;

    public FMListAdapter(ArrayList<FmEntity> mList, Activity mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        // 3 is the load-more footer item type
        if (viewType == 3) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_load_more, null);
            view.setBackgroundResource(R.color.white);

            viewHolder = new FootDataViewHolder(view);

            // The view was inflated with no parent, so it has no layout params of its own; these
            // give the footer full width and the height of its content.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(params);

        } else {
            // Any view type other than 3 gets a card row.
            viewHolder = new DataViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_fm, null));
        }

        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The entry is read before the holder type is checked, so the footer's position must also
        // have an entry in mList.
        FmEntity entity = mList.get(position);
        if (holder instanceof DataViewHolder) {
            DataViewHolder dataHolder = (DataViewHolder) holder;
            // Stored so the click handler created in the constructor reports the row this holder
            // currently shows, which changes as holders are recycled.
            dataHolder.position = position;
            //大图
            if (!TextUtils.isEmpty(entity.appListImg)) {
                // The stored path is appended to IMAGE_HOST. With no path the image view is
                // cleared.
                ImageFacade.display(dataHolder.picIv, HttpCallbacks.IMAGE_HOST.concat(entity.appListImg), ImageOptions.gridIconOptions);
            } else {
                dataHolder.picIv.setImageDrawable(null);
            }

            // A playTime of 12 gives "12:00/", followed by the hit count as formatted by
            // getNewAmount and then 收听.
            dataHolder.timeAndNum.setText(entity.playTime + ":00/" + Utils.getNewAmount(entity.hit) + "收听");
            dataHolder.titleTv.setText(entity.title);

            // Counts over 999 are shown as 999+, so 1500 displays 999+ while 999 displays 999.
            if (entity.reply > 999) {
                dataHolder.talkTv.setText("999+");
            } else {
                dataHolder.talkTv.setText(entity.reply + "");
            }

            if (entity.up > 999) {
                dataHolder.praiseTv.setText("999+");
            } else {
                dataHolder.praiseTv.setText(entity.up + "");
            }

            /**
             * 类型名称
             */
            if (!TextUtils.isEmpty(entity.type)) {
                // type is a comma-separated list of codes; only the first two are shown, each
                // turned into a name by getFmTypeName.
                String[] types = entity.type.split(",");
                if (types != null) {
                    int length = types.length;
                    // With the cap at 2, "a,b,c" shows labels for a and b. A single code "a" shows
                    // label A and hides B with GONE, so B takes no space.
                    if (length > 2)
                        length = 2;

                    if (length == 2) {
                        dataHolder.typeATv.setVisibility(View.VISIBLE);
                        dataHolder.typeBTv.setVisibility(View.VISIBLE);
                    } else {
                        dataHolder.typeATv.setVisibility(View.VISIBLE);
                        dataHolder.typeBTv.setVisibility(View.GONE);
                    }
                    for (int j = 0; j < length; j++) {

                        if (j == 0) {
                            dataHolder.typeATv.setText(EmotionUtils.getFmTypeName(types[j]));
                        } else if (j == 1) {
                            dataHolder.typeBTv.setText(EmotionUtils.getFmTypeName(types[j]));
                        }

                    }
                }
            } else {
                // With no type, both labels are hidden so a recycled card does not keep labels
                // from an earlier entry.
                dataHolder.typeATv.setVisibility(View.GONE);
                dataHolder.typeBTv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mList.get(position).itemType;
    }

    /**
     * Looks up the card's views once per holder, so binding only has to set text and images.
     */
    private class DataViewHolder extends RecyclerView.ViewHolder {
        private ImageView picIv;
        private TextView timeAndNum;
        private TextView titleTv;
        private TextView typeATv;
        private TextView typeBTv;
        private RelativeLayout fmRl;
        private TextView talkTv;
        private TextView praiseTv;
        private int position;

        public DataViewHolder(View itemView) {
            super(itemView);

            picIv = ((ImageView) itemView.findViewById(R.id.iv_fm));
            timeAndNum = ((TextView) itemView.findViewById(R.id.item_fm_timeAndAmount_tv));
            titleTv = ((TextView) itemView.findViewById(R.id.item_fm_title_tv));
            typeATv = ((TextView) itemView.findViewById(R.id.tv_fm_lable_one));
            typeBTv = ((TextView) itemView.findViewById(R.id.tv_fm_lable_two));
            talkTv = ((TextView) itemView.findViewById(R.id.item_fm_talk_tv));
            praiseTv = ((TextView) itemView.findViewById(R.id.item_fm_praise_tv));
            fmRl = (RelativeLayout) itemView.findViewById(R.id.item_fm_type_rl);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnRecyclerListener.onItemClick(position);
                }
            });
        }
    }

    private class FootDataViewHolder extends RecyclerView.ViewHolder {

        public FootDataViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Receives the adapter position of a tapped card; footer rows get no click handler.
     */
    public interface OnRecyclerListener {
        void onItemClick(int position);
    }

    public void setOnRecyclerListener(OnRecyclerListener onRecyclerListener) {
        this.mOnRecyclerListener = onRecyclerListener;
    }
}
