/*
 * Serializable payload holding a single int loveNumber, zero until assigned.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;

public class CourseCommentPraiseEntity implements Serializable{
    public int loveNumber;
}
