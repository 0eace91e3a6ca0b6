package com.syverex.la.framework.share;

import android.content.Context;
import android.content.SharedPreferences;

import com.sina.weibo.sdk.a.b;

/**
 * Saves and loads a share token in the "com_weibo_sdk_android" preferences file.
 */
public class ShareTokenStore {

    public static void saveToken(Context context, b token) {
        // A null context or token saves nothing and gives no sign of it.
        if(context != null && token != null){
            SharedPreferences pref = context.getSharedPreferences("com_weibo_sdk_android", Context.MODE_APPEND);

            SharedPreferences.Editor editor = pref.edit();
            // Each key written here must match the key read back in loadToken.
            editor.putString("uid", token.a());
            editor.putString("access_token", token.b());
            editor.putString("refresh_token", token.c());
            editor.putLong("expires_in", token.d());
            // commit writes synchronously and its boolean result is ignored.
            editor.commit();
        }
    }

    public static b loadToken(Context context) {
        if(context == null)
            return null;
        // Never null for a non-null context. With nothing saved, the strings come back empty and
        // the long comes back 0.
        b token = new b();
        SharedPreferences pref = context.getSharedPreferences("com_weibo_sdk_android", Context.MODE_APPEND);

        token.a(pref.getString("uid", ""));
        token.b(pref.getString("access_token", ""));
        token.c(pref.getString("refresh_token", ""));
        // a(long) is the long overload, read from "expires_in"; a(String) above is read from
        // "uid".
        token.a(pref.getLong("expires_in", 0));

        return token;
    }
}
