/*
 * One forum topic row, holding its id, title, author nickname, publish time and like and reply
 * counts, plus flags for top, new, sticky, hot, last-top and read. The first four flags are boxed
 * Booleans and can be null.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;

public class TopicList implements Serializable {
    public String topicId;
    public Boolean isTop;
    public Boolean isNew;
    public Boolean isStickyize;
    public Boolean isHot;
    public long publishTime;
    public int topicLoveNum;
    public int topicReplyNum;
    public String memNickname;
    public boolean islasttoppost;
    public boolean ishaveread;
    public String topicTitle;
}
