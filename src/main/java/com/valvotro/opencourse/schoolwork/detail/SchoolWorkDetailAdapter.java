/*
 * Binds video entries into rows that show title, description, speaker and a watch-progress bar
 * with a percentage label, which switches to a green completion label at exactly 100. The list can
 * be replaced, appended, cleared, or patched in place with new progress values matched by student
 * detail id. Each change ends with notifyDataSetChanged so every visible row is bound again.
 */
package com.valvotro.opencourse.schoolwork.detail;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.HomeworkVideoEntity;
import com.valvotro.opencourse.entity.HomeworkVideoListData;
import com.valvotro.opencourse.entity.SchoolWorkDetail.VideoData;

import java.util.List;

public class SchoolWorkDetailAdapter extends BaseQuickAdapter<VideoData, BaseViewHolder> {

    /**
     * No initial data is passed, so rows appear only after refreshVideoData or addVideoData fills
     * mData.
     */
    public SchoolWorkDetailAdapter() {
        super(R.layout.item_list_schoolwork_detail, null);
    }

    //播放视频列表
    @Override
    protected void convert(BaseViewHolder holder, VideoData item) {
        // A null entry returns early, so a recycled row keeps whatever text it was last bound
        // with.
        if (item == null) {
            return;
        }

        holder.setText(R.id.item_detail_tv_title, item.title);
        holder.setText(R.id.item_detail_tv_describe, item.description);
        holder.setText(R.id.item_detail_tv_speaker, mContext.getString(R.string.str_video_speaker, item.author));

        setProgress(holder, item.lessonProgress);
    }

    private void setProgress(BaseViewHolder holder, String progress) {
        ProgressBar pb = (ProgressBar) holder.getView(R.id.item_detail_npb_progress);
        // Despite its name, this holds the clamped percentage: "130" gives 100, "abc" gives 0.
        int visibility = formatProgress(progress);

        pb.setProgress(visibility);

        // Only exactly 100 counts as complete; "45" instead shows the look-progress string filled
        // with "45" in orange.
        if (100 == visibility) {
            holder.setText(R.id.item_detail_tv_progress, R.string.str_video_progress_complete);
            holder.setTextColor(R.id.item_detail_tv_progress, ContextCompat.getColor(mContext, R.color.color_6eb92b));
        } else {
            holder.setText(R.id.item_detail_tv_progress, mContext.getString(R.string.str_video_progress_look, String.valueOf(visibility)));
            holder.setTextColor(R.id.item_detail_tv_progress, ContextCompat.getColor(mContext, R.color.color_ffff9600));
        }
    }

    public void clearVideoData() {
        mData.clear();
        notifyDataSetChanged();
    }

    public void addVideoData(List<VideoData> data) {
        // Null or empty input is ignored, so nothing is appended and no redraw happens.
        if (data == null || data.isEmpty()) {
            return;
        }

        mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * A null or empty list leaves the old rows in place rather than emptying them; clearVideoData
     * is the way to empty the list.
     */
    public void refreshVideoData(List<VideoData> data) {
        if (data == null || data.isEmpty()) {
            return;
        }

        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public VideoData getItemAtPosition(int position) {
        // Out-of-range positions such as -1 or mData.size() return null instead of throwing.
        return position > -1 && position < mData.size() ? mData.get(position) : null;
    }

    /**
     * Rows are matched by comparing the entity's id, turned into a string, with the row's string
     * id. Rows with no match keep their old progress, and if two entities share an id the later
     * one wins.
     */
    public void refreshVideoData(HomeworkVideoListData data) {
        List<HomeworkVideoEntity> list = data != null ? data.lessonDetailDTOList : null;

        if (list == null || list.size() == 0) {
            return;
        }

        for (VideoData videoData : mData) {
            for (HomeworkVideoEntity entity : list) {
                if (TextUtils.equals(String.valueOf(entity.homeworkStudentDetailId), videoData.homeworkStudentDetailId)) {
                    videoData.lessonProgress = entity.lessonProgress;
                }
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Clamps to 0..100; null, empty or non-integer text such as "45.5" makes parseInt throw
     * NumberFormatException, which yields 0.
     */
    public int formatProgress(String progress) {
        try {
            int p = Integer.parseInt(progress);

            if (p > 100) {
                return 100;
            } else if (p < 0) {
                return 0;
            }

            return p;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
