// Stand-in for the QQ open SDK's user-profile request (com.tencent.connect.UserInfo).
// QQ's open API can't be reached from here: without a valid session the request fails at once,
// and with one it fails because there is no QQ server to ask.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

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
            listener.onError(new UiError(-2, "QQ open API is not reachable", "no QQ service on this machine"));
        }
    }
}
