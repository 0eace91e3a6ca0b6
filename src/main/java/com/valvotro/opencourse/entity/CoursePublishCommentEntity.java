/*
 * Serializable payload with a single int replyNumber, zero until assigned.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;

public class CoursePublishCommentEntity implements Serializable{

    public int replyNumber;
}
