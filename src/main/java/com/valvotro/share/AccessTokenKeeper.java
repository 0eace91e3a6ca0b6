package com.valvotro.share;

import android.content.Context;

import com.sina.weibo.sdk.a.b;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.syverex.la.framework.share.ShareTokenStore;

/**
 * The older screens' name for ShareTokenStore: the Weibo token kept in preferences.
 */
public class AccessTokenKeeper extends ShareTokenStore {

    public static Oauth2AccessToken readAccessToken(Context context) {
        return loadToken(context);
    }

    public static void writeAccessToken(Context context, Oauth2AccessToken token) {
        b kept = null;
        if (token != null) {
            kept = new b();
            kept.a(token.a());
            kept.b(token.b());
            kept.c(token.c());
            kept.a(token.d());
        }
        saveToken(context, kept);
    }
}
