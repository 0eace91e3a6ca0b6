/*
 * Carries the integer type of a group system message; the constants are the values callers compare
 * getType against, from muting a member (1) through the question codes (200, 300, 301, 303) to a
 * purchase recommendation (400).
 */
package com.valvotro.opencourse.entity;

import com.valvotro.opencourse.entity.SerializableMapper;

public class IMGroupSystemMsgEntity extends SerializableMapper {

    /**
     * 直播间成员禁言
     */
    public static final int GROUP_MSG_TYPE_NO_SPEAK = 1;
    /**
     * 提问消息
     */
    public static final int GROUP_MSG_TYPE_ASK = 200;
    /**
     * 精彩开始提问消息
     */
    public static final int GROUP_MSG_TYPE_QUESTION_START = 300;
    /**
     * 精彩回答结束消息
     */
    public static final int GROUP_MSG_TYPE_QUESTION_OVER = 301;
    /**
     * 精彩回答消息
     */
    public static final int GROUP_MSG_TYPE_QUESTION_ANSWER = 303;

    /**
     * 推荐购买消息
     */
    public static final int GROUP_MSG_TYPE_RECOMMEND = 400;

    private int type;

    public int getType() {
        return type;
    }
}
