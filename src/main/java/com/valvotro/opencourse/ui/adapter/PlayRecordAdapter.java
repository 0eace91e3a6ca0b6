/*
 * Shows play history as RecyclerView rows inflated from item_play_record, one per PlayRecordEntity
 * in the list given at construction. Each bind fills the lesson and course names, either a
 * progress position or a finished label, a thumbnail, the total time, and a local badge looked up
 * through CacheHelper. The holder stores the position it was last bound to. A row click passes
 * that position to the listener set through setOnRecyclerViewListener, which is read at click
 * time, so it may be set after the adapter is created.
 */
package com.valvotro.opencourse.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syverex.la.framework.constants.ImageOptions;
import com.syverex.la.framework.database.tabel.MstCacheInfo;
import com.syverex.la.kernal.lf.facade.ImageFacade;
import com.syverex.la.modules.downloadremark.cache.CacheHelper;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.PlayRecordEntity;
import com.valvotro.opencourse.http.ApiRequester;
import com.valvotro.opencourse.utils.Tools;

import java.util.ArrayList;

public class PlayRecordAdapter extends RecyclerView.Adapter{

    private ArrayList<PlayRecordEntity> mList;

    private OnRecyclerViewListener onRecyclerViewListener;

    public PlayRecordAdapter(ArrayList<PlayRecordEntity> list) {
        mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout_ sizing attributes on the item XML's root
        // are not applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_play_record, null);
        return new PlayRecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PlayRecordViewHolder holder = (PlayRecordViewHolder) viewHolder;
        PlayRecordEntity entity = mList.get(position);
        if (entity == null) {
            return;
        }

        // The stored position is what a click reports, and it is refreshed only when this row is
        // bound again.
        holder.position = position;
        holder.unitName_tv.setText(entity.getLessonName());
        holder.courseName_tv.setText(entity.getCommodityName());
        // Progress under 95 percent shows the last play position, formatted by Tools.formatSecond
        // from playTime as a string; 95 and above shows a finished label.
        if (entity.getPercent() < 95) {
            holder.endTime_tv.setText("观看至 " + Tools.formatSecond(entity.getPlayTime()+""));
        } else {
            holder.endTime_tv.setText("已看完");
        }

        if (!TextUtils.isEmpty(entity.getSmlImgUrl())) {
            ImageFacade.display(holder.courseImage_im, ApiRequester.BASE_IMAGE_URL.concat(entity.getSmlImgUrl()), ImageOptions.gridIconFourOptions);

        } else {
            // With no small image path, the bare base URL is requested instead of skipping the
            // load.
            ImageFacade.display(holder.courseImage_im, ApiRequester.BASE_IMAGE_URL, ImageOptions.gridIconFourOptions);
        }
        // Duration is shown with :00 appended, so a duration of 45 reads 45:00.
        holder.allTime.setText(entity.getDuration()+":00");

        // the local badge is shown only for a cache entry in download state 5
        MstCacheInfo vodInfo = CacheHelper.findCache(entity.getCourseId()+"",entity.getLessonId()+"");
        if(vodInfo != null && vodInfo.getDownLoadState() == 5){
            holder.localImage_tv.setVisibility(View.VISIBLE);
        }else {
            holder.localImage_tv.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mList != null ? mList.size() : 0;
    }

    public class PlayRecordViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        private int position;
        private TextView unitName_tv, courseName_tv, endTime_tv,localImage_tv,allTime;
        private ImageView courseImage_im;

        public PlayRecordViewHolder(View view) {
            super(view);
            unitName_tv = (TextView) view.findViewById(R.id.play_record_unit_name_tv);
            courseName_tv = (TextView) view.findViewById(R.id.play_record_course_name_tv);
            endTime_tv = (TextView) view.findViewById(R.id.play_record_end_time_tv);
            localImage_tv = (TextView) view.findViewById(R.id.play_record_local_tv);
            courseImage_im = (ImageView) view.findViewById(R.id.play_record_pic_im);
            allTime = (TextView) view.findViewById(R.id.play_record_all_time_tv);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (onRecyclerViewListener != null) {
                onRecyclerViewListener.onItemClick(position);
            }
        }
    }

    public void setOnRecyclerViewListener(OnRecyclerViewListener onRecyclerViewListener){

        this.onRecyclerViewListener = onRecyclerViewListener;
    }

    public interface OnRecyclerViewListener{

        void onItemClick(int position);
    }
}
