/*
 * Lists the user's live sessions in a RecyclerView. Each MyLiveEntity's live status is turned into
 * an icon, a status label, and the text and enabled state of an action button. The context passed
 * in is used only to resolve string resources while binding. Each bind stores the position on the
 * holder, and two click listeners created once per holder read it back. A tap on the row goes to
 * onItemClick and a tap on the button goes to onPlayClick, both on the listener set through
 * setOnRecyclerViewListener.
 */
package com.valvotro.opencourse.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.syverex.la.framework.constants.ImageOptions;
import com.syverex.la.kernal.lf.facade.ImageFacade;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.MyLiveEntity;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.utils.Utils;

import java.util.ArrayList;

public class MyLiveListAdapter extends RecyclerView.Adapter {
    private ArrayList<MyLiveEntity> mList;
    private Context mContext;
    private OnRecyclerViewListener onRecyclerViewListener;

    public MyLiveListAdapter(Context context, ArrayList<MyLiveEntity> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so layout params declared on the XML root are not applied to
        // the item view.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_live_list, null);
        return new MyLiveInfoViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyLiveInfoViewHolder viewHolder = (MyLiveInfoViewHolder) holder;
        // Rewritten on every bind because the holder is recycled and both of its click listeners
        // read this field.
        viewHolder.setPosition(position);
        MyLiveEntity mLive = mList.get(position);
        // Cleared when there is no image path, so a recycled row does not keep the previous
        // session's thumbnail.
        if (!TextUtils.isEmpty(mLive.getSmlImg1Url())) {
            ImageFacade.display(viewHolder.m_iv, H.IMAGE_URL_PREFIX.concat(mLive.getSmlImg1Url()), ImageOptions.defaultImageOptions);
        } else {
            viewHolder.m_iv.setImageDrawable(null);
        }
        viewHolder.courseName_tv.setText(mLive.getLiveName());
        viewHolder.teacherName_tv.setText(mLive.getTeacherName());
        // Status 1 shows the start icon and disables the button with the waiting label. Statuses 2
        // and 3 share the in-progress icon and the enter-classroom button, and differ only in the
        // status label. A status outside 1 to 4 matches no branch, so the icon, label and button
        // keep whatever the recycled holder last showed.
        if (mLive.getLiveStatus() == 1) {
            viewHolder.statueIv.setImageResource(R.drawable.mycourse_start_icon);
            viewHolder.statueTv.setText(mContext.getString(R.string.live_statue_wait));
            viewHolder.inBt.setEnabled(false);
            viewHolder.inBt.setText(mContext.getString(R.string.live_statue_wait));
        } else if (mLive.getLiveStatus() == 2) {
            viewHolder.statueIv.setImageResource(R.drawable.mycourse_learning_icon);
            viewHolder.statueTv.setText(mContext.getString(R.string.live_statue_prepare));
            viewHolder.inBt.setText(mContext.getString(R.string.str_in_live_classroom));
            viewHolder.inBt.setEnabled(true);
        } else if (mLive.getLiveStatus() == 3) {
            viewHolder.statueIv.setImageResource(R.drawable.mycourse_learning_icon);
            viewHolder.statueTv.setText(mContext.getString(R.string.live_statue_ing));
            viewHolder.inBt.setText(mContext.getString(R.string.str_in_live_classroom));
            viewHolder.inBt.setEnabled(true);
        } else if (mLive.getLiveStatus() == 4) {
            viewHolder.statueIv.setImageResource(R.drawable.mycourse_finish_icon);
            if (TextUtils.isEmpty(mLive.getResourceId())) {
                viewHolder.inBt.setEnabled(false);
                viewHolder.inBt.setText(mContext.getString(R.string.str_live_over));
                viewHolder.statueTv.setText(mContext.getString(R.string.live_statue_over));
            } else {
                viewHolder.inBt.setEnabled(true);
                viewHolder.inBt.setText(mContext.getString(R.string.str_live_look));
                viewHolder.statueTv.setText(mContext.getString(R.string.live_statue_over));
            }
        }
        // The pattern gives year-month-day, then a slash, then hours and minutes on a 24-hour
        // clock.
        viewHolder.startDateTv.setText(Utils.timeFormat(mLive.getStartDate(), "yyyy-MM-dd/HH:mm"));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Looks up its views once and sets up both click listeners at creation. The anonymous
     * listeners read the adapter's listener field and this holder's position when a click happens,
     * so a listener registered later still takes effect.
     */
    private class MyLiveInfoViewHolder extends RecyclerView.ViewHolder {
        private ImageView m_iv;
        private TextView courseName_tv;
        private TextView teacherName_tv;
        private ImageView statueIv;
        private TextView statueTv;
        private TextView startDateTv;
        private Button inBt;

        private int position;

        public MyLiveInfoViewHolder(View itemView) {
            super(itemView);
            m_iv = (ImageView) itemView.findViewById(R.id.my_live_list_iv);
            courseName_tv = (TextView) itemView.findViewById(R.id.my_live_list_name_tv);
            teacherName_tv = (TextView) itemView.findViewById(R.id.my_live_list_teacher_tv);
            statueIv = (ImageView) itemView.findViewById(R.id.my_live_list_statue_iv);
            statueTv = (TextView) itemView.findViewById(R.id.my_live_list_statue_tv);
            startDateTv = (TextView) itemView.findViewById(R.id.my_live_list_start_time_tv);
            inBt = (Button) itemView.findViewById(R.id.my_live_list_bt);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onRecyclerViewListener != null) {
                        onRecyclerViewListener.onItemClick(position);
                    }
                }
            });

            // A disabled button does not fire this listener, so onPlayClick is reached only in the
            // states that enable the button.
            inBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onRecyclerViewListener != null) {
                        onRecyclerViewListener.onPlayClick(position);
                    }
                }
            });
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }

    public void setOnRecyclerViewListener(OnRecyclerViewListener listener) {
        onRecyclerViewListener = listener;
    }

    /**
     * Both callbacks receive the position recorded at the holder's most recent bind.
     */
    public interface OnRecyclerViewListener {
        void onItemClick(int position);

        void onPlayClick(int position);
    }
}
