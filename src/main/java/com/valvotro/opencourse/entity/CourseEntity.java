package com.valvotro.opencourse.entity;

import com.valvotro.opencourse.entity.SerializableMapper;

public class CourseEntity extends SerializableMapper
{
	/** 课程ID */
	public int id;
	/** 课程名称 */
	public String name;
	/** 课程图片 */
	public String smlImg1Url;
	/** 课程讲师 */
	public String teacherName;
	/** 课时数 */
	public int lessionCount;
	/** 学习百分比 */
	public int percent;
	/** 是否有免费课时 */
	public boolean containFree;
	/** 是否有答疑 */
	public boolean containQuestions;
	/** 购买状态 1 - 未购买 2 - 已购买 3 - 已评价（已废弃）*/
	public int courseBuyStatus;

	/**
	 * courseBuyStatus defaults to 0, which matches none of the listed values 1 to 3.
	 */
	public int courseTypeId;

	public String courseTypeName;

}
