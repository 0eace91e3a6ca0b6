/*
 * One top-level comment with its ids, author display fields, counters and nested
 * FmCommentSubEntity replies. String fields start empty and counters start at zero, while
 * commentList and setTop start null until filled.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class FmCommentMainEntity implements Serializable {

    public String id = "";
    public String fmId = "";
    public String memberId = "";

    //评论子项列表
    public ArrayList<FmCommentSubEntity> commentList;

    //用户头像
    public String avatarUrl = "";

    //用户昵称
    public String nikeName = "";

    //本人是否对该评论点过赞
    public boolean isAgree = false;

    //发表评论时间
    public long createDate = 0;

    //发表评论内容
    public String contents = "";

    //评论点赞次数
    public int up = 0;

    //回复次数
    public int reply = 0;

    // 精选数 0=非精选数 1=精选
    public String setTop;

    public int total;


    public int starLevel;

}
