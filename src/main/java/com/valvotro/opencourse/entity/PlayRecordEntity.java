package com.valvotro.opencourse.entity;

/**
 * One row of the member's play record (uas.UasServiceFacade.getCoursePlayRecord): the lesson last
 * watched in a course, how far (playTime in seconds, percent of the lesson) and the paging total
 * of the course's lessons.
 */
public class PlayRecordEntity extends SerializableMapper {

    private static final long serialVersionUID = 1L;

    private int courseId;

    private int lessonId;

    private String lessonName;

    private String commodityName;

    /** The course's commodity, whose details page sells it. */
    private String commodityId;

    private String smlImgUrl;

    /** Seconds watched. */
    private long playTime;

    /** Share of the lesson watched, 0-100. */
    private int percent;

    /** Lesson length in minutes. */
    private int duration;

    /** 3 when the course is bought and plays; any other value leads to the purchase prompt. */
    private int courseBuyStatus;

    /** Number of lessons in the course. */
    private int total;

    public int getCourseId() {
        return courseId;
    }

    public int getLessonId() {
        return lessonId;
    }

    public String getLessonName() {
        return lessonName;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public String getSmlImgUrl() {
        return smlImgUrl;
    }

    public long getPlayTime() {
        return playTime;
    }

    public int getPercent() {
        return percent;
    }

    public int getDuration() {
        return duration;
    }

    public int getCourseBuyStatus() {
        return courseBuyStatus;
    }

    public int getTotal() {
        return total;
    }
}
