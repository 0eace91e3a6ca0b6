/*
 * Serializable course detail payload with public fields for course, lesson, teacher, pricing and
 * status data, plus a nested LessionInfo record.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;

public class CourseDetailData implements Serializable {
    public int id;
    public String groupId;
	public String name;
    /**
     * This field and three other Strings (courseIntroUrl, teacherIntroUrl and
     * reviewAfterClassAccuracy) start as "", while the remaining Strings start as null.
     */
    public String smlImg1Url = "";
    public String coSummaryUrl;
    public String courseIntroUrl = "";// 课程介绍
    public String teacherIntroUrl = "";// 老师介绍
    public String ligthSpot;
    public String videoUrl;
    public int courseId;
    public int lessionId;
    public String lessionName;
    public String description;
    public int duration;
    public int diagnosisScore;
    public String testBeforeAccuracy;
    public String reviewAfterClassAccuracy = "";
	public int numOfLearned;
	/**
	 * The price is a double here, unlike the String price in CommodityInfo, so the two cannot be
	 * assigned to each other directly.
	 */
	public double suggestedPrice;
	public long startDate;
	public int comments;
	public boolean freeFlag;
	public int status;
	public int courseBuyStatus;
    public int lessionCount;

	public boolean isfavorite;//是否收藏 true:收藏 false:未收藏
	public boolean isDone;//是否学习完成 true:完成 false:未完成
    public boolean hasReviewAfterClass; // 课后复测
    public boolean hasDiagnosis; // 课前诊断

	public String resourceId;

	public boolean isComment; // true:是评论 false:是已评论

    public String teacherName;

    public String teacherDescription;

    public String briefing;

    public boolean isContainFreePlay; // true:包含 false:不包含

    public int commodityStatus;

	/**
	 * Nested static record, so it can be created without a CourseDetailData instance; no field of
	 * the outer class refers to it.
	 */
	public static class LessionInfo implements Serializable
	{
		public int lessionId;
		public String lessionName;
		public int lessionDuration;
	}
}
