/*
 * Comment list payload: the comments, their tags, a total, a tag count and an average praise rate
 * kept as a String.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class CourseCommentData implements Serializable{

    public ArrayList<CourseCommentEntity> commentList;

    public ArrayList<CourseTagEntity> tagList;

    public int total;
    public String avgPraiseRate;
    public int tagCount;
}
