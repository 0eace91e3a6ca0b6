/*
 * Binds homework video entries to list rows with title, description, speaker, a progress bar and
 * status labels. How a row looks depends on three pieces of adapter state: highlighted switches
 * between active and grey colors, makeupMode picks the indicator text, and syncedLessonIds shows a
 * sync marker. Progress strings are parsed and clamped to 0..100, and 90 or more is drawn as
 * complete at 100. updateProgress copies server progress into matching items and replaces the
 * synced set. getUnfinishedLessonIds treats anything below exactly 100 as unfinished, which is
 * stricter than the display threshold.
 */
package com.syverex.la.schoolwork.detail;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.HomeworkVideoEntity;
import com.valvotro.opencourse.entity.HomeworkVideoListData;
import com.valvotro.opencourse.entity.SchoolWorkDetail;
import com.valvotro.opencourse.ui.adapter.CourseTagAdapter;
import com.valvotro.opencourse.ui.widget.flowTagView.FlowTagLayout;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SchoolWorkDetailAdapter extends BaseQuickAdapter<SchoolWorkDetail.VideoData, BaseViewHolder> {
    /**
     * Rows whose lessonId is in this set show item_detail_ll_sync. addSyncedLessonIds adds to the
     * set, and updateProgress replaces it.
     */
    private Set<String> syncedLessonIds = new HashSet<>();
    /**
     * When false, the title, progress text, indicator and bar are all drawn in grey tones instead
     * of the completion colors.
     */
    private boolean highlighted = true;

    private boolean expanded = true;
    private boolean makeupMode = false;

    public SchoolWorkDetailAdapter() {
        // Passing null data makes BaseQuickAdapter start with its own empty list, which clearData,
        // appendData and setData then modify in place.
        super(R.layout.item_list_schoolwork_detail, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolWorkDetail.VideoData item) {
        bindItem(helper, item);
    }

    protected void bindItem(final BaseViewHolder helper, final SchoolWorkDetail.VideoData item) {
        // A null item returns before any view is touched, so a recycled row keeps whatever it
        // showed before.
        if (item == null) {
            return;
        }
        helper.setText(R.id.item_detail_tv_title, item.title);
        helper.setText(R.id.item_detail_tv_describe, item.description);
        helper.setText(R.id.item_detail_tv_speaker, mContext.getString(R.string.str_video_speaker, item.author));
        bindProgress(helper, item);
        if (highlighted) {
            helper.setTextColor(R.id.item_detail_tv_title, ContextCompat.getColor(mContext, R.color.color_333333));
        } else {
            helper.setTextColor(R.id.item_detail_tv_title, ContextCompat.getColor(mContext, R.color.color_999999));
        }
        // setGone shows the view when the flag is true. The interaction container follows
        // showInteractionDialog, and the stone icon and tag layout appear only when hasInteraction
        // equals 1.
        helper.setGone(R.id.interative_quesiton_container, item.showInteractionDialog);
        helper.setGone(R.id.iv_school_stone, item.hasInteraction == 1);
        helper.setGone(R.id.school_tag_layout, item.hasInteraction == 1);
        helper.addOnClickListener(R.id.dialogBack);

        FlowTagLayout flowTag = helper.getView(R.id.school_tag_layout);
        // The tag adapter is created only on the first bind of this view. Recycled rows reuse it,
        // and clearAndAddAll replaces its single tag on every bind.
        if(flowTag.getAdapter() == null) {
            flowTag.setAdapter(new CourseTagAdapter<String>(flowTag.getContext()));
        }
        CourseTagAdapter<String> courseTagAdapter = (CourseTagAdapter<String>) flowTag.getAdapter();
        courseTagAdapter.setSpace(0);
        courseTagAdapter.clearAndAddAll(Collections.singletonList(AppContext.getContext().getString(R.string.trainer_tag_interaction_question)));
    }

    private void bindProgress(final BaseViewHolder helper, SchoolWorkDetail.VideoData item) {
        ProgressBar progressBar = helper.getView(R.id.item_detail_npb_progress);
        int percent = 0;
        if (item != null) {
            percent = parsePercent(item.lessonProgress);
            if (syncedLessonIds.contains(item.lessonId)) {
                helper.setGone(R.id.item_detail_ll_sync, true);
            } else {
                helper.setGone(R.id.item_detail_ll_sync, false);
            }
        }
        // Example: "95" parses to 95 and counts as complete, so the bar and text show 100 in
        // green. "60" shows 60 in orange, and its indicator text depends on makeupMode.
        boolean isComplete = isComplete(percent);
        progressBar.setProgress(isComplete ? 100 : percent);
        helper.setTextColor(R.id.item_detail_tv_progress, getProgressColor(percent));
        helper.setTextColor(R.id.item_detail_iv_indicator, getProgressColor(percent));
        progressBar.setProgressDrawable(getProgressDrawable(percent));
        if (isComplete) {
            helper.setText(R.id.item_detail_tv_progress, mContext.getString(R.string.str_video_progress_look2, String.valueOf(100)));
            helper.setText(R.id.item_detail_iv_indicator, R.string.str_video_watch);
        } else {
            // In makeup mode the indicator reads as a continue label once progress is above 0, and
            // as a start label at 0. Outside makeup mode it always shows the watch label.
            if (makeupMode) {
                helper.setText(R.id.item_detail_iv_indicator, mContext.getString(percent > 0 ? R.string.str_video_progress_makeup_continue : R.string.str_video_progress_makeup));
            } else {
                helper.setText(R.id.item_detail_iv_indicator, R.string.str_video_watch);
            }
            helper.setText(R.id.item_detail_tv_progress, mContext.getString(R.string.str_video_progress_look2, String.valueOf(percent)));
        }
    }

    private Drawable getProgressDrawable(int percent) {
        if (highlighted) {
            return ContextCompat.getDrawable(mContext, isComplete(percent) ? R.drawable.bg_layer_list_progress_green : R.drawable.bg_layer_list_progress_2);
        } else {
            return ContextCompat.getDrawable(mContext, R.drawable.bg_layer_list_progress_disabled);
        }
    }

    private int getProgressColor(int percent) {
        if (highlighted) {
            return ContextCompat.getColor(mContext, isComplete(percent) ? R.color.color_6eb92b : R.color.color_ff9600);
        } else {
            return ContextCompat.getColor(mContext, R.color.color_cccccc);
        }
    }

    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }

    public void appendData(List<SchoolWorkDetail.VideoData> data) {
        // A null or empty list is ignored with no redraw.
        if (data == null || data.isEmpty()) {
            return;
        }
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void setData(List<SchoolWorkDetail.VideoData> data) {
        // An empty list returns without clearing, so the old rows stay; clearData is the way to
        // empty the list.
        if (data == null || data.isEmpty()) {
            return;
        }
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void setMakeupMode(boolean makeupMode) {
        // Does not redraw, so the new mode shows only when rows are next bound.
        this.makeupMode = makeupMode;
    }

    public SchoolWorkDetail.VideoData getVideoData(int position) {
        // An out-of-range position, including -1, yields null instead of throwing.
        if (position > -1 && position < mData.size()) {
            return mData.get(position);
        }
        return null;
    }

    private int parsePercent(String percentExpression) {
        int percent; // 百分比
        try {
            // Integer.parseInt throws NumberFormatException for null as well as for non-numeric
            // text, so both become 0. Example: "150" is clamped to 100 and "-5" to 0.
            percent = Integer.parseInt(percentExpression);
        } catch (NumberFormatException e) {
            percent = 0; // ignore
        }

        if (percent > 100) {
            percent = 100;
        } else if (percent < 0) {
            percent = 0;
        }

        return percent;
    }

    /**
     * @return 未完成视频的 LessonId 容器，不为 null
     */
    public Set<String> getUnfinishedLessonIds() {
        // A new set is built on each call. Entries with an empty lessonId are skipped, and a
        // lesson at 95 is reported as unfinished even though its row is drawn as complete.
        Set<String> lessonIds = new HashSet<>();
        if (mData != null && !mData.isEmpty()) {
            for (SchoolWorkDetail.VideoData homeworkVideo : mData) {
                if (homeworkVideo != null && !TextUtils.isEmpty(homeworkVideo.lessonId)) {
                    int percent = parsePercent(homeworkVideo.lessonProgress);
                    if (100 != percent) {
                        lessonIds.add(homeworkVideo.lessonId);
                    }
                }
            }
        }
        return lessonIds;
    }

    public void addSyncedLessonIds(Set<String> lessonIds) {
        if (lessonIds == null || lessonIds.isEmpty()) {
            return;
        }
        syncedLessonIds.addAll(lessonIds);
        notifyDataSetChanged();
    }

    /**
     * 刷新各个视频的进度
     * @param videoListData 视频列表数据，允许为 null
     */
    public void updateProgress(HomeworkVideoListData videoListData, Set<String> unfinishedVideoIds) {
        List<HomeworkVideoEntity> homeworkVideoEntities =
                videoListData != null ? videoListData.lessonDetailDTOList : null;
        if (homeworkVideoEntities == null || homeworkVideoEntities.isEmpty()) {
            return;
        }

        // The set is replaced only after a non-empty server list has been confirmed, so a null or
        // empty list leaves the current markers in place.
        syncedLessonIds.clear();
        if (unfinishedVideoIds != null && !unfinishedVideoIds.isEmpty()) {
            syncedLessonIds.addAll(unfinishedVideoIds);
        }

        // Nested scan over both lists. The numeric homeworkStudentDetailId is compared as text, so
        // 42 matches "42". When several server entries match, the last one wins, and items with no
        // match keep their old progress.
        for (SchoolWorkDetail.VideoData vd : mData) {
            for (HomeworkVideoEntity hve : homeworkVideoEntities) {
                if (TextUtils.equals(String.valueOf(hve.homeworkStudentDetailId), vd.homeworkStudentDetailId)) {
                    vd.lessonProgress = hve.lessonProgress;
                }
            }
        }

        notifyDataSetChanged();
    }

    public void setHighlighted(boolean highlighted) {
        // Redraws every row, because the title, bar and indicator colors all depend on this flag.
        this.highlighted = highlighted;
        notifyDataSetChanged();
    }

    public boolean getExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * 百分比是否达到标准，90 及以上即算看完
     * @param percent 百分比
     * @return 是否达到标准
     */
    private boolean isComplete(int percent){
        return percent >= 90;
    }

}
