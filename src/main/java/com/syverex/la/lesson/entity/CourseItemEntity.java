/*
 * Holds one row of a course list for a multi-type adapter, either a section header or a course
 * item, told apart by the type field. A row is built from a type alone, from a DownloadInfo or
 * from a CommodityInfo, and each constructor copies only the fields that source offers. String
 * fields start empty rather than null. The hot, new and recommend flags can only be switched on,
 * never cleared.
 */
package com.syverex.la.lesson.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.valvotro.opencourse.entity.SerializableMapper;
import com.valvotro.opencourse.download.entity.DownloadInfo;
import com.valvotro.opencourse.entity.CommodityInfo;

public class CourseItemEntity extends SerializableMapper implements MultiItemEntity {
    public static final int SECTION = 0;
    public static final int ITEM = 1;

    public String id = "";
    public String pictureUrl = "";
    public String subject = "";
    public String name = "";
    public String grade = "";
    public String comment = "";
    public String teacherName = "";
    public Boolean isMyCourse=false; // false 购课列表 true 已购课程列表
    public boolean vip; //是否是vip课程

    //当前课程是热门课程的标记
    private  boolean isHotCourse = false;
    //当前课程是新课的标记
    private  boolean isNewCourse = false;
    //推荐课程
    private  boolean isRecommend = false;
    //当前是所有课程的标记
    public boolean isAllCourse = false;

    //理想价格
    public String suggestedPrice="";
    public int numOfLearned;
    public int courseBuyStatus;
    public int lessionCount;
    public int percent;
    /**
     * Defaults to ITEM, so only the int constructor can make a SECTION row.
     */
    public int type = ITEM;
    public int itemType;//0标题， 1课程
    /**
     * The adapter reads this value to pick the row layout.
     */
    @Override
    public int getItemType() {
        return type;
    }


    /**
     * The setHot, setNew and setRecomand setters are one-way, since no method here sets a flag
     * back to false.
     */
    public void setHot() {
        isHotCourse=true;
    }
    public void setNew() {
        isNewCourse=true;
    }

    public void setRecomand(){
        isRecommend = true;
    }
    /**
     * Each of these getters boxes the private primitive flag into a Boolean, so the result is
     * never null.
     */
    public Boolean getRecomand(){
        return isRecommend;
    }
    public Boolean getHot(){
        return isHotCourse;
    }
    public Boolean getNew(){
        return isNewCourse;
    }

    /**
     * Used for section headers: every content field keeps its empty or zero default.
     */
    public CourseItemEntity(int type){
        this.type=type;
    }

    /**
     * Copies the download record's identity and display fields. Counts, price and teacher stay at
     * their defaults, and type stays ITEM.
     */
    public CourseItemEntity(DownloadInfo info) {
        this.id = info.getCourseId();
        this.pictureUrl = info.getPictureUrl();
        this.subject = info.getCourseType();
        this.name = info.getCourseName();
        this.grade = info.getGrade();
        this.vip = info.isVip();
    }

    public CourseItemEntity(CommodityInfo info) {
        // The commodity id is numeric, so it is turned into text to fit the String id.
        this.id = String.valueOf(info.getId());
        this.pictureUrl = info.getSmlImg1Url();
        this.name = info.getName();
        this.numOfLearned = info.getNumOfLearned();
        this.teacherName = info.getTeacherName();
    }

    public String getPicUrl() {
        return pictureUrl;
    }
}
