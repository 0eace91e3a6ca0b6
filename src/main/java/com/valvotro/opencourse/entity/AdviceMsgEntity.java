package com.valvotro.opencourse.entity;

/**
 * One row of the feedback conversation: its type (AdviceMsgViewAdapter.IMsgViewType: 0 the user's
 * own advice, 1 a reply, 2 the waiting note), its time and its text.
 */
public class AdviceMsgEntity {

    private int msgType;
    private String date;
    private String text;

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
