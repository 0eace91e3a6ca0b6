// Stand-in for the QQ open SDK entry point (com.tencent.tauth.Tencent).
// QQ sign-in and share are not rebuilt: this machine has no QQ app, so isQQInstalled answers
// false, login answers through onCancel, and a share answers through onError. Requests are kept
// (getLastShareParams) so a caller can see what would have been handed to QQ.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.connect.auth.QQToken;

public class Tencent {

    /** Error code given to a share when no QQ app is present. */
    public static final int ERROR_QQ_NOT_INSTALLED = -6;

    private static Bundle lastShareParams;

    private final QQToken token;

    private Tencent(String appId) {
        this.token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public boolean isQQInstalled(Context context) {
        return false;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        // No QQ app and no web login here: the sign-in ends as if the user backed out.
        if (listener != null) {
            listener.onCancel();
        }
        return 0;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        share(params, listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        share(params, listener);
    }

    private static void share(Bundle params, IUiListener listener) {
        lastShareParams = params == null ? null : new Bundle(params);
        if (listener != null) {
            listener.onError(new UiError(ERROR_QQ_NOT_INSTALLED, "QQ is not installed", null));
        }
    }

    /** The parameters of the last shareToQQ/shareToQzone call, or null. */
    public static Bundle getLastShareParams() {
        return lastShareParams;
    }

    /**
     * Results of QQ's login/share screens come back here. No such screen is started by this
     * stand-in, so nothing is handled.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    public QQToken getQQToken() {
        return token;
    }
}
