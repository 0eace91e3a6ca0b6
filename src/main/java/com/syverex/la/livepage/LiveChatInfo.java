/*
 * Holds one chat line: sender name, level, message type and styled content, set through chained
 * setters that each return this.
 */
package com.syverex.la.livepage;

import android.text.SpannableStringBuilder;

public class LiveChatInfo {
    /**
     * Name starts as an empty string, and msgType and level start as 0 until they are set.
     */
    private String name = "";
    private int level;
    private int msgType = 0;
    /**
     * Content starts empty and only grows. appendContent adds to this one builder, and getContent
     * returns that same builder, so later appends show through a reference returned earlier.
     */
    private SpannableStringBuilder content = new SpannableStringBuilder();

    public String getName() {
        return name;
    }

    public LiveChatInfo setName(String name) {
        this.name = name;
        return this;
    }

    public int getLevel() {
        return level;
    }

    public LiveChatInfo setLevel(int level) {
        this.level = level;
        return this;
    }

    public CharSequence getContent() {
        return content;
    }

    public LiveChatInfo appendContent(CharSequence _content) {
        content.append(_content);
        return this;
    }

    public int getMsgType() {
        return msgType;
    }

    public LiveChatInfo setMsgType(int msgType) {
        this.msgType = msgType;
        return this;
    }

    @Override
    public String toString() {
        return "LiveChatInfo{" +
                "name='" + name + '\'' +
                ", level=" + level +
                ", msgType=" + msgType +
                ", content=" + content +
                '}';
    }
}
