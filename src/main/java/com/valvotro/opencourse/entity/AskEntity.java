/*
 * Group system message that also carries the asking member's numeric title, name, identifier and
 * message content. All four are private and read-only, with getters and no setters.
 */
package com.valvotro.opencourse.entity;

public class AskEntity extends IMGroupSystemMsgEntity {
    
    private int     memberTitle;
    private String  memberName;
    private String  identifer;
    private String  content;

    public int getMemberTitle() {
        return memberTitle;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getIdentifer() {
        return identifer;
    }

    public String getContent() {
        return content;
    }
    
}
