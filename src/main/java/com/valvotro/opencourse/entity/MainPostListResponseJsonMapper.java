/*
 * Post list response that declares its own error code, a nullable Boolean success flag, a message
 * and a payload instead of extending BaseMapper.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;

public class MainPostListResponseJsonMapper implements Serializable {
    
    public String errorCode;
    public Boolean success;
    public String errMsg;
    public MainPostList data;

}
