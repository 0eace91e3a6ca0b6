/*
 * Saves the Weibo OAuth token's uid, access token, refresh token and expiry time to shared
 * preferences, and rebuilds a token from them.
 */
package com.syverex.la.framework.share;

import android.content.Context;
import android.content.SharedPreferences;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

public class ShareTokenStore {

    public static void saveToken(Context context, Oauth2AccessToken token) {
        // With a null context or token, nothing is written.
        if(context != null && token != null){
            SharedPreferences pref = context.getSharedPreferences("com_weibo_sdk_android", Context.MODE_APPEND);

            SharedPreferences.Editor editor = pref.edit();
            editor.putString("uid", token.getUid());
            editor.putString("access_token", token.getToken());
            editor.putString("refresh_token", token.getRefreshToken());
            // The expiry time is stored under expires_in, the same key loadToken reads, so the
            // value round-trips unchanged.
            editor.putLong("expires_in", token.getExpiresTime());
            // commit writes synchronously; its success flag is ignored.
            editor.commit();
        }
    }

    public static Oauth2AccessToken loadToken(Context context) {
        if(context == null)
            return null;
        // A token object comes back even if nothing was saved, with empty strings and a zero
        // expiry time; only a null context yields null.
        Oauth2AccessToken token = new Oauth2AccessToken();
        SharedPreferences pref = context.getSharedPreferences("com_weibo_sdk_android", Context.MODE_APPEND);

        token.setUid(pref.getString("uid", ""));
        token.setToken(pref.getString("access_token", ""));
        token.setRefreshToken(pref.getString("refresh_token", ""));
        token.setExpiresTime(pref.getLong("expires_in", 0));

        return token;
    }
}
