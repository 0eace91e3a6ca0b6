/*
 * Holds how a push message is to be handled and which template it uses. Both are fixed at
 * construction and only read afterward.
 */
package com.valvotro.push.entity;

import com.valvotro.push.constants.PushHandleStrategy;
import com.valvotro.push.constants.PushMsgTemplate;

public class PushStrategy {

    private int msgHandleStrategy;
    private String msgTemplate;

    public PushStrategy(@PushHandleStrategy int strategy, @PushMsgTemplate String msgTemplate) {
        this.msgHandleStrategy = strategy;
        this.msgTemplate = msgTemplate;
    }

    public int getMsgHandleStrategy() {
        return msgHandleStrategy;
    }

    public String getMsgTemplate() {
        return msgTemplate;
    }
}
