package com.valvotro.opencourse.entity;

import java.io.Serializable;

/**
 * LastSignTime stays a String. Parse it with the yyyyMMdd HH:mm:ss pattern noted below.
 */
public class GradeInfoEntity implements Serializable{
	
	//见积分列表 typeid 1
	public int FromPraise; 
	//见积分列表 typeid 2
	public int FromCourse;  
	//见积分列表 typeid 3
	public int FromComment;  
	//见积分列表 typeid 4
	public int AccumulatedCredits;
	//见积分列表 typeid 5
	public int ContinuousSign;  
	//最后签到时间，格式：yyyyMMdd HH:mm:ss
	public String LastSignTime; 

}
