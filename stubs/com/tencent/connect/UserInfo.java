// Stand-in for the QQ open SDK's user-profile request (com.tencent.connect.UserInfo).
// Without a valid session the request fails at once; with one it answers the QQ profile of the
// session's open id, as the sign-in gave it (Tencent.profileOf).
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONException;

public class UserInfo {

    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        if (listener == null) {
            return;
        }
        if (token == null || !token.isSessionValid()) {
            listener.onError(new UiError(-1, "QQ session is not valid", "no QQ login on this device"));
        } else {
            try {
                listener.onComplete(Tencent.profileOf(token.getOpenId()));
            } catch (JSONException e) {
                listener.onError(new UiError(-4, "not a QQ answer", e.getMessage()));
            }
        }
    }
}
