/*
 * Mutable record for one row of the download list: course and lesson ids, a display name and a
 * video title, total and downloaded size, and integer codes for download state, lesson-or-course
 * row and edit-or-done mode. It is filled either by the nine-argument constructor or by the empty
 * constructor plus setters, and every accessor only reads or writes its private field.
 */
package com.valvotro.opencourse.entity;

/**
 * 课程下载信息
 */
public class DownloadInfoEntity {
	private static final String	TAG	= DownloadInfoEntity.class.getSimpleName();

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

	// 当前下载的大小
	private float				fDowningSize;

	/* 0:添加到下载队列; 1:正在下载; 2:暂停中; 3:下载完成 */
	private int					iDownState;
	
	/* 0:课时信息; 1:课程信息; */
	private int					isMainInfo				= 0;
	
	// 编辑状态or完成状态  0:编辑状态;  1:完成状态
	private int					isEditOrOk				= 0;

	/**
	 * Strings stay null, both sizes and the state stay 0, and isMainInfo and isEditOrOk keep their
	 * declared 0, so a new instance reads as queued, lesson-level and in edit mode.
	 */
	public DownloadInfoEntity() {

	}

	/**
	 * The lesson id is the second argument, ahead of the course name, although the fields declare
	 * the name first; swapping the two at a call site mixes ids and names without any error.
	 */
	public DownloadInfoEntity(String sCourseId, String sLessonId, String sCourseOrVideoNo, String sSubjectOrVideoName, float fFileSize, float fDowningSize, int iDownState,
			int isMainInfo,int isEditOrOK) {
		this.sCourseId = sCourseId;
		this.sLessonId = sLessonId;
		this.sCourseOrVideoNo = sCourseOrVideoNo;
		this.sSubjectOrVideoName = sSubjectOrVideoName;
		this.fFileSize = fFileSize;
		this.fDowningSize = fDowningSize;
		this.iDownState = iDownState;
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

	public float getDowningSize() {
		return fDowningSize;
	}

	/**
	 * The value is not checked against fFileSize, so a downloaded size larger than the total is
	 * stored as given.
	 */
	public void setDowningSize(float fDowningSize) {
		this.fDowningSize = fDowningSize;
	}

	public int getDownState() {
		return iDownState;
	}

	/**
	 * Any int is accepted; nothing keeps the value within the 0 to 3 codes listed on the field.
	 */
	public void setDownState(int iDownState) {
		this.iDownState = iDownState;
	}
	
	public int getisMainInfo() {
		return isMainInfo;
	}

	/**
	 * Any int is stored, though the field comment defines only 0 and 1.
	 */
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
