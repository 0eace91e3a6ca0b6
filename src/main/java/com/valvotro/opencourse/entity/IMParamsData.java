/*
 * Read-only holder for chat login parameters (app id, account type, user identifier, signature)
 * plus mute time, group member count, overdue question count and server time; every field has a
 * getter and none has a setter.
 */
package com.valvotro.opencourse.entity;

public class IMParamsData {
    private String accountType = "";
    private int appid;//腾讯云分配给应用的id
    private String identifier = "";//用户id
    private String sig = "";//用户的签名
    private int remindAskCount;//超时提问数
    /**
     * 获取群组成员
     */
    private int totalNum;
    /**
     * 禁言
     */
    private long speakDisabledTime;

    public String getAccountType() {
        return accountType;
    }

    public int getAppid() {
        return appid;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getSig() {
        return sig;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public long getSpeakDisabledTime() {
        return speakDisabledTime;
    }

    public int getRemindAskCount() {
        return remindAskCount;
    }

    /**
     * systemTime is declared at the end of the class; Java lets a getter use a field declared
     * further down.
     */
    public long getSystemTime() {
        return systemTime;
    }

    /**
     * 当前系统时间
     */
    private long systemTime;
}
