package com.valvotro.opencourse.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class CourseDetailEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 该课程的课时 **/
	public ArrayList<LessonItem> lessonItems;
	/** 为购买的播放次数 **/
	public String viewRight;
	/** 播放数 **/
	public String hits;
	/** 当前课时 **/
	public String currtLesson;
	/** 全部课时 **/
	public String allLesson;
	/** 评论数 **/
	public String commentNum;

	/**
	 * commentStatus is 0 or 1 as an int. An unset item reads 0, which means "cannot comment".
	 */
	public static class LessonItem implements Serializable {

		private static final long serialVersionUID = 1L;

		/** id **/
		public String id;
		/** 标题 **/
		public String title;
		/** 视频地址 **/
		public String videoUrl;
		/** 小节名称 **/
		public String sortName;
		/** 教师名称 **/
		public String teacherName;
		/** 下载地址 **/
		public String downLoadUrl;
		/** 是否可评论 0-不可以 1-可以 **/
		public int commentStatus;
		/** 标记章节是否为当前学习章节 **/
		public int newMark;
		/** 视频ID 加密 **/
		public String videoID;
	}
}
