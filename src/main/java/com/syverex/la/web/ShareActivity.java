/*
 * Shows a bottom sheet of share targets (QQ chat, Qzone, Weibo, WeChat chat and WeChat Moments)
 * and sends the page described by its extras to whichever target is tapped. onCreate URL-decodes
 * the title, content, link and image URL extras and then opens the sheet. The sheet's cancel and
 * dismiss listeners finish the activity, so the activity lives only while the sheet is up. With
 * shareType 0 a tap starts a link or text share at once. With shareType 1 the presenter first
 * downloads imgUrl and calls back showShareFile with the local file, which routes to an image
 * share for the same target.
 */
package com.syverex.la.web;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshHorizontalScrollView;
import com.syverex.la.MstNewBaseViewActivity;
import com.syverex.la.framework.share.QqShareHelper;
import com.syverex.la.framework.share.ShareTokenStore;
import com.syverex.la.framework.share.WeChatShareHelper;
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.framework.ui.DialogUtil;
import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.router.annotation.OutRoute;
import com.syverex.la.router.annotation.ParamName;
import com.valvotro.opencourse.R;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.exception.WeiboException;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.io.File;
import java.net.URLDecoder;
import java.util.List;

import javax.inject.Inject;

/**
 * 分享对话框
 */
@Route(path = "/web/share")
@OutRoute("web/share")
public class ShareActivity extends MstNewBaseViewActivity implements ShareContract.View2, IWeiboHandler.Response {

    /**
     * Packs the four share values under the same keys that onCreate and the param injector read.
     * No shareType extra is added, so the getInt lookup in onCreate yields 0 and a screen started
     * this way always does a link share.
     */
    public static void start(Context context, String shareTitle, String shareContent, String shareUrl, String shareImgUrl) {
        Bundle args = new Bundle();
        args.putString("shareTitle", shareTitle);
        args.putString("shareContent", shareContent);
        args.putString("shareUrl", shareUrl);
        args.putString("shareImgUrl", shareImgUrl);
        Intent intent = new Intent(context, ShareActivity.class);
        intent.putExtras(args);
        context.startActivity(intent);
    }

