package com.syverex.la.framework.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.syverex.la.module.base.ModuleResources;

/**
 * The Weibo share screen that WBShareMainActivity opens ("key_share_type" 1: through the Weibo app;
 * 2: all in one, which signs in on the web with the stored token when the app is missing). It
 * shares the app's name as text; Weibo's answer comes back through onNewIntent.
 */
public class WBShareActivity extends Activity implements IWeiboHandler.Response {

    private IWeiboShareAPI weiboApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        weiboApi = WeiboShareSDK.createWeiboAPI(this, "YOUR_WEIBO_APP_KEY");
        weiboApi.registerApp();
        if (savedInstanceState != null) {
            weiboApi.handleWeiboResponse(getIntent(), this);
            return;
        }
        com.sina.weibo.sdk.api.WeiboMultiMessage message = new com.sina.weibo.sdk.api.WeiboMultiMessage();
        message.textObject = new TextObject();
        message.textObject.text = String.valueOf(getApplicationInfo().loadLabel(getPackageManager()));
        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = message;
        if (getIntent().getIntExtra("key_share_type", 1) == 1) {
            weiboApi.sendRequest(this, request);
            return;
        }
        com.sina.weibo.sdk.auth.Oauth2AccessToken token = ShareTokenStore.loadToken(this);
        weiboApi.sendRequest(this, request, new com.sina.weibo.sdk.auth.AuthInfo(this, "YOUR_WEIBO_APP_KEY",
                "https://api.weibo.com/oauth2/default.html", ""), token.getToken(), new com.sina.weibo.sdk.auth.WeiboAuthListener() {
            @Override
            public void onWeiboException(com.sina.weibo.sdk.exception.WeiboException e) {
                onResponse(2, e.getMessage());
            }

            @Override
            public void onComplete(Bundle bundle) {
                ShareTokenStore.saveToken(WBShareActivity.this, com.sina.weibo.sdk.auth.Oauth2AccessToken.parseAccessToken(bundle));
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
        weiboApi.handleWeiboResponse(intent, this);
    }

    @Override
    public void onResponse(BaseResponse response) {
        onResponse(response.errCode, response.errMsg);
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
