/*
 * Response envelope holding an error code and message, a success flag and an FmCommentData
 * payload.
 */
package com.valvotro.opencourse.entity;

public class FmCommentReponseJsonMapper {
	public String errorCode;
	public String errMsg;
	public Boolean success;
	public FmCommentData data;
}
