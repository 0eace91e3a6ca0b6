// Stand-in for the Weibo SDK's share API under its obfuscated name com.sina.weibo.sdk.api.share.f
// (= IWeiboShareAPI): a() = isWeiboAppInstalled, c() = isWeiboAppSupportAPI, d() = registerApp,
// a(Intent, handler) = handleWeiboResponse, a(Activity, request[, auth, token, listener]) = sendRequest.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Intent;

public interface f {

    boolean a();

    boolean c();

    boolean d();

    boolean a(Intent intent, e.a_2 handler);

    boolean a(Activity activity, i request);

    boolean a(Activity activity, i request, com.sina.weibo.sdk.a.a_2 authInfo, String token,
              com.sina.weibo.sdk.a.c listener);
}
