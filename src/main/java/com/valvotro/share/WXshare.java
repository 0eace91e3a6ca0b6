/*
 * Sends a webpage share to WeChat, either to a chat or to the timeline, through an IWXAPI that
 * each method creates, registers and stores in the static api field. share and shareTest take
 * their link and texts from ShareMessage's invite and practice-result factories, while shareNew
 * uses the caller's strings. Each path shows a toast and stops when both the install check and the
 * API-support check fail. Otherwise it attaches the launcher icon as a thumbnail and sends a
 * request with a transaction id from buildTransaction.
 */
package com.valvotro.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.valvotro.opencourse.R;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

public class WXshare {
    /**
     * Every share call replaces this, and only the latest instance is kept.
     */
    private static IWXAPI api;

    /**
     * isTimelineCb must be non-null, because the negation unboxes it and a null would throw
     * NullPointerException.
     */
    public static void share(Context c, Boolean isTimelineCb) {
        api = WXAPIFactory.createWXAPI(c, "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");

        // The toast appears only when both checks return false; if either returns true, the share
        // goes ahead.
        if (!api.isWXAppInstalled() && !api.isWXAppSupportAPI()) {
            Toast.makeText(c, "您未安装微信", Toast.LENGTH_SHORT).show();
        } else {
            WXWebpageObject webpage = new WXWebpageObject();
            // Each getShareMessage call builds a new ShareMessage and reads the user id again, so
            // the pieces joined below come from separate instances built from the same Context.
            webpage.webpageUrl = ShareMessage.getShareMessage(c).url;
            WXMediaMessage msg = new WXMediaMessage(webpage);

            // A chat share gets a title and a description, while the timeline branch puts
            // everything into the title and leaves description unset.
            if (!isTimelineCb) {
                msg.title = ShareMessage.getShareMessage(c).title;
                msg.description = ShareMessage.getShareMessage(c).summaryMain
                        + ShareMessage.getShareMessage(c).summaryWxFriends;
            } else {
                msg.title = ShareMessage.getShareMessage(c).title + ShareMessage.getShareMessage(c).summaryMain
                        + ShareMessage.getShareMessage(c).summaryWxCircles;
            }

            Bitmap thumb = BitmapFactory.decodeResource(c.getResources(), R.drawable.ic_launcher);
            // ShareUtil.bmpToByteArray converts the launcher icon bitmap into the byte array that
            // WXMediaMessage carries as its thumbnail.
            msg.thumbData = ShareUtil.bmpToByteArray(thumb, true);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("webpage");
            req.message = msg;
            // true selects WXSceneTimeline and false selects WXSceneSession.
            req.scene = isTimelineCb ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
            api.sendReq(req);
        }
    }

    public static void shareTest(Context c, Boolean isTimelineCb, String score, String strDefeat) {
        api = WXAPIFactory.createWXAPI(c, "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");

        if (!api.isWXAppInstalled() && !api.isWXAppSupportAPI()) {
            Toast.makeText(c, "您未安装微信", Toast.LENGTH_SHORT).show();
        } else {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = ShareMessage.getShareTestMessage(c, score, strDefeat).url;
            WXMediaMessage msg = new WXMediaMessage(webpage);

            if (!isTimelineCb) {
                msg.title = ShareMessage.getShareTestMessage(c, score, strDefeat).title;
                msg.description = ShareMessage.getShareTestMessage(c, score, strDefeat).summaryMain
                        + ShareMessage.getShareTestMessage(c, score, strDefeat).summaryWxFriends;
            } else {
                // summaryMain is left out here because summaryWxCircles in the test message
                // already holds the full sentence with the defeat percentage.
                msg.title = ShareMessage.getShareTestMessage(c, score, strDefeat).title
                        + ShareMessage.getShareTestMessage(c, score, strDefeat).summaryWxCircles;
            }

            Bitmap thumb = BitmapFactory.decodeResource(c.getResources(), R.drawable.ic_launcher);
            msg.thumbData = ShareUtil.bmpToByteArray(thumb, true);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("webpage");
            req.message = msg;
            req.scene = isTimelineCb ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
            api.sendReq(req);
        }
    }

    public static void shareNew(Context c, Boolean isTimelineCb, String title, String cotent, String url, String imgUrl) {
        api = WXAPIFactory.createWXAPI(c, "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");

        if (!api.isWXAppInstalled() && !api.isWXAppSupportAPI()) {
            Toast.makeText(c, "您未安装微信", Toast.LENGTH_SHORT).show();
        } else {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = url;
            WXMediaMessage msg = new WXMediaMessage(webpage);

            if (!isTimelineCb) {
                msg.title = title;
                msg.description = cotent;
            } else {
                // Timeline example: title "A" and cotent "B" give the title "AB", with no
                // separator.
                msg.title = title + cotent;
            }

            Bitmap thumb = BitmapFactory.decodeResource(c.getResources(), R.drawable.ic_launcher);
            msg.thumbData = ShareUtil.bmpToByteArray(thumb, true);
            
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("webpage");
            req.message = msg;
            req.scene = isTimelineCb ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
            api.sendReq(req);
        }
    }

    /**
     * Returns type followed by the current time in milliseconds, so "webpage" at 12345 ms gives
     * "webpage12345", and a null type gives the digits alone. Two calls in the same millisecond
     * with the same type give the same id.
     */
    private static String buildTransaction(String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
