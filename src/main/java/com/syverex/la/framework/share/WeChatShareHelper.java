/*
 * Sends web pages and images to WeChat chats or Moments through the WeChat SDK. The page methods
 * create an IWXAPI, keep it in the static wxApi and register WX_APP_ID. They then either show a
 * not-installed toast, or wrap a WXWebpageObject in a WXMediaMessage with the launcher icon as a
 * PNG thumbnail and send a SendMessageToWX.Req whose scene selects Moments or chat. For chats the
 * title and description are set separately; for Moments the descriptive text is folded into the
 * title. Each request carries a transaction made of a type tag and the current time in
 * milliseconds.
 */
package com.syverex.la.framework.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.Toast;

import com.syverex.la.module.base.ModuleResources;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXImageObject;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

/**
 * 微信分享辅助类
 */
public class WeChatShareHelper {

    /**
     * App id used for every createWXAPI and registerApp call in this class.
     */
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Overwritten by each page-sharing method; the image share and the install check use local
     * instances instead.
     */
    private static IWXAPI wxApi;

    /**
     * 分享webpage
     * 
     * @param context 分享时用到的上下文
     * @param toTimeline true 是朋友圈；false是朋友。
     */
    public static void shareAppPageToWeChat(Context context, Boolean toTimeline) {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        wxApi = WXAPIFactory.createWXAPI(context, WX_APP_ID);

        // 将应用的appId注册到微信
        wxApi.registerApp(WX_APP_ID);

        // 判断当前微信的版本是否支持分享功能
        if (!wxApi.isWXAppInstalled() && !wxApi.isWXAppSupportAPI()) {
            // The toast appears only when both the installed check and the API-support check fail;
            // if either one passes, the share goes ahead.
            Toast.makeText(context, "您未安装微信", Toast.LENGTH_SHORT).show();
        } else {
            // 初始化一个WXWebpageObject对象
            WXWebpageObject webpageObject = new WXWebpageObject();
            // 填写网页的url
            webpageObject.webpageUrl = ShareContent.createShareContent(context).webpageUrl;

            // 用WXWebpageObject对象初始化一个WXMediaMessage对象
            WXMediaMessage wxMsgObject = new WXMediaMessage(webpageObject);

            // 填写网页标题、描述、位图
            if (!toTimeline) {
                // Each createShareContent call builds a fresh object and rereads the user id, so
                // the several calls in this method give matching text unless the session changes
                // between them.
                wxMsgObject.title = ShareContent.createShareContent(context).title;
                wxMsgObject.description = ShareContent.createShareContent(context).inviteText +
                        ShareContent.createShareContent(context).longDescription;
            } else {
                // Moments gets no description here: the title is title, invite text and
                // registerHint joined directly, so "A", "B" and "C" give "ABC".
                wxMsgObject.title = ShareContent.createShareContent(context).title +
                        ShareContent.createShareContent(context).inviteText +
                        ShareContent.createShareContent(context).registerHint;
            }
            Bitmap thumb = BitmapFactory.decodeResource(context.getResources(),
                    ModuleResources.drawables.ic_launcher);
            // Passing true recycles the decoded icon once its PNG bytes are taken, so thumb must
            // not be used after this line.
            wxMsgObject.thumbData = BitmapUtil.compressToPngBytes(thumb, true);

            // 构造一个Req
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = createTransaction("webpage"); // transaction字段用于唯一标识一个请求
            req.message = wxMsgObject;
            req.scene = toTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;

            // 调用api接口发送数据到微信
            wxApi.sendReq(req);
        }

    }

