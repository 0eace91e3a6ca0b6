/*
 * Configures an X5 WebView for H5 pages. init applies initSettings, which enables scripts,
 * caching, zoom and DOM storage, extends the user agent with screen info and blocks mixed content.
 * The static syncCookies empties the shared cookie store and then sets two token cookies for one
 * URL.
 */
package com.syverex.la.module.h5.base.impl;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import com.syverex.la.framework.helper.AppInfo;
import com.syverex.la.lib.h5.view.widget.LfX5WebviewEx;
import com.syverex.la.module.h5.base.util.ScreenInfo;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebSettings;

public class KklWebView extends LfX5WebviewEx {
    public KklWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public KklWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KklWebView(Context context) {
        super(context);
    }

    @Override
    protected void init(Context context, AttributeSet attrs) {
        initSettings(getSettings());
    }

    @Override
    protected void initSettings(WebSettings webSettings) {
        webSettings.setJavaScriptEnabled(true);//设置可以使用js
        webSettings.setCacheMode(-1);// 设置缓存策略
        webSettings.setAppCacheEnabled(true); // 设置允许使用应用缓存
        webSettings.setLoadWithOverviewMode(true);// 设置WebView推荐使用的窗口
        webSettings.setUseWideViewPort(true);// 设置WebView推荐使用的窗口
        webSettings.setSupportZoom(true);//设置可以变大或缩小
        webSettings.setDomStorageEnabled(true);

        StringBuilder userAgent = new StringBuilder(webSettings.getUserAgentString());
        String appAgent = AppInfo.getUserAgent();
        // Drops the last character of the app agent and closes the string again after the screen
        // info. For example, "App/1.0 (Android)" with screen info S becomes "App/1.0 (Android;S)".
        // An empty app agent makes substring(0, -1) throw.
        String agent = String.format("%s;%s)", appAgent.substring(0, appAgent.length() - 1), ScreenInfo.getScreenInfo(this));
        userAgent.append(" ").append(agent);
        webSettings.setUserAgent(userAgent.toString());
        // setMixedContentMode exists only from API 21, so older devices keep the default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
    }

    public static void syncCookies(Context activity, KklWebView webView, String url, String token, String tokenId) {
        if (webView == null) return;
        try {
            // createInstance runs first so that the getInstance call at the end has an instance to
            // sync.
            CookieSyncManager.createInstance(activity);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cookieManager.setAcceptThirdPartyCookies(webView, true);
            }
            // Existing cookies are wiped before the two token cookies are set, so only these
            // remain. Reversing the order would erase them as well.
            cookieManager.removeSessionCookie();
            cookieManager.removeAllCookie();
            cookieManager.setCookie(url, token);
            cookieManager.setCookie(url, tokenId);
            CookieSyncManager.getInstance().sync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
