// Stand-in for the Weibo SDK's share API implementation. Weibo share and sign-in are not rebuilt:
// this machine has no Weibo app, so the app is reported missing, a request is kept (the last one,
// see getLastRequest) and answered with false, and a request that needs web sign-in ends through
// the listener's onCancel. A result intent carrying the response extras below is handed to the
// handler as Weibo's own answer would be.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

public class LocalWeiboShareApi implements IWeiboShareAPI {

    /** Extras of a share result intent. */
    public static final String EXTRA_ERR_CODE = "_weibo_resp_errcode";
    public static final String EXTRA_ERR_MSG = "_weibo_resp_errstr";
    public static final String EXTRA_TRANSACTION = "_weibo_transaction";

    private static volatile SendMultiMessageToWeiboRequest lastRequest;

    private final String appKey;

    LocalWeiboShareApi(String appKey) {
        this.appKey = appKey;
    }

    /** The last request handed to any share API, or null. */
    public static SendMultiMessageToWeiboRequest getLastRequest() {
        return lastRequest;
    }

    public String getAppKey() {
        return appKey;
    }

    // ---- IWeiboShareAPI

    @Override
    public boolean isWeiboAppInstalled() {
        return false;
    }

    @Override
    public int getWeiboAppSupportAPI() {
        return 0;
    }

    @Override
    public boolean registerApp() {
        // registering needs the Weibo app
        return false;
    }

    @Override
    public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
        BaseResponse response = readResponse(intent, new BaseResponse());
        if (response == null || handler == null) {
            return false;
        }
        handler.onResponse(response);
        return true;
    }

    @Override
    public boolean sendRequest(Activity activity, SendMultiMessageToWeiboRequest request) {
        lastRequest = request;
        return false;
    }

    @Override
    public boolean sendRequest(Activity activity, SendMultiMessageToWeiboRequest request, AuthInfo authInfo,
                               String token, WeiboAuthListener listener) {
        lastRequest = request;
        // Without the app the SDK would ask for web sign-in, which is not rebuilt here.
        if (listener != null) {
            listener.onCancel();
        }
        return false;
    }

    private static <T extends BaseResponse> T readResponse(Intent intent, T response) {
        if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
            return null;
        }
        response.set(intent.getIntExtra(EXTRA_ERR_CODE, 0), intent.getStringExtra(EXTRA_ERR_MSG),
                intent.getStringExtra(EXTRA_TRANSACTION));
        return response;
    }
}