    /**
     * 分享网页到微信
     * 
     * @param isToTimeline 是否分享到朋友圈
     * @param title 分享的标题
     * @param description 分享的内容
     * @param webpageUrl 分享的链接
     * @param thumbUrl 图片链接（未使用）
     */
    public static void shareWebpageToWeChat(Context context, Boolean isToTimeline, String title,
                                            String description, String webpageUrl, String thumbUrl) {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        wxApi = WXAPIFactory.createWXAPI(context, WX_APP_ID);

        // 将应用的appId注册到微信
        wxApi.registerApp(WX_APP_ID);

        // 判断当前微信的版本是否支持分享功能
        if (!wxApi.isWXAppInstalled() && !wxApi.isWXAppSupportAPI()) {
            Toast.makeText(context, "您未安装微信", Toast.LENGTH_SHORT).show();
        } else {
            // 初始化一个WXWebpageObject对象
            WXWebpageObject webpageObject = new WXWebpageObject();
            // 填写网页的url
            webpageObject.webpageUrl = webpageUrl;
            // 用WXWebpageObject对象初始化一个WXMediaMessage对象
            WXMediaMessage message = new WXMediaMessage(webpageObject);
            // 填写网页标题、描述、位图
            if (!isToTimeline) {
                message.title = title;
                message.description = description;
            } else {
                // For Moments, title and description are concatenated with no separator: "Tips"
                // and "daily" become "Tipsdaily".
                message.title = title + description;
            }
            Bitmap thumb = BitmapFactory.decodeResource(context.getResources(),
                    ModuleResources.drawables.ic_launcher);
            message.thumbData = BitmapUtil.compressToPngBytes(thumb, true);

            // 构造一个Req
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = createTransaction("webpage"); // transaction字段用于唯一标识一个请求
            req.message = message;
            req.scene = isToTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;

            // 调用api接口发送数据到微信
            wxApi.sendReq(req);
        }
    }

    /**
     * Builds the request id from type followed by the current time in milliseconds, so "webpage"
     * at 1700 ms gives "webpage1700". A null type yields just the digits. Two calls with the same
     * type in the same millisecond produce equal ids.
     */
    private static String createTransaction(String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type
                + System.currentTimeMillis();
    }

    /**
     * 分享链接到微信
     * 
     * @param isToTimeline 是否分享到朋友圈
     */
    public static void shareLinkToWeChat(Context context, Boolean isToTimeline, String linkDes, String webpageUrl) {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        wxApi = WXAPIFactory.createWXAPI(context, WX_APP_ID);

        // 将应用的appId注册到微信
        wxApi.registerApp(WX_APP_ID);

        if (!wxApi.isWXAppInstalled() && !wxApi.isWXAppSupportAPI()) {
            Toast.makeText(context, "您未安装微信", Toast.LENGTH_SHORT).show();
        } else {
            // 初始化一个WXWebpageObject对象
            WXWebpageObject webpageObject = new WXWebpageObject();
            // 填写网页的url
            if (!TextUtils.isEmpty(webpageUrl)) {
                // A null or empty webpageUrl leaves the page object's url at its default, with no
                // fallback substituted.
                webpageObject.webpageUrl = webpageUrl;
            }

            // 用WXWebpageObject对象初始化一个WXMediaMessage对象
            WXMediaMessage message = new WXMediaMessage(webpageObject);
            // 填写网页标题、描述、位图
            if (!isToTimeline) {
                // Chats get a fixed title with linkDes as the description; Moments use linkDes
                // alone as the title.
                message.title = "我在用示例学堂 ";
                message.description = linkDes;
            } else {
                message.title = linkDes;
            }
            Bitmap thumb = BitmapFactory.decodeResource(context.getResources(),
                    ModuleResources.drawables.ic_launcher);
            message.thumbData = BitmapUtil.compressToPngBytes(thumb, true);

            // 构造一个Req
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = createTransaction("webpage"); // transaction字段用于唯一标识一个请求
            req.message = message;
            req.scene = isToTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;

            // 调用api接口发送数据到微信
            wxApi.sendReq(req);
        }
    }

    /**
     * Shares a local image file by path to chat or Moments. It uses a local IWXAPI, leaves wxApi
     * untouched, and sends without an installed check or a thumbnail.
     */
    public static void shareImageToWeChat(Context context, boolean toMoments, String imagePath) {
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, WX_APP_ID);
        iwxapi.registerApp(WX_APP_ID);

        // 初始化 WXImageObject 和 WXMediaMessage 对象
        WXImageObject imageObj = new WXImageObject();
        WXMediaMessage mediaMsg = new WXMediaMessage(imageObj);
        imageObj.setImagePath(imagePath);

        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The "img" tag keeps image transaction ids apart from the "webpage" ones.
        req.transaction = createTransaction("img");
        req.message = mediaMsg;
        req.scene = toMoments ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;

        // 调用api接口发送数据到微信
        iwxapi.sendReq(req);
    }

    /**
     * 判断微信是否安装
     */
    public static boolean isWeChatInstalled(Context context) {
        // Reports installation only; unlike the page-sharing methods, it neither checks API
        // support nor registers the app id.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(context, WX_APP_ID);
        return msgApi.isWXAppInstalled();
    }
}
