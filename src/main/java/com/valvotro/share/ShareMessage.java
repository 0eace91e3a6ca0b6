/*
 * Holds the texts and links for one share and builds them in two forms. One is an invite message
 * that carries the user's id as an invitation code. The other is a practice-result message that
 * carries a score and a defeat percentage. Share code joins summaryMain to the suffix for its
 * target, and each factory call returns a new instance that it also stores in the static field.
 */
package com.valvotro.share;

import android.content.Context;

import com.valvotro.opencourse.account.AccountManager;

public class ShareMessage {
    /**
     * Each factory call overwrites this, so it holds the most recently built message.
     */
    private static ShareMessage shareMessage;
    public String                      appName;                                            // 应用名
    public String                      title;                                              // 分享标题
    public String                      summaryMain;                                        // 摘要主体
    public String                      summaryQQFriends;                                   // QQ好友摘要后缀
    public String                      summaryWxFriends;                                   // 微信好友摘要后缀
    public String                      summaryQQZone;                                      // QQ空间摘要后缀
    public String                      summaryWxCircles;                                   // 朋友圈摘要后缀
    public String                      url;                                                // 分享链接
    public String                      imageUrl;                                           // icon图标地址

    public static ShareMessage getShareMessage(Context c) {
        shareMessage = new ShareMessage();
        shareMessage.appName = "示例课堂";
        shareMessage.title = "我在用示例课堂 ";
        // The user id is read from AccountManager on every call and placed after the label as the
        // invite code.
        shareMessage.summaryMain = "邀请码：" + AccountManager.getUserId(c);
        shareMessage.summaryQQFriends = "，下载APP注册输入即获3K币哦~";
        shareMessage.summaryWxFriends = "，这里有超一流的名师和课程，下载APP注册输入邀请码即获3K币哦~";
        shareMessage.summaryQQZone = "，这里有超一流的名师和精品课程助你快速提分，下载APP注册输入邀请码即获3K币哦~";
        shareMessage.summaryWxCircles = "，下载APP注册时输入即获3K币哦~";
        shareMessage.url = "http://www.share.example/";
        shareMessage.imageUrl = "http://cdn.share.example/app_icon.png";
        return shareMessage;
    }

    /**
     * score and strDefeat are inserted as given, with "分" after score and "%" after strDefeat, so
     * strDefeat needs no percent sign of its own. For example, "90" and "75" give "…拿到了90分" and
     * "，击败了75%的小伙伴！".
     */
    public static ShareMessage getShareTestMessage(Context c, String score, String strDefeat) {
        shareMessage = new ShareMessage();
        shareMessage.appName = "示例课堂";
        shareMessage.title = "我在用示例课堂 ";
        shareMessage.summaryMain = "我在“示例课堂”做课程练习拿到了" + score + "分";
        shareMessage.summaryQQFriends = "，击败了" + strDefeat + "%的小伙伴！";
        shareMessage.summaryWxFriends = "，击败了" + strDefeat + "%的小伙伴！你们快来试试吧~";
        shareMessage.summaryQQZone = "，击败了" + strDefeat + "%的小伙伴！你们快来试试吧~";
        // Unlike the other suffixes, this is a whole sentence and does not follow summaryMain.
        shareMessage.summaryWxCircles = "我在“示例课堂”做课程练习击败了" + strDefeat + "%的小伙伴!";
        shareMessage.url = "http://www.share.example/";
        shareMessage.imageUrl = "http://cdn.share.example/app_icon.png";
        return shareMessage;
    }
}
