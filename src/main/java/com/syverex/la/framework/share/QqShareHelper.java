/*
 * Builds share requests for QQ chats and Qzone through the Tencent SDK and sends them with
 * shareToQQ or shareToQzone. The content comes from a ShareContent, from caller strings, from a
 * fixed app link, or from a local image path. Each call creates a Tencent instance from QQ_APP_ID
 * and the given activity, fills a Bundle with literal keys and values, and sends it, keeping no
 * state between calls. QQ variants report results to the caller's IUiListener. Qzone variants
 * install their own listener, which toasts on cancel, error or success and records a Qzone-success
 * analytics event on completion. Qzone takes its image URL as a one-element string list, QQ as a
 * single string.
 */
package com.syverex.la.framework.share;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.module.base.ModuleResources;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;

public class QqShareHelper {

    /**
     * Application id passed to every Tencent.createInstance call in this class.
     */
    private static final String QQ_APP_ID = "YOUR_QQ_APP_ID";

    /**
     * Sends a ShareContent to a QQ chat, with the summary built as inviteText directly followed by
     * registerSuffix: inviteText "A" and registerSuffix "B" give "AB". A null activity returns
     * without ever calling listener. parameter must be non-null because its fields are read
     * unconditionally.
     */
    public static void shareContentToQQ(Activity activity, IUiListener listener,
                                        ShareContent parameter) {
        if (activity == null) {
            return;
        }
        Tencent mTencent = Tencent.createInstance(QQ_APP_ID, activity);
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", parameter.title);
        params.putString("summary", parameter.inviteText + parameter.registerSuffix);
        params.putString("targetUrl", parameter.webpageUrl);
        params.putString("imageUrl", parameter.imageUrl);
        params.putString("appName", parameter.appName);
        params.putInt("cflag", 0);
        // If createInstance yields null the send is skipped, again without notifying listener.
        if (mTencent != null) {
            mTencent.shareToQQ(activity, params, listener);
        }
    }

