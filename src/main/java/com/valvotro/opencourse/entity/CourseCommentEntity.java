/*
 * Public-field record for one course comment with its reply list; the praise state is an int code
 * that isPraise() decodes.
 */
package com.valvotro.opencourse.entity;

import java.util.ArrayList;
import java.util.List;

public class CourseCommentEntity {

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
    public int isPraise;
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


    /**
     * Returns true only when the isPraise field equals 1, so 0, 2 or any other value reads as not
     * praised. The method shares the field's name, which Java allows.
     */
    public boolean isPraise(){
        return isPraise == 1;
    }
}
