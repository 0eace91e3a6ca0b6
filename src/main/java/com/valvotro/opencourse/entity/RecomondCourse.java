/*
 * One course card in the recommended, new or hot lists, with its id, image, name, teacher, learner
 * count and new/hot marker.
 */
package com.valvotro.opencourse.entity;

public class RecomondCourse extends SerializableMapper {

    public static final int RECOMMEND_COURSE = 0;
    public static final int NEW_COURSE = 1;
    public static final int HOT_COURSE = 2;

    /**
     * Starts at 2, the value of HOT_COURSE, until a caller sets another type.
     */
    public int itemType = 2;
    /** 系列课Id */
    public String id;
    /** 系列课图片 */
    public String smlImg1Url = "";
    /** 系列课程名字 */
    public String name;
    /** 系列课讲师 */
    public String teacherName;
    /** 学习人数 */
    public int numOfLearned;
    /** 新/热标示 */
    public int courseType;
}