    /**
     * Shares the same ShareContent to Qzone, but the summary ends with premiumDescription instead
     * of registerSuffix and no appName entry is set. The outcome is reported only through the
     * toasts and analytics below, since no caller listener is taken.
     */
    public static void shareContentToQzone(Activity activity,
                                           ShareContent parameter) {
        if (activity == null) {
            return;
        }
        Tencent mTencent = Tencent.createInstance(QQ_APP_ID, activity);
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", parameter.title);
        params.putString("summary", parameter.inviteText
                + parameter.premiumDescription);
        params.putString("targetUrl", parameter.webpageUrl);
        // The single image URL is wrapped in a one-element list because this request stores
        // imageUrl as a string list.
        ArrayList<String> imageUrls = new ArrayList<String>();
        imageUrls.add(parameter.imageUrl);
        params.putStringArrayList("imageUrl", imageUrls);
        // The anonymous listener captures activity and uses it for every toast and for the
        // analytics call, so each callback relies on that reference.
        mTencent.shareToQzone(activity, params, new IUiListener() {
            @Override
            public void onCancel() {
                Toast.makeText(activity, ModuleResources.strings.str_toast_share_canceled,
                        Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError(UiError e) {
                // The failure toast appends the SDK's errorMessage right after the localized
                // failure text and the literal "Error Message: ". An errorMessage of "timeout"
                // therefore ends the toast with "Error Message: timeout".
                Toast.makeText(
                        activity,
                        activity.getString(ModuleResources.strings.str_toast_share_failed)
                                + "Error Message: " + e.errorMessage,
                        Toast.LENGTH_LONG).show();
            }

            @Override
            public void onComplete(Object response) {
                Toast.makeText(activity, ModuleResources.strings.str_toast_share_success,
                        Toast.LENGTH_LONG).show();
                // Only completion records an analytics event; cancel and error show a toast and
                // nothing else.
                AnalyticsEvents.trackShareQqZoneSuccess(activity);
            }
        });
    }

    /**
     * Sends the same kind of QQ request as shareContentToQQ, but from caller-supplied title,
     * summary, target URL and image URL plus a fixed appName. Null strings go into the Bundle as
     * given.
     */
    public static void shareToQQ(Activity activity, IUiListener listener, String title, String desc,
                                 String url,
                                 String imageUrl) {
        if (activity == null) {
            return;
        }
        Tencent mTencent = Tencent.createInstance(QQ_APP_ID, activity);
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", desc);
        params.putString("targetUrl", url);
        params.putString("imageUrl", imageUrl);
        params.putString("appName", "示例学堂");
        params.putInt("cflag", 0);
        if (mTencent != null) {
            mTencent.shareToQQ(activity, params, listener);
        }
    }

    /**
     * Qzone counterpart of shareToQQ. Its callbacks behave as in shareContentToQzone, including
     * the Qzone-success analytics event.
     */
    public static void shareToQzone(Activity activity, String title, String desc, String url, String imageUrl) {
        if (activity == null) {
            return;
        }
        Tencent mTencent = Tencent.createInstance(QQ_APP_ID, activity);
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", desc);
        params.putString("targetUrl", url);
        ArrayList<String> imageUrls = new ArrayList<String>();
        // A null imageUrl is still added, giving a one-element list that holds null.
        imageUrls.add(imageUrl);
        params.putStringArrayList("imageUrl", imageUrls);
        mTencent.shareToQzone(activity, params, new IUiListener() {
            @Override
            public void onCancel() {
                Toast.makeText(activity, ModuleResources.strings.str_toast_share_canceled,
                        Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError(UiError e) {
                Toast.makeText(
                        activity,
                        activity.getString(ModuleResources.strings.str_toast_share_failed)
                                + "Error Message: " + e.errorMessage,
                        Toast.LENGTH_LONG).show();
            }

            @Override
            public void onComplete(Object response) {
                Toast.makeText(activity, ModuleResources.strings.str_toast_share_success,
                        Toast.LENGTH_LONG).show();
                AnalyticsEvents.trackShareQqZoneSuccess(activity);
            }
        });
    }

    /**
     * Shares an app link with a fixed title, icon and appName. It returns silently when activity
     * is null or linkDes is null or empty, and listener is not called in that case. A null or
     * empty linkUrl is replaced by the default app page before the request is built.
     */
    public static void shareAppLinkToQQ(Activity activity, IUiListener listener, String linkDes, String linkUrl) {
        if (activity == null || TextUtils.isEmpty(linkDes)) {
            return;
        }
        if (TextUtils.isEmpty(linkUrl)) {
            linkUrl = "https://m.share-app.example";
        }

        Tencent mTencent = Tencent.createInstance(QQ_APP_ID, activity);
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", "我在用示例学堂 ");
        params.putString("summary", linkDes);
        params.putString("targetUrl", linkUrl);
        params.putString("imageUrl", "https://cdn.share-app.example/app_icon.png");
        params.putString("appName", "示例学堂");
        params.putInt("cflag", 0);
        if (mTencent != null) {
            mTencent.shareToQQ(activity, params, listener);
        }
    }

    /**
     * Qzone version of shareAppLinkToQQ with the same guards and linkUrl fallback. The fixed icon
     * is wrapped in a one-element list, and the outcome is shown by toasts, with analytics
     * recorded on completion.
     */
    public static void shareAppLinkToQzone(Activity activity, String linkDes, String linkUrl) {
        if (activity == null || TextUtils.isEmpty(linkDes)) {
            return;
        }
        if (TextUtils.isEmpty(linkUrl)) {
            linkUrl = "https://m.share-app.example";
        }

        Tencent mTencent = Tencent.createInstance(QQ_APP_ID, activity);
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", "我在用示例学堂 ");
        params.putString("summary", linkDes);
        params.putString("targetUrl", linkUrl);
        ArrayList<String> imageUrls = new ArrayList<String>();
        imageUrls.add("https://cdn.share-app.example/app_icon.png");
        params.putStringArrayList("imageUrl", imageUrls);
        mTencent.shareToQzone(activity, params, new IUiListener() {
            @Override
            public void onCancel() {
                Toast.makeText(activity, ModuleResources.strings.str_toast_share_canceled,
                        Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError(UiError e) {
                Toast.makeText(
                        activity,
                        activity.getString(ModuleResources.strings.str_toast_share_failed)
                                + "Error Message: " + e.errorMessage,
                        Toast.LENGTH_LONG).show();
            }

            @Override
            public void onComplete(Object response) {
                Toast.makeText(activity, ModuleResources.strings.str_toast_share_success,
                        Toast.LENGTH_LONG).show();
                AnalyticsEvents.trackShareQqZoneSuccess(activity);
            }
        });
    }

    /**
     * Shares a local image file by path through shareToQQ with the caller's listener and no title
     * or target link. isQzone true sends cflag 1, false sends cflag 2; both values go through the
     * same shareToQQ call.
     */
    public static void shareImageToQQ(Activity activity, String filePath, final boolean isQzone, IUiListener listener) {
        Tencent mTencent = Tencent.createInstance(QQ_APP_ID, activity);
        Bundle params = new Bundle();
        params.putString("imageLocalUrl", filePath);
        params.putString("appName", "示例学堂");
        params.putInt("req_type", 5);
        params.putInt("cflag", isQzone ? 1 : 2);
        mTencent.shareToQQ(activity, params, listener);
    }

    /**
     * Check whether QQ installed.
     */
    public static boolean isQqInstalled(Context context) {
        // A fresh Tencent instance is created just to ask the SDK whether QQ is installed.
        Tencent mTencent = Tencent.createInstance(QQ_APP_ID, context);
        return mTencent.isQQInstalled(context);
    }
}
