/*
 * Plain serializable comment record whose five public String fields start as empty strings rather
 * than null.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;

public class CommentItemEntity implements Serializable {
	public String commentMemId = "";
	public String commentNickName = "";
	public String targetId = "";
	public String targetName = "";
	public String commentContent = "";
}
