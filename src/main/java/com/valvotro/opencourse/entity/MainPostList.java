/*
 * Holds a post list page: a total, interest and love counts and states, a publish flag, a teacher
 * id, image, circle name, and pinned and regular topic lists.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;
import java.util.List;

public class MainPostList implements Serializable {
    public int total;
    public String interestNum;
    public String loveNum;
    public boolean interestState;
    /**
     * This is a boxed Boolean, unlike the other flags, so it can be null, and unboxing it when
     * null throws NullPointerException.
     */
    public Boolean publishAuth;
    public boolean loveState;
    public int teacherId;
    public String imgUrl;
    public String circleName;
    public List<TopicList> topTopicList;
    public List<TopicList> topicList;
}
