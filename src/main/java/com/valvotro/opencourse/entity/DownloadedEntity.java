/*
 * Mutable record for one finished download: course and lesson ids, a display name, a video title,
 * the file size, and integer flags for lesson-or-course row and edit-or-done mode. It is the
 * download-info record without progress or state fields, and it is filled by its seven-argument
 * constructor or by setters.
 */
package com.valvotro.opencourse.entity;

/**
 * 已下载课程信息
 */
public class DownloadedEntity {
	private static final String	TAG				= DownloadedEntity.class.getSimpleName();
	// course table --- 课程
	/* 课程编号 */
	private String				sCourseId;

	/* 课程名称 */
	private String				sCourseOrVideoNo;

	// lesson table --- 课
	/* 课编号 */
	private String				sLessonId;

	/* 课时视频标题 */
	private String				sSubjectOrVideoName;

	/* 文件大小 */
	private float				fFileSize;
	
	/* 0:课时信息; 1:课程信息; */
	private int					isMainInfo				= 1;
	
	// 编辑状态or完成状态  0:编辑状态;  1:完成状态
    private int                 isEditOrOk				= 0;
	/**
	 * Unlike DownloadInfoEntity, isMainInfo starts at 1 here, so an instance built with this
	 * constructor counts as a course-level row, while isEditOrOk starts at 0, edit mode.
	 */
	public DownloadedEntity() {

	}

	/**
	 * The lesson id comes second, before the course name, though the fields declare the name
	 * first.
	 */
	public DownloadedEntity(String sCourseId, String sLessonId, String sCourseOrVideoNo, String sSubjectOrVideoName, float fFileSize, int isMainInfo, int isEditOrOK) {
		this.sCourseId = sCourseId;
		this.sLessonId = sLessonId;
		this.sCourseOrVideoNo = sCourseOrVideoNo;
		this.sSubjectOrVideoName = sSubjectOrVideoName;
		this.fFileSize = fFileSize;
		this.isMainInfo = isMainInfo;
		this.isEditOrOk = isEditOrOK;
	}

	public String getCourseId() {
		return sCourseId;
	}

	public void setCourseId(String sCourseId) {
		this.sCourseId = sCourseId;
	}

	public String getLessonId() {
		return sLessonId;
	}

	public void setLessonId(String sLessonId) {
		this.sLessonId = sLessonId;
	}

	public String getCourseOrVideoNo() {
		return sCourseOrVideoNo;
	}

	public void setCourseOrVideoNo(String CourseOrVideoNo) {
		this.sCourseOrVideoNo = CourseOrVideoNo;
	}

	public String getSubjectOrVideoName() {
		return sSubjectOrVideoName;
	}

	public void setSubjectOrVideoName(String sSubjectOrVideoName) {
		this.sSubjectOrVideoName = sSubjectOrVideoName;
	}

	public float getFileSize() {
		return fFileSize;
	}

	public void setFileSize(float fFileSize) {
		this.fFileSize = fFileSize;
	}
	
	public int getisMainInfo() {
		return isMainInfo;
	}

	public void setisMainInfo(int isMainInfo) {
		this.isMainInfo = isMainInfo;
	}
	public int getisEditOrOk() {
		return isEditOrOk;
	}

	public void setisEditOrOk(int isEditOrOk) {
		this.isEditOrOk = isEditOrOk;
	}
}
