/*
 * Bottom dialog offering four share targets for a card image. A pick first dismisses the dialog.
 * If no image path is cached yet, the choice goes to the ShareListener so the caller can build the
 * image and later call share. share caches the path and sends it to the "QQ", "QQ_ZONE", "WeChat"
 * or "WeChat_Circle" target, and once a path is cached, further picks from the same dialog share
 * it directly. Each target checks that its app is installed and shows a toast if it is not.
 */
package com.syverex.la.gamecards.carddetails;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syverex.la.framework.share.QqShareHelper;
import com.syverex.la.framework.share.WeChatShareHelper;
import com.syverex.la.framework.ui.ScreenUtil;
import com.syverex.la.framework.toast.ToastUtil;
import com.valvotro.opencourse.R;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

public class ShareCardDialog extends Dialog {

    private final Context context;
    private final Activity activity;
    private final Tencent tencentApi;
    private String shareUrl;
    private ShareListener shareListener;

    /**
     * Private so that create is the only entry point; the context must be an Activity, because it
     * is cast and handed to the QQ share helper.
     */
    private ShareCardDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.activity = (Activity) context;
        this.tencentApi = Tencent.createInstance("YOUR_QQ_APP_ID", context);
    }

    public static ShareCardDialog create(Context context) {
        return new ShareCardDialog(context, R.style.DialogSlideAnim);
    }

    public ShareCardDialog setShareListener(ShareListener listener) {
        this.shareListener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated without a parent and then bound, so the @OnClick methods receive the buttons'
        // clicks.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share_game_card, null);
        ButterKnife.bind(this, view);
        setContentView(view);

        Window window = getWindow();
        if (window == null) {
            return;
        }

        // Full screen width with BOTTOM gravity makes the dialog span the bottom edge; this step
        // is skipped if there is no window.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) ScreenUtil.getScreenSize(context)[0];
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    public void share(String cacheImagePath, String shareType) {
        // A null or empty path is logged and ignored, and any earlier cached path is kept.
        if (TextUtils.isEmpty(cacheImagePath)) {
            Log.e("ShareCardDialog", "cannot share: " + cacheImagePath);
            return;
        }
        // Cached so that later picks in this dialog skip the listener.
        shareUrl = cacheImagePath;
        // Any other type, including the empty string from shareTypeForId, does nothing.
        switch (shareType) {
            case "QQ":
                shareToQq(false);
                break;
            case "QQ_ZONE":
                shareToQq(true);
                break;
            case "WeChat":
                shareToWeChat(false);
                break;
            case "WeChat_Circle":
                shareToWeChat(true);
                break;
        }
    }

    @OnClick({R.id.qq_friend, R.id.qq_zone, R.id.wechat, R.id.wechat_circle})
    public void onButtonClicked(View view) {
        // Dismisses first, so the dialog closes whether or not a share follows.
        dismiss();
        String shareType = shareTypeForId(view.getId());
        // No cached path means no image has been composed for this dialog yet.
        if (TextUtils.isEmpty(shareUrl)) {
            if (shareListener != null) {
                shareListener.onShareSelected(shareType);
            }
        } else {
            share(shareUrl, shareType);
        }
    }

    @NonNull
    private String shareTypeForId(int id) {
        // An id outside the four share buttons yields the empty string.
        String shareType = "";
        switch (id) {
            case R.id.qq_friend:
                shareType = "QQ";
                break;
            case R.id.qq_zone:
                shareType = "QQ_ZONE";
                break;
            case R.id.wechat:
                shareType = "WeChat";
                break;
            case R.id.wechat_circle:
                shareType = "WeChat_Circle";
                break;
        }
        return shareType;
    }

    @OnClick(R.id.btn_cancel)
    public void onCancelClicked() {
        dismiss();
    }

    private void shareToWeChat(boolean circle) {
        // When WeChat is missing, a toast is shown and nothing is shared.
        if (!WeChatShareHelper.isWeChatInstalled(context)) {
            ToastUtil.show(context, R.string.mygamecards_error_no_wechat_installed, 0);
            return;
        }

        WeChatShareHelper.shareImageToWeChat(context, circle, shareUrl);
    }

    private void shareToQq(boolean zone) {
        // Checked through the Tencent instance; when QQ is missing, a toast is shown instead.
        if (!tencentApi.isQQInstalled(context)) {
            ToastUtil.show(context, R.string.mygamecards_error_no_qq_installed, 0);
            return;
        }

        QqShareHelper.shareImageToQQ(activity, shareUrl, zone, new IUiListener() {
            @Override
            public void onComplete(Object o) {

            }

            @Override
            public void onError(UiError uiError) {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Called with the picked type when no image path is cached, so the implementer can compose the
     * image for it.
     */
    public interface ShareListener {
        void onShareSelected(String shareType);
    }
}
