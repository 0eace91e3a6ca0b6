/*
 * Launches navigations that a PayIntentResolver turns into Intents as activities, instead of
 * loading the URL. The other callbacks pass straight to the base client. When a launch fails, a
 * toast names the target app found in the intent's data string.
 */
package com.syverex.la.module.h5.base.impl;

import android.content.Intent;

import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.lib.h5.view.widget.LfX5WebviewEx;
import com.syverex.la.module.h5.base.util.PayIntentResolver;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;

public class KklWebViewClient extends LfX5WebviewEx.BaseWebViewClient {

    /**
     * Used without a null check in shouldOverrideUrlLoading, so it has to be supplied.
     */
    private PayIntentResolver payIntentResolver;

    public KklWebViewClient(PayIntentResolver payIntentResolver) {
        this.payIntentResolver = payIntentResolver;
    }

    @Override
    public void onReceivedError(WebView webView, int i, String s, String s1) {
        super.onReceivedError(webView, i, s, s1);
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
    }

    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        super.onReceivedSslError(webView, sslErrorHandler, sslError);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        //支付请求
        Intent intent = payIntentResolver.resolveIntent(url);
        // A non-null intent means the URL is handled outside the page. True is returned whether or
        // not the launch succeeds, so the WebView never loads that URL.
        if (intent != null) {
            try {
                webView.getContext().startActivity(intent);
            } catch (Exception e) {
                String dateString = intent.getDataString();
                // Without a data string there is nothing to name, so the failure stays silent.
                if (dateString == null) {
                    return true;
                }
                String msg = "应用";
                if (dateString.contains("alipay")) {
                    msg = "支付宝";
                } else if (dateString.contains("weixin")) {
                    msg = "微信";
                }
                ToastUtil.show("无法跳转到" + msg + "，请检查您是否安装了" + msg);
                e.printStackTrace();
            }
            return true;
        }
        // URLs for which the resolver returns null follow the base client's handling.
        return super.shouldOverrideUrlLoading(webView, url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String s) {
        return super.shouldInterceptRequest(webView, s);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        return super.shouldInterceptRequest(webView, webResourceRequest);
    }
}