    /**
     * These annotated fields are filled from the raw extras by
     * ShareActivity___ParamMemberInjector. When extras are present, onCreate overwrites them with
     * URL-decoded copies.
     */
    @ParamName(name = "shareTitle", outAlias = "shareTitle")
    String title;
    @ParamName(name = "shareContent", outAlias = "shareContent")
    String content;
    @ParamName(name = "shareUrl", outAlias = "shareUrl")
    String url;
    @ParamName(name = "shareImgUrl", outAlias = "shareImgUrl")
    String imgUrl;
    /**
     * 0 selects a direct link share and 1 an image share through the presenter's download. Any
     * other value makes a target tap do nothing beyond its analytics event, plus the not-installed
     * toast for QQ and WeChat.
     */
    @ParamName(name = "shareType")
    int shareType = 0;
    /**
     * Built once by showShareDialog and reused on later calls. Closing it in any way ends the
     * activity through its listeners.
     */
    private Dialog shareDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTint();
        // Each string extra is URL-decoded as UTF-8, so "a%20b+c" becomes "a b c". A malformed
        // escape such as "%zz" makes decode throw IllegalArgumentException, and the raw value is
        // kept. A missing extra comes back null, decode throws NullPointerException, and the field
        // ends up null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String tmpTitle = bundle.getString("shareTitle");
            try {
                title = URLDecoder.decode(tmpTitle, "utf-8");
            } catch (Exception e) {
                title = tmpTitle;
            }
            String tmpContent = bundle.getString("shareContent");
            try {
                content = URLDecoder.decode(tmpContent, "utf-8");
            } catch (Exception e) {
                content = tmpContent;
            }
            String tmpUrl = bundle.getString("shareUrl");
            try {
                url = URLDecoder.decode(tmpUrl, "utf-8");
            } catch (Exception e) {
                url = tmpUrl;
            }
            String tmpImgUrl = bundle.getString("shareImgUrl");
            try {
                imgUrl = URLDecoder.decode(tmpImgUrl, "utf-8");
            } catch (Exception e) {
                imgUrl = tmpImgUrl;
            }
            // getInt returns 0 when the extra is absent, which selects the link share.
            shareType = bundle.getInt("shareType");
        }

        // Runs only when the activity is being recreated. The starting intent is passed to the
        // Weibo SDK with this activity as the handler, so a result is delivered to onResponse.
        if (savedInstanceState != null) {
            // 从相应的Intent中获取已经安装客户端传递过来的数据
            mWeiboShareAPI.handleWeiboResponse(getIntent(), this);
        }
        // The sheet is opened on every create, including recreation.
        showShareDialog();
    }

    @Override
    public int getRootLayoutId() {
        return 0;
    }

    /**
     * The text and cancel flag are ignored. The presenter calls this before the image download
     * starts.
     */
    @Override
    public void showLoading(String aString, boolean canceled) {
        DialogUtil.showLoading(this);
    }

    @Override
    public void dismissLoading(boolean ok) {
        DialogUtil.dismissLoading();
    }

    /**
     * Returns false only when no LayoutInflater is available, in which case the dialog is left
     * without content and never shown. Otherwise it shows the sheet and returns true. A second
     * call just re-shows the existing dialog, whose listeners are already attached.
     */
    private boolean showShareDialog() {
        LinearLayout shareDialogView;


        if (shareDialog != null) {
            shareDialog.show();
        } else {
            shareDialog = new Dialog(this, R.style.DialogSlideAnim);
            // Cancel and dismiss both finish the activity once the dialog is no longer showing. So
            // back, an outside tap, the cancel row or a completed link share all close the screen.
            shareDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface dialog) {
                    if (shareDialog == null || (!shareDialog.isShowing())) {
                        finish();
                    }
                }
            });
            shareDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (shareDialog == null || (!shareDialog.isShowing())) {
                        finish();
                    }
                }
            });
            LayoutInflater localLayoutInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (localLayoutInflater == null) {
                return false;
            }

            // Inflated without a parent view. The dialog gets it as its content view further down.
            shareDialogView = (LinearLayout) localLayoutInflater.inflate(R.layout.fragment_share_dialog, null);
            PullToRefreshHorizontalScrollView localHsView = ((PullToRefreshHorizontalScrollView) shareDialogView.findViewById(R.id.hscrollview));
            // Pull-to-refresh is disabled, so the row of targets only scrolls sideways with no
            // pull gesture.
            localHsView.setMode(PullToRefreshBase.Mode.DISABLED);
            TextView qqZoneView = (TextView) shareDialogView.findViewById(R.id.qq_zone_share);
            TextView qqView = (TextView) shareDialogView.findViewById(R.id.qq_share);
            TextView weiboView = (TextView) shareDialogView.findViewById(R.id.weibo_share);
            TextView weixinView = (TextView) shareDialogView.findViewById(R.id.weixin_share);
            TextView weixinCircleView = (TextView) shareDialogView.findViewById(R.id.weixin_circle_share);
            TextView cancelShareView = (TextView) shareDialogView.findViewById(R.id.tv_cancel_share);
            cancelShareView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsEvents.trackWebviewCancelshare(ShareActivity.this);
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                }
            });
            // Each target tap records an analytics event first and then starts the share for that
            // target.
            qqZoneView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsEvents.trackWebviewQzoneshare(ShareActivity.this);
                    shareToQq(true);
                }
            });
            qqView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsEvents.trackWebviewQqshare(ShareActivity.this);
                    shareToQq(false);
                }
            });
            weiboView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsEvents.trackWebviewWeiboshare(ShareActivity.this);
                    shareWeibo();
                }
            });

            weixinView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsEvents.trackWebviewCircleshare(ShareActivity.this);
                    shareToWeixin(false);
                }
            });
            weixinCircleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsEvents.trackWebviewWechatshare(ShareActivity.this);
                    shareToWeixin(true);
                }
            });

            // An outside touch cancels the dialog, and the cancel listener above then finishes the
            // activity.
            shareDialog.setCanceledOnTouchOutside(true);
            shareDialog.setContentView(shareDialogView);
            Window dialogWindow = shareDialog.getWindow();
            if (dialogWindow != null) {
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                // Setting the full display width with bottom gravity makes the dialog a
                // screen-wide sheet pinned to the bottom, animated by the DialogSlideAnim style.
                lp.width = getWindowManager().getDefaultDisplay().getWidth(); // 宽度
                lp.gravity = Gravity.BOTTOM;
                dialogWindow.setAttributes(lp);
            }

            shareDialog.show();
        }
        return true;
    }

    /**
     * toQzone picks Qzone over a QQ chat. The installed check runs before shareType is read, so
     * with QQ missing only a toast appears and no download starts.
     */
    private void shareToQq(boolean toQzone) {
        if (!QqShareHelper.isQqInstalled(this)) {
            ToastUtil.show(this, R.string.mygamecards_error_no_qq_installed, 0);
            return;
        }

        switch (shareType) {
            case 0:
                if (toQzone) {
                    QqShareHelper.shareToQzone(ShareActivity.this, title, content, url, imgUrl);
                } else {
                    // Only the QQ chat link share gets this listener, which turns error, complete
                    // and cancel into toasts. The Qzone link share is started without one.
                    IUiListener qqListener = new IUiListener() {
                        @Override
                        public void onError(UiError e) {
                            Toast.makeText(ShareActivity.this, "2131691258Error Message: " + e.errorMessage, Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onComplete(Object response) {
                            Toast.makeText(ShareActivity.this, R.string.str_toast_share_success, Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onCancel() {
                            Toast.makeText(ShareActivity.this, R.string.str_toast_share_canceled, Toast.LENGTH_LONG).show();
                        }
                    };
                    QqShareHelper.shareToQQ(this, qqListener, title, content, url, imgUrl);
                }
                // Dismissing here ends the activity through the dismiss listener. In case 1 the
                // sheet stays up during the download until showShareFile dismisses it.
                if (shareDialog != null) {
                    shareDialog.dismiss();
                }
                break;
            // The presenter downloads imgUrl and later calls showShareFile with the Qzone or QQ
            // chat code it was given here.
            case 1:
                if (toQzone) {
                    presenter.loadAndShare(ShareContract.PlatForms.qq_qzone, imgUrl);
                } else {
                    presenter.loadAndShare(ShareContract.PlatForms.qq_friend, imgUrl);
                }
                break;
            default:
                break;
        }

    }

    /**
     * Same flow as shareToQq: toCircle picks WeChat Moments over a WeChat chat, and the installed
     * check comes first.
     */
    private void shareToWeixin(boolean toCircle) {
        if (!WeChatShareHelper.isWeChatInstalled(this)) {
            ToastUtil.show(this, R.string.mygamecards_error_no_wechat_installed, 0);
            return;
        }

        switch (shareType) {
            case 0:
                // One helper call covers both WeChat targets, and no result callback is attached
                // here.
                WeChatShareHelper.shareWebpageToWeChat(ShareActivity.this, toCircle, title, content, url, imgUrl);
                if (shareDialog != null) {
                    shareDialog.dismiss();
                }
                break;
            // The image path passes wx_circle or wx_frind, which showShareFile maps back to the
            // matching Moments flag.
            case 1:
                if (toCircle) {
                    presenter.loadAndShare(ShareContract.PlatForms.wx_circle, imgUrl);
                } else {
                    presenter.loadAndShare(ShareContract.PlatForms.wx_frind, imgUrl);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Called by the presenter after a successful download, with the platform code that was passed
     * to loadAndShare. A code outside the five listed shares nothing but still dismisses the
     * sheet, which finishes the activity.
     */
    @Override
    public void showShareFile(@ShareContract.PlatForms int platForm, File file) {
        String imgPath = file.getAbsolutePath();
        switch (platForm) {
            case ShareContract.PlatForms.wx_frind:
                WeChatShareHelper.shareImageToWeChat(ShareActivity.this, false, imgPath);
                break;
            case ShareContract.PlatForms.wx_circle:
                WeChatShareHelper.shareImageToWeChat(ShareActivity.this, true, imgPath);
                break;
            case ShareContract.PlatForms.qq_friend:
                QqShareHelper.shareImageToQQ(this, imgPath, false, new IUiListener() {
                    @Override
                    public void onError(UiError e) {
                        Toast.makeText(ShareActivity.this, "2131691258Error Message: " + e.errorMessage, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onComplete(Object response) {
                        Toast.makeText(ShareActivity.this, R.string.str_toast_share_success, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onCancel() {
                        Toast.makeText(ShareActivity.this, R.string.str_toast_share_canceled, Toast.LENGTH_LONG).show();
                    }
                });
                break;
            case ShareContract.PlatForms.qq_qzone:
                QqShareHelper.shareImageToQQ(this, imgPath, true, new IUiListener() {
                    @Override
                    public void onError(UiError e) {
                        Toast.makeText(ShareActivity.this, "2131691258Error Message: " + e.errorMessage, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onComplete(Object response) {
                        Toast.makeText(ShareActivity.this, R.string.str_toast_share_success, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onCancel() {
                        Toast.makeText(ShareActivity.this, R.string.str_toast_share_canceled, Toast.LENGTH_LONG).show();
                    }
                });
                break;

            case ShareContract.PlatForms.sina:
                shareWeiboImage(imgPath);
                break;
        }
        // Dismissing here ends the activity once the image share has been handed off.
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
    }

    /**
     * Set by ShareActivityMembersInjector. Used for sending Weibo requests and, in onCreate, for
     * handling a Weibo reply on recreation.
     */
    @Inject
    IWeiboShareAPI mWeiboShareAPI;





    /**
     * BitmapFactory.decodeFile returns null when the path cannot be decoded as an image, and that
     * null is passed to the image object unchanged.
     */
    private ImageObject createImageObject(String imgPath) {

        ImageObject imageObject = new ImageObject();
        Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
        imageObject.setImageObject(bitmap);
        return imageObject;
    }

    /**
     * Pairs the downloaded image with content as text. When content is empty, the text object is
     * attached with its text left unset. This path uses the SDK's own installed check, not
     * isWeiboInstalled.
     */
    private void shareWeiboImage(String imgPath) {
        com.sina.weibo.sdk.api.WeiboMultiMessage weiboMessage = new com.sina.weibo.sdk.api.WeiboMultiMessage();//初始化微博的分享消息
        TextObject textObject = new TextObject();
        if(!TextUtils.isEmpty(content)){
            textObject.text = content;
        }
        weiboMessage.textObject = textObject ;
        weiboMessage.imageObject = createImageObject(imgPath);

        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        // The current time in milliseconds, as a string, serves as the request's transaction id.
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMessage;

        // When the client is installed the request goes straight to it, with no listener attached
        // here.
        if(mWeiboShareAPI.isWeiboAppInstalled()){//判断微博是否安装
            mWeiboShareAPI.sendRequest(this, request);
        }else {
            // Otherwise the request is sent through the SDK's auth flow with the stored token, or
            // "" when none is saved. The listener turns success, error and cancel into toasts.
            String mScope = "email,direct_messages_read,direct_messages_write," +
                    "friendships_groups_read,friendships_groups_write,statuses_to_me_read," +
                    "follow_app_official_microblog," + "invitation_write";
            com.sina.weibo.sdk.auth.AuthInfo sdkAuthInfo = new com.sina.weibo.sdk.auth.AuthInfo(this, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html", mScope);
            String token = "";
            com.sina.weibo.sdk.auth.Oauth2AccessToken mAccessToken = ShareTokenStore.loadToken(this);//获得授权token
            if (mAccessToken != null) {
                token = mAccessToken.getToken();
            }
            mWeiboShareAPI.sendRequest(this, request, sdkAuthInfo, token, new com.sina.weibo.sdk.auth.WeiboAuthListener() {
                @Override
                public void onComplete(Bundle bundle) {
                    Toast.makeText(ShareActivity.this, R.string.str_toast_share_success, Toast.LENGTH_LONG).show();
                }

                @Override
                public void onWeiboException(WeiboException e) {
                    Toast.makeText(ShareActivity.this, "2131691258Error Message: " + e.getMessage(), Toast.LENGTH_LONG).show();
                }

                @Override
                public void onCancel() {
                    Toast.makeText(ShareActivity.this, R.string.str_toast_share_canceled, Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    /**
     * Detects Weibo by asking the package manager which activities handle a plain-text
     * ACTION_SEND, then looking for the com.sina.weibo package among them. If Weibo is installed
     * but not registered for that intent, it counts as absent.
     */
    private boolean isWeiboInstalled() {

        Intent weiboIntent = new Intent(Intent.ACTION_SEND);
        weiboIntent.setType("text/plain");
        List<ResolveInfo> matches = getPackageManager().queryIntentActivities(weiboIntent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo info : matches) {
            if ("com.sina.weibo".equals(info.activityInfo.applicationInfo.packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * With shareType 0 the buildShareText text goes to the Weibo client's send activity when one
     * is found, and through the SDK otherwise. With shareType 1 the image is downloaded first and
     * shared in showShareFile via shareWeiboImage.
     */
    private void shareWeibo() {
        switch (shareType) {
            case 0:
                if (isWeiboInstalled()) {
                    shareViaWeiboApp();
                } else {
                    shareViaWeiboSdk();
                }
                if (shareDialog != null) {
                    shareDialog.dismiss();
                }
                break;
            case 1:
                presenter.loadAndShare(ShareContract.PlatForms.sina, imgUrl);
                break;
            default:
                break;
        }

    }

    @Inject
    ShareContract.Presenter presenter;

    /**
     * 通过微博App分享
     */
    private void shareViaWeiboApp() {

        // Repeats the isWeiboInstalled query, this time to get the class name of Weibo's send
        // activity.
        Intent weiboIntent = new Intent(Intent.ACTION_SEND);
        weiboIntent.setType("text/plain");

        List<ResolveInfo> matches = getPackageManager().queryIntentActivities(weiboIntent, PackageManager.MATCH_DEFAULT_ONLY);

        ResolveInfo info = null;
        for (ResolveInfo foundInfo : matches) {
            if ("com.sina.weibo".equals(foundInfo.activityInfo.applicationInfo.packageName)) {
                info = foundInfo;
                break;
            }
        }

        // With no match the intent keeps no explicit component, and the system resolves it as an
        // ordinary plain-text send.
        if (info != null && info.activityInfo != null) {
            weiboIntent.setClassName("com.sina.weibo", info.activityInfo.name);
        }
        weiboIntent.putExtra(Intent.EXTRA_TEXT, buildShareText());
        startActivity(weiboIntent);
    }

    /**
     * Joins the non-empty title, content and url with newlines, skipping null or empty parts; all
     * three empty gives "". For example, title "T", content "" and url "U" give "T\nU". An empty
     * title with content "C" gives "\nC", because the newline is added before content whatever the
     * title holds.
     */
    private String buildShareText() {
        StringBuilder sb = new StringBuilder();
        if (title != null && !title.equals("")) {
            sb.append(title);
        }

        if (content != null && !content.equals("")) {
            sb.append("\n");
            sb.append(content);
        }
        if (url != null && !url.equals("")) {
            sb.append("\n");
            sb.append(url);
        }
        return sb.toString();
    }

    /**
     * 通过微博SDK分享
     */
    private void shareViaWeiboSdk() {
        com.sina.weibo.sdk.api.WeiboMultiMessage weiboMessage = new com.sina.weibo.sdk.api.WeiboMultiMessage();
        TextObject text = new TextObject();
        text.text = buildShareText();
        weiboMessage.textObject = text;

        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMessage;

        String mScope = "email,direct_messages_read,direct_messages_write,"
                + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
                + "follow_app_official_microblog," + "invitation_write";
        com.sina.weibo.sdk.auth.AuthInfo sdkAuthInfo = new com.sina.weibo.sdk.auth.AuthInfo(this, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html", mScope);
        //注意：微博分享ID，请修改成自己注册的微博APPID
        String token = "";
        com.sina.weibo.sdk.auth.Oauth2AccessToken mAccessToken = ShareTokenStore.loadToken(this);
        if (mAccessToken != null) {
            token = mAccessToken.getToken();
        }
        mWeiboShareAPI.sendRequest(this, request, sdkAuthInfo, token, new com.sina.weibo.sdk.auth.WeiboAuthListener() {
            @Override
            public void onWeiboException(WeiboException e) {
                Toast.makeText(ShareActivity.this, "2131691258Error Message: " + e.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onComplete(Bundle bundle) {
                // The auth result bundle is parsed into a token and saved, so later loadToken
                // calls can send it. No success toast is shown on this path.
                com.sina.weibo.sdk.auth.Oauth2AccessToken newToken = com.sina.weibo.sdk.auth.Oauth2AccessToken.parseAccessToken(bundle);
                ShareTokenStore.saveToken(ShareActivity.this, newToken);
            }

            @Override
            public void onCancel() {
                Toast.makeText(ShareActivity.this, R.string.str_toast_share_canceled, Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onResponse(com.sina.weibo.sdk.api.share.BaseResponse o) {
        // Response code 0 means success, 1 cancel and 2 error with the message in errMsg. Any other
        // code shows nothing.
        switch (o.errCode) {
            case 0:
                Toast.makeText(this, R.string.str_toast_share_success, Toast.LENGTH_LONG).show();
                break;
            case 1:
                Toast.makeText(this, R.string.str_toast_share_canceled, Toast.LENGTH_LONG).show();
                break;
            case 2:
                Toast.makeText(this, "2131691258Error Message: " + o.errMsg, Toast.LENGTH_LONG).show();
                break;
        }
    }

}
