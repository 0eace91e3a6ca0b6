/*
 * Response envelope for the user's course list: an error message and code, a success flag and a
 * MyCourseData payload.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;

/**
 * 我的课程列表数据JSON映射类
 * 
 */
public class MyCourseResponseJsonMapper implements Serializable {

    public String errMsg;
    public String errorCode;
    /** 我的课程列表 */
    public MyCourseData data;
    public Boolean success;

}
