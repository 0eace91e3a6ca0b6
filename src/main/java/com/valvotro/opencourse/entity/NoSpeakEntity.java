/*
 * Extends IMGroupSystemMsgEntity with an identifier and a shutup time, which are exposed through
 * getters only.
 */
package com.valvotro.opencourse.entity;

public class NoSpeakEntity extends IMGroupSystemMsgEntity{

    /**
     *第三方标识 ，判断是否禁言
     */
    private String forbidIdentifer;

    /**
     * 禁言时间
     */
    private int shutupTime;

    public String getForbidIdentifer() {
        return forbidIdentifer;
    }

    public int getShutupTime() {
        return shutupTime;
    }

}
