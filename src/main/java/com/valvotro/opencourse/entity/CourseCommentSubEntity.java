/*
 * Serializable reply record with nickname, member id and content as public Strings, null until
 * assigned.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;

public class CourseCommentSubEntity implements Serializable{

    /**学生的昵称*/
    public String replyMemNickName;
    /**学生的id*/
    public String replyMemId;
    /**内容*/
    public String replyContent;
}
