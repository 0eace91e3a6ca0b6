/*
 * A comment within a reply floor: the replier and replied-to ids and nicknames, the content, floor
 * id and time, and four anonymity flags. The strings start empty.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;

public class PostFloorCommentEntity implements Serializable {
    public String floorMemId = "";
    public String floorMemNickname = "";
    public String floorMemIdEd = "";
    public String floorMemEdNickname = "";
    public String floorReplyContent = "";
    public int floorId;
    public long floorReplyTime;
    public boolean isAnonymous;
    public boolean floorIsAnonymous;
    public boolean isAnonymousEd;
    public boolean floorIsAnonymousEd;
}
