/*
 * One live-session course entry, Serializable through SerializableMapper. It holds ids for the
 * group, course, lesson, live session and resource, plus the name, cover image, teacher and start
 * time. It also holds status codes, readiness and reminder times, the answer award text and the
 * live type. Every field is private and has only a getter, so values cannot be changed through
 * this class once it is filled. The three constants name the states 0, 1 and 2.
 */
package com.valvotro.opencourse.entity;

/**
 * Description   课程直播 课程对象
 */
public class MyLiveEntity extends SerializableMapper {
    public static final int LIVE_NO_START = 0;
    public static final int LIVE_ING = 1;
    public static final int LIVE_END = 2;

    /**
     * The String fields start as "", except questionAwardText, which has no initializer and stays
     * null until filled.
     */
    private String groupId = "";
    private int courseId;
    private int lessonId;
    private int liveId;
    private String liveName = "";
    private String resourceId = "";
    private String smlImg1Url = "";
    private long startDate;
    private int status;
    private String teacherName = "";
    private long readinessTime;//白板就绪时间
    private int liveStatus;//直播间状态
    private long liveRemindTime;//直播预约时间
    private String questionAwardText;//闪电回答奖品
    private int liveType;//直播类型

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
}
