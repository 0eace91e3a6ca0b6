/*
 * Builds share requests for QQ and Qzone and hands them to the Tencent SDK, and each call creates
 * its own Tencent instance from the activity. Two variants read their text from a ShareMessage,
 * whose summary is summaryMain joined to a suffix for the target. The New variants take title,
 * content, link and image strings directly. QQ shares report back through the caller's
 * IUiListener, while Qzone shares use a built-in listener that toasts the outcome and calls
 * MotionEventRecorder.shareQqZoneSuccess on completion.
 */
package com.valvotro.share;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.valvotro.opencourse.utils.MotionEventRecorder;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;

public class QQMyShare {
    /**
     * A null context makes the call do nothing, and sm is dereferenced, so it must be non-null.
     * Summary example: summaryMain "邀请码：42" plus summaryQQFriends gives "邀请码：42，下载APP注册输入即获3K币哦~".
     */
    public static void shareToQQ(final Activity context, IUiListener viewCb, ShareMessage sm) {
        if (context != null) {
            Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", context);
            final Bundle mBundle = new Bundle();
            mBundle.putInt("req_type", 1);
            mBundle.putString("title", sm.title);
            mBundle.putString("summary", sm.summaryMain + sm.summaryQQFriends);
            mBundle.putString("targetUrl", sm.url);
            mBundle.putString("imageUrl", sm.imageUrl);
            mBundle.putString("appName", sm.appName);
            mBundle.putInt("cflag", 0);

            // The request is sent only when createInstance returned an instance; otherwise nothing
            // is sent and viewCb is never called.
            if (mTencent != null) {
                mTencent.shareToQQ(context, mBundle, viewCb);
            }
        }
    }

    /**
     * Unlike shareToQQ, it takes no listener and sets no appName; the inline listener below
     * handles the result.
     */
    public static void shareToQzone(final Activity context, ShareMessage sm) {
        if (context != null) {
            Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", context);
            final Bundle params = new Bundle();
            params.putInt("req_type", 1);
            params.putString("title", sm.title);
            params.putString("summary", sm.summaryMain + sm.summaryQQZone);
            params.putString("targetUrl", sm.url);
            // Qzone receives the image as a string list, here holding only sm.imageUrl, whereas
            // the QQ share passes a single string.
            ArrayList<String> urlList = new ArrayList<String>();
            urlList.add(sm.imageUrl);
            params.putStringArrayList("imageUrl", urlList);
            mTencent.shareToQzone(context, params, new IUiListener() {

                // Cancelling shows no toast and records nothing.
                @Override
                public void onCancel() {

                }

                @Override
                public void onComplete(Object arg0) {
                    // Toasts the toString of whatever object the SDK reports, then records the
                    // success through MotionEventRecorder.
                    Toast.makeText(context, arg0.toString(), Toast.LENGTH_SHORT).show();
                    MotionEventRecorder.shareQqZoneSuccess(context);
                }

                @Override
                public void onError(UiError e) {
                    // Shows the SDK's error message, and no success is recorded.
                    Toast.makeText(context, e.errorMessage, Toast.LENGTH_SHORT).show();
                }

            });

        }
    }

    /**
     * Builds the same request as shareToQQ, but cotent becomes the summary unchanged and appName
     * is fixed to "示例课堂".
     */
    public static void shareToQQNew(final Activity context, IUiListener viewCb, String title, String cotent, String url,
            String imgUrl) {
        if (context != null) {
            Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", context);
            final Bundle mBundle = new Bundle();
            mBundle.putInt("req_type", 1);
            mBundle.putString("title", title);
            mBundle.putString("summary", cotent);
            mBundle.putString("targetUrl", url);
            mBundle.putString("imageUrl", imgUrl);
            mBundle.putString("appName", "示例课堂");
            mBundle.putInt("cflag", 0);

            if (mTencent != null) {
                mTencent.shareToQQ(context, mBundle, viewCb);
            }
        }
    }

    /**
     * Works like shareToQzone with caller-supplied strings; imgUrl is wrapped in a one-element
     * list and the listener behaves the same.
     */
    public static void shareToQzoneNew(final Activity context, String title, String cotent, String url, String imgUrl) {
        if (context != null) {
            Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", context);
            final Bundle params = new Bundle();
            params.putInt("req_type", 1);
            params.putString("title", title);
            params.putString("summary", cotent);
            params.putString("targetUrl", url);
            ArrayList<String> urlList = new ArrayList<String>();
            urlList.add(imgUrl);
            params.putStringArrayList("imageUrl", urlList);
            mTencent.shareToQzone(context, params, new IUiListener() {

                @Override
                public void onCancel() {

                }

                @Override
                public void onComplete(Object arg0) {
                    Toast.makeText(context, arg0.toString(), Toast.LENGTH_SHORT).show();
                    MotionEventRecorder.shareQqZoneSuccess(context);
                }

                @Override
                public void onError(UiError e) {
                    Toast.makeText(context, e.errorMessage, Toast.LENGTH_SHORT).show();
                }

            });

        }
    }
}
