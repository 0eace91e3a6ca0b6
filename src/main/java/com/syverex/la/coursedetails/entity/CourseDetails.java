/*
 * Holds course details parsed from JSON by Gson, where @SerializedName maps server keys onto field
 * names. objectFromData builds an instance from a JSON string. hasBought, hasPreClassTest and
 * hasPostClassQuiz then turn the parsed status codes into booleans. The post-class flag is typed
 * Object, so whatever JSON type it holds is accepted and normalised on read.
 */
package com.syverex.la.coursedetails.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CourseDetails implements Serializable{
    public String id; //course id


    public int commodityStatus;

    public String name;//课程名称

    @SerializedName("smlImg1Url")
    public String smlImg1Url;//首页课程图片链接

    @Deprecated
    public String briefing;//课程简介

    @SerializedName("ligthSpot")
    public String highlights;//课程亮点

    public String courseIntroUrl;//课程介绍

    @SerializedName("coSummaryUrl")
    public String coSummaryUrl;//分享信息

    public boolean isfavorite;//收藏标志

    public String courseId; //course id

    /**
     * Value 3 means purchased; both hasBought methods test exactly 3.
     */
    @SerializedName("courseBuyStatus")
    public int coursePaymentStatus;//用户是否已购买，3 已购买

    @SerializedName("lessionCount")
    public int lessonCount;//课程课程数

    public int suggestedPrice;//课程建议零售价


    /* 预习测及课后测 */
    @SerializedName("hasDiagnosis")
    public int hasPreClassTest;//是否包含预习测1是，其他否

    @SerializedName("isDone")
    public boolean isPreClassTestDone;//预习测是否完成

    @SerializedName("testBeforeAccuracy")
    public String pretestAccuracy;//预习测正确率

    /**
     * Gson fills an Object field with Double for JSON numbers, String for strings and Boolean for
     * booleans, which hasPostClassQuiz() handles case by case.
     */
    @SerializedName("hasReviewAfterClass")
    private Object hasPostClassQuiz;//是否包含课后测 0为否
    
    @SerializedName("reviewAfterClassAccuracy")
    public String postClassQuizAccuracy; //课后测正确率

    @SerializedName(value="lessionName")
    public String lessonName; //Name of first lesson

    @SerializedName(value="lessionId")
    public String lessonId; //ID of first lesson


    public int comments;//评论数量

    @SerializedName("isComment")
    public boolean hasComment;//是否有评论

    public String teacherName;//老师名字

    public String teacherIntroUrl;//老师url

    @SerializedName(value ="isContainFreePlay")
    public boolean hasFreeLesson;

    public int numOfLearned;//已学课程

    public int duration;//预计学习时间

    /**
     * A new Gson is built on each call; malformed JSON makes fromJson throw JsonSyntaxException.
     */
    public static CourseDetails objectFromData(String str) {

        return new Gson().fromJson(str, CourseDetails.class);
    }

    /**
     * Unlike the instance method, this accepts null and reports a null course as not bought.
     */
    @Deprecated
    public static boolean hasBought(CourseDetails course){
        return course!= null && course.coursePaymentStatus == 3;
    }

    public boolean hasBought(){
        return coursePaymentStatus == 3;
    }

    public boolean hasPreClassTest(){
        return hasPreClassTest == 1;
    }

    public boolean isPreClassTestDone(){
        return isPreClassTestDone;
    }

    /**
     * Null gives false. Any Number is true when not zero, so 1.0 gives true and 0.0 false. Other
     * values are parsed as an int: "0" gives false and "2" gives true. Text that is not an int
     * falls back to Boolean.parseBoolean, so a Boolean true gives true and "yes" gives false.
     */
    public boolean hasPostClassQuiz(){
        if(hasPostClassQuiz == null) return false;
        if(hasPostClassQuiz instanceof Number) return ((Number) hasPostClassQuiz).doubleValue() != 0;
        boolean bRet;
        try{
            int a = Integer.parseInt(hasPostClassQuiz.toString());
            bRet = (a!=0);
        }catch(Exception e){
            bRet = Boolean.parseBoolean(hasPostClassQuiz.toString());
        }

        return bRet;
    }


    /**
     * Prints the raw hasPostClassQuiz object rather than the normalised boolean.
     */
    @Override
    public String toString() {
        return "CourseDetails{" +
                "hasFreeLesson=" + hasFreeLesson +
                ", hasComment=" + hasComment +
                ", smlImg1Url='" + smlImg1Url + '\'' +
                ", hasPostClassQuiz=" + hasPostClassQuiz +
                ", postClassQuizAccuracy='" + postClassQuizAccuracy + '\'' +
                ", briefing='" + briefing + '\'' +
                ", highlights='" + highlights + '\'' +
                ", duration=" + duration +
                ", lessonId='" + lessonId + '\'' +
                ", teacherIntroUrl='" + teacherIntroUrl + '\'' +
                ", commodityStatus=" + commodityStatus +
                ", id='" + id + '\'' +
                ", courseId='" + courseId + '\'' +
                ", lessonName='" + lessonName + '\'' +
                ", comments=" + comments +
                ", teacherName='" + teacherName + '\'' +
                ", pretestAccuracy='" + pretestAccuracy + '\'' +
                ", coSummaryUrl='" + coSummaryUrl + '\'' +
                ", hasPreClassTest=" + hasPreClassTest +
                ", isPreClassTestDone=" + isPreClassTestDone +
                ", lessonCount=" + lessonCount +
                ", suggestedPrice=" + suggestedPrice +
                ", courseIntroUrl='" + courseIntroUrl + '\'' +
                ", coursePaymentStatus=" + coursePaymentStatus +
                ", name='" + name + '\'' +
                ", isfavorite=" + isfavorite +
                ", numOfLearned=" + numOfLearned +
                '}';
    }
}
