/*
 * Post detail with topic and member ids, avatar, nickname, publish time, title, HTML content,
 * type, love count, an H5 URL, reply total, circle id and replies. The text fields start empty,
 * while topicReplyList starts null.
 */
package com.valvotro.opencourse.entity;

import com.valvotro.opencourse.entity.SerializableMapper;

import java.util.ArrayList;

public class PostDetailData extends SerializableMapper {
    public String topicId = "";
    public String memberId = "";
    public String memAvatar = "";
    public String memNickname = "";
    public long publishTime;
    public String titleEscape = "";
    public String contentHtml = "";
    public int topicType;
    public String loveNum = "";
    public String topicDetailH5Url="";
    public int topicReplyTotal;
    public int circleId;
    public ArrayList<PostAnswerEntity> topicReplyList;
}
