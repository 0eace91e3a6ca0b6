/*
 * A WebView that configures itself when constructed: it builds a WebViewConfiguration helper,
 * hands it a WebViewClient that keeps link clicks inside this view, then calls initConfig with the
 * no-cache mode. The helper only stores clients and a JavaScript object through its setters, and
 * initConfig reads those fields when it applies them. Any setter therefore has to be called before
 * initConfig to take effect. URLs that match the operator wlan patterns are the one case the
 * client leaves to the WebView's default handling.
 */
package com.valvotro.opencourse.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class CommonWebView extends WebView {
    public CommonWebView(Context context) {
        super(context);
        WebViewConfiguration configuration = new WebViewConfiguration(this);
        configuration.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //当用户点击链接时，默认是使用系统浏览器打开，此处是拦截服务中网页内的链接，在当前界面加载服务商网页
                if (!isOperatorsWlan(url)) {
                    // Loading the URL here and returning true keeps the page in this view instead
                    // of handing the link to another app.
                    view.loadUrl(url);
                    return true;
                }
                // Returning false lets the WebView load operator wlan URLs itself.
                return false;
            }
        });
        configuration.initConfig(WebSettings.LOAD_NO_CACHE);
    }

    private boolean isOperatorsWlan(String url) {
        return url != null && (url.indexOf("https://wlan.ct10000.com/") != -1 || url.indexOf("ssid=ChinaUnicom") != -1
                || url.indexOf("ssid=CMCC") != -1);
    }

    private class WebViewConfiguration {
        private WebChromeClient mWebChromeClient;
        private WebViewClient mWebViewClient;
        private Object mJSObject;
        private WebView webView;

        public WebViewConfiguration(WebView webView) {
            this.webView = webView;
        }

        public void setWebChromeClient(WebChromeClient mWebChromeClient) {
            this.mWebChromeClient = mWebChromeClient;
        }

        public void setWebViewClient(WebViewClient mWebViewClient) {
            this.mWebViewClient = mWebViewClient;
        }

        public void setJsObject(Object mJSObject) {
            this.mJSObject = mJSObject;
        }

        /**
         * The parameter is used directly as the cache mode; the constructor passes
         * WebSettings.LOAD_NO_CACHE.
         */
        @SuppressLint("SetJavaScriptEnabled")
        public void initConfig(int LOAD_NO_CACHE) {
            webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            webView.getSettings().setCacheMode(LOAD_NO_CACHE);
            webView.getSettings().setNeedInitialFocus(false);
            webView.setFocusableInTouchMode(true);
            webView.getSettings().setSupportZoom(false);
            webView.getSettings().setSavePassword(false);
            webView.getSettings().setBuiltInZoomControls(false);
            webView.setVerticalScrollBarEnabled(false);
            //开启JS
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            // Returning true consumes every long press, so the WebView's own long-press handling
            // never runs.
            webView.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });
            webView.setWebChromeClient(mWebChromeClient);
            webView.setWebViewClient(mWebViewClient);
            // Page scripts reach the stored object under the name "android".
            webView.addJavascriptInterface(mJSObject, "android");
        }
    }
}
