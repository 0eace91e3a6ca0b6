package com.syverex.la.framework.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.share.c;
import com.sina.weibo.sdk.api.share.e;
import com.sina.weibo.sdk.api.share.f;
import com.sina.weibo.sdk.api.share.i;
import com.sina.weibo.sdk.api.share.m;
import com.syverex.la.module.base.ModuleResources;

/**
 * The Weibo share screen that WBShareMainActivity opens ("key_share_type" 1: through the Weibo app;
 * 2: all in one, which signs in on the web with the stored token when the app is missing). It
 * shares the app's name as text; Weibo's answer comes back through onNewIntent.
 */
public class WBShareActivity extends Activity implements e.a_2 {

    private f weiboApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        weiboApi = m.a(this, "YOUR_WEIBO_APP_KEY");
        weiboApi.d();
        if (savedInstanceState != null) {
            weiboApi.a(getIntent(), this);
            return;
        }
        com.sina.weibo.sdk.api.b message = new com.sina.weibo.sdk.api.b();
        message.a = new TextObject();
        message.a.g = String.valueOf(getApplicationInfo().loadLabel(getPackageManager()));
        i request = new i();
        request.a = String.valueOf(System.currentTimeMillis());
        request.c = message;
        if (getIntent().getIntExtra("key_share_type", 1) == 1) {
            weiboApi.a(this, request);
            return;
        }
        com.sina.weibo.sdk.a.b token = ShareTokenStore.loadToken(this);
        weiboApi.a(this, request, new com.sina.weibo.sdk.a.a_2(this, "YOUR_WEIBO_APP_KEY",
                "https://api.weibo.com/oauth2/default.html", ""), token.b(), new com.sina.weibo.sdk.a.c() {
            @Override
            public void onWeiboException(com.sina.weibo.sdk.exception.WeiboException e) {
                onResponse(2, e.getMessage());
            }

            @Override
            public void onComplete(Bundle bundle) {
                ShareTokenStore.saveToken(WBShareActivity.this, com.sina.weibo.sdk.a.b.a(bundle));
            }

            @Override
            public void onCancel() {
                onResponse(1, null);
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        weiboApi.a(intent, this);
    }

    @Override
    public void onResponse(c response) {
        onResponse(response.b, response.c);
    }

    private void onResponse(int code, String message) {
        if (code == 0) {
            Toast.makeText(this, ModuleResources.strings.str_toast_share_success, Toast.LENGTH_LONG).show();
        } else if (code == 1) {
            Toast.makeText(this, ModuleResources.strings.str_toast_share_canceled, Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, getString(ModuleResources.strings.str_toast_share_failed) + message, Toast.LENGTH_LONG).show();
        }
    }
}
