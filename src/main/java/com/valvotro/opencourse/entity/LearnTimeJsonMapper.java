/*
 * Response envelope for learning time: an error message and code, a success flag and a LearnTime
 * payload.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;

/**
 * 学习时长数据JSON映射类
 * 
 */
public class LearnTimeJsonMapper implements Serializable {

    public String errMsg;
    public String errorCode;
    /** 学习时长数据 */
    public LearnTime data;
    public Boolean success;
}
