/*
 * Describes one entry of a live-session list: ids, display text, teacher, timing values and status
 * codes. It has getters only, so its values come from outside. Because getItemType always returns
 * 0, every entry uses the same adapter view type.
 */
package com.syverex.la.lesson.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.valvotro.opencourse.entity.SerializableMapper;

/**
 * 我的直播列表实体类
 */
public class MyLiveEntity extends SerializableMapper implements MultiItemEntity {

    // 直播状态
    public static final int LIVE_NO_START = 0;// 0未开始
    /**
     * LIVE_NO_START, LIVE_ING and LIVE_END are the codes 0, 1 and 2 for not started, live and
     * ended.
     */
    public static final int LIVE_ING = 1;// 1直播中
    public static final int LIVE_END = 2;// 2直播结束

    private String groupId = "";// 环信groupId

    private int courseId;// 课程id

    private String accessToken;// 访问凭证

    private int lessonId;
    private int liveId;// 直播间id

    private String liveName = "";// 直播名称

    private String resourceId = "";// 资源id

    private String smlImg1Url = "";// 小图片

    private String teacherName = "";// 老师姓名

    /**
     * startDate, readinessTime and liveRemindTime are all stored as long values.
     */
    private long startDate;// 直播开始时间

    private long readinessTime;// 直播准备时间

    private long liveRemindTime;// 直播提醒时间

    private int status;// 直播间状态

    /**
     * This is kept apart from status, so the two codes are read on their own.
     */
    private int liveStatus;// 是否在直播间，2-结束
    private String questionAwardText;//标题文案
    private int liveType;//直播课类型

    public String getAccessToken() {
        return accessToken;
    }

    public String getGroupId() {
        return groupId;
    }

    public int getCourseId() {
        return courseId;
    }

    public int getLessonId() {
        return lessonId;
    }

    public int getLiveId() {
        return liveId;
    }

    public String getLiveName() {
        return liveName;
    }

    @Deprecated
    public String getResourceId() {
        return resourceId;
    }

    public String getSmlImg1Url() {
        return smlImg1Url;
    }

    public long getStartDate() {
        return startDate;
    }

    public int getStatus() {
        return status;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public long getReadinessTime() {
        return readinessTime;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public long getLiveRemindTime() {
        return liveRemindTime;
    }

    public String getQuestionAwardText() {
        return questionAwardText;
    }

    public int getLiveType() {
        return liveType;
    }

    /**
     * Fixed at 0, since this list has a single row type.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
