/*
 * One talk post, holding the author's identity, send time, text, location, school and images, plus
 * praise and comment lists with their counts and flags for isPraise and notalk. String fields
 * start empty rather than null, while both lists start null until filled.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class TalkItemEntity implements Serializable {
    public String talkId = "";
    public String memberId = "";
    public String avatarUrl = "";
    public String nickName = "";
    public long sendDate;
    public String content = "";
    public String cityName = "";
    public String images = "";
    public String schoolName = "";
    public String publishAddr = "";
    public ArrayList<PraiseItemEntity> praiseMemberList;
    public int praiseCount;
    public ArrayList<CommentItemEntity> commentList;
    public int replyCount;
    public boolean isPraise;
    public boolean notalk = false;
}
