/*
 * Result of posting a course selection or follow: an error code, a message and a success flag
 * only.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;

/**
 * 选课(关注)POST接口实体
 * 
 */
public class SubjectSelectionPostResponseJsonMapper implements Serializable {
	public String errorCode;
	public String errMsg;
	public Boolean success;
}
