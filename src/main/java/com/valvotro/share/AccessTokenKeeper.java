/*
 * Keeps the Weibo token for the older screens by passing reads and writes on to ShareTokenStore.
 */
package com.valvotro.share;

import android.content.Context;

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
        Oauth2AccessToken kept = null;
        if (token != null) {
            // Only the uid, token, refresh token and expiry are copied into a new token before it
            // is saved; a null token is saved as null.
            kept = new Oauth2AccessToken();
            kept.setUid(token.getUid());
            kept.setToken(token.getToken());
            kept.setRefreshToken(token.getRefreshToken());
            kept.setExpiresTime(token.getExpiresTime());
        }
        saveToken(context, kept);
    }
}
