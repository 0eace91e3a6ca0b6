/*
 * A plain holder for eight values described as user info obtained after login: account type,
 * identifier, signature, app id, total count, speak-disabled time, a remind-ask count and system
 * time. @Keep protects the class and its members from shrinking, so filling the fields by name, as
 * JSON parsing does, still finds them. The strings default to empty and the numbers to zero, and
 * only three fields have setters.
 */
package com.syverex.la.livepage;

import android.support.annotation.Keep;

/**
 * 用户登录、初始化之后获取到的用户信息.
 */
@Keep
class IMInit {

    /**
     * 此用户属于的账号类型的系统名称
     */
    private String accountType = "";

    /**
     * 用户账号
     */
    private String identifier = "";
    /**
     * 签名信息
     */
    private String sig = "";
    /**
     * 应用ID
     */
    private int appid;

    /**
     * 总人数
     */
    private int totalNum;

    /**
     * 禁言的毫秒数
     */
    private long speakDisabledTime;

    private int remindAskCount;

    /**
     * 系统时间
     */
    private long systemTime;


    public String getAccountType() {
        return accountType;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getSig() {
        return sig;
    }

    public int getAppid() {
        return appid;
    }

    public long getSpeakDisabledTime() {
        return speakDisabledTime;
    }

    public int getRemindAskCount() {
        return remindAskCount;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public long getSystemTime() {
        return systemTime;
    }

    /**
     * Only this setter and the next two exist; the other five fields have no setters.
     */
    public void setSpeakDisabledTime(long speakDisabledTime) {
        this.speakDisabledTime = speakDisabledTime;
    }

    public void setRemindAskCount(int remindAskCount) {
        this.remindAskCount = remindAskCount;
    }

    public void setSystemTime(long systemTime) {
        this.systemTime = systemTime;
    }

    @Override
    public String toString() {
        // Prints all eight fields, sig included.
        return "IMInit{" +
                "accountType='" + accountType + '\'' +
                ", identifier='" + identifier + '\'' +
                ", sig='" + sig + '\'' +
                ", appid=" + appid +
                ", totalNum=" + totalNum +
                ", speakDisabledTime=" + speakDisabledTime +
                ", remindAskCount=" + remindAskCount +
                ", systemTime=" + systemTime +
                '}';
    }
}
