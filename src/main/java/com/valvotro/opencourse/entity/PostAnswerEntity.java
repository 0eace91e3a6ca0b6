/*
 * One reply on a post: its id, the author's id, avatar and nickname, the floor, time and content,
 * love and reply counts, anonymity and praise flags, and nested floor replies. The strings start
 * empty, while floorReplyList starts null.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class PostAnswerEntity implements Serializable {

    public boolean floorhostisAnonymous;
    public boolean isAnonymousEd;
    public boolean replyIsPraise;
    public String topicReplyId = "";
    public String topicMemId = "";
    public String topicMemAvatar = "";
    public String topicMemNickname = "";
    public String floor = "";
    public long topicReplyTime;
    public String topicReplyContent = "";
    public String topicLoveNum = "";
    public String topicReplyNum = "";
    public ArrayList<PostFloorCommentEntity> floorReplyList;
    public boolean isAnonymous;
}
