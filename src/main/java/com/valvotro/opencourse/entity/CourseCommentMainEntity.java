/*
 * Serializable counterpart of CourseCommentEntity with the same fields, except that isPraise is
 * already a boolean rather than an int code.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Its replyList elements, CourseCommentSubEntity, are themselves Serializable, so replies can be
 * serialized together with the comment.
 */
public class CourseCommentMainEntity implements Serializable {
    /**评论的id*/
    public String id;
    /**课程的id*/
    public String targetId;
    /**课程的id*/
    public long lessonId;
    /**评论人的id*/
    public String memberId;
    /**评论者等级*/
    public int praiseRate;
    /**课程的名称*/
    public String lessonName;
    /**学生的昵称*/
    public String memNickName;
    /**创建时间*/
    public long createTime;
    /**是否点赞*/
    public boolean isPraise;
    /**点赞数量*/
    public long loveNumber;
    /**回复数量*/
    public long replyNumber;
    /**头像*/
    public String memAvatar;
    /**等级*/
    public String targetLevel;
    /**内容*/
    public String content;
    /**标签*/
    public List<String> lessonTagsList;
    /**回复列表*/
    public ArrayList<CourseCommentSubEntity> replyList;
}
