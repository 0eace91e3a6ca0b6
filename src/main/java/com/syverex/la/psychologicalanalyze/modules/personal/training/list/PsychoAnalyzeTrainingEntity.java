/*
 * Holds one row of the training list as string fields and converts them for display. Completion
 * progress becomes a started/finished decision and a clamped percentage, the release and current
 * times become a relative day label, and the training id becomes a Long. The item type, 1 for a
 * card by default and 2 for the header placeholder, is what the adapter uses to pick a layout.
 */
package com.syverex.la.psychologicalanalyze.modules.personal.training.list;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.syverex.la.global.util.TimeFormatter;
import com.valvotro.opencourse.entity.IConstants;

/**
 * @desc 心理分析实训列表实体
 */
@Keep
public class PsychoAnalyzeTrainingEntity implements MultiItemEntity {
    public String appImgUrl;//实训封面
    public String audioDuration;//音频时长
    public String audioName;//音频名称
    public String audioResourceId;//音频资源id
    public String cDuration;//时钟音频时长
    public String cResourceId;//时钟音频资源id
    /**
     * Kept as text. Empty or "0" means not started; any other value is parsed and clamped by
     * formatCompleteProgress.
     */
    public String completeProgress;//完成进度
    public String courseId;//课程Id
    public String courseTitle;//课程名称
    public String currentTime;//当前时间
    public String endTime;//实训结束时间
    public String lessonId;//章节id
    public String lessonIdx;//章节序号
    public String lessonTitle;//章节名称
    public String releaseTime;//实训发布时间
    //课程名称
    public String seriesName;
    //老师Id
    public String teacherId;
    //老师名称
    public String teacherName;
    public String trainingId;//实训作业id
    /**
     * The no-argument constructor keeps 1, so such entities are bound as cards.
     */
    private int itemType = 1;//列表项类型

    public PsychoAnalyzeTrainingEntity() {
    }

    public PsychoAnalyzeTrainingEntity(@IConstants.IDataType int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * 是否开始实训
     */
    public boolean checkTrainingStarted() {
        // Any non-empty value other than exactly "0" counts as started, including "00" or
        // non-numeric text.
        return !TextUtils.isEmpty(completeProgress) && !"0".equals(completeProgress);
    }

    /**
     * 是否完成实训
     */
    public boolean checkTrainingFinished() {
        // Compares the clamped value, so "120" becomes 100 and counts as finished, while "99" does
        // not.
        return checkTrainingStarted() && TextUtils.equals("100", String.valueOf(formatCompleteProgress()));
    }

    /**
     * 实训完成进度
     */
    public int formatCompleteProgress() {
        // Stays 0 when not started. After parsing, "-5" becomes 0, "250" becomes 100 and "x" falls
        // to 0 through the catch.
        int result = 0;
        if (checkTrainingStarted()) {
            try {
                result = Integer.parseInt(completeProgress);
                if (result <= 0) {
                    result = 0;
                } else if (result > 100) {
                    result = 100;
                }
            } catch (NumberFormatException e) {
                result = 0;
            }
        }
        return result;
    }

    /**
     * 封皮图片
     */
    public String getImgUrl() {
        return !TextUtils.isEmpty(appImgUrl) ? appImgUrl : "";
    }

    /**
     * 发布时间
     */
    public String formatData() {
        String result = "";
        // Both values are parsed as longs and passed to TimeFormatter; if either is missing or not
        // a whole number, the label is empty.
        if (!TextUtils.isEmpty(releaseTime) && !TextUtils.isEmpty(currentTime)) {
            try {
                result = TimeFormatter.formatRelativeDay(Long.parseLong(releaseTime), Long.parseLong(currentTime));
            } catch (NumberFormatException e) {
                result = "";
            }
        }
        return result;
    }

    /**
     * @return 实训ID Long类型
     */
    public Long getTrainingId() {
        // 0 is returned for an empty or non-numeric id, so callers cannot tell a real 0 from a bad
        // id.
        Long result = 0l;
        if (!TextUtils.isEmpty(trainingId)) {
            try {
                result = Long.parseLong(trainingId);
            } catch (NumberFormatException e) {
                result = 0l;
            }
        }
        return result;
    }
}
