/*
 * Holds the share text and links read by the QQ and WeChat helpers, filled with fixed promotional
 * strings and the current user id from UserSession. Each createShareContent call builds a new
 * object, stores it in the static instance and returns it.
 */
package com.syverex.la.framework.share;

import android.content.Context;

import com.syverex.la.framework.helper.UserSession;

public class ShareContent {

    public String title;
    public String inviteText;
    public String webpageUrl;
    public String imageUrl;
    public String registerSuffix;
    public String appName;
    public String longDescription;
    public String registerHint;
    public String premiumDescription;

    private static ShareContent instance;

    public static ShareContent createShareContent(Context context) {
        instance = new ShareContent();
        instance.appName = "示例学堂";
        instance.title = "我在示例学堂 ";
        // The user id is read at call time, so content created before a session change keeps the
        // earlier id.
        instance.inviteText = "邀请码：" + UserSession.getInstance().getUserId();
        instance.registerSuffix = "，下载APP注册输入即获3K币哦~";
        instance.longDescription = "，这里有超一流的名师和课程，下载APP注册输入邀请码即获3K币哦~";
        instance.premiumDescription = "，这里有超一流的名师和精品课程助你快速提分，下载APP注册输入邀请码即获3K币哦~";
        instance.registerHint = "，下载APP注册时输入即获3K币哦~";
        instance.webpageUrl = "https://m.share-app.example";
        instance.imageUrl = "https://cdn.share-app.example/app_icon.png";
        return instance;
    }

}
