/*
 * WebView client that logs each page start and finish to CLogManager as app-start and app-end
 * records.
 */
package com.valvotro.opencourse.bigdata;

import android.graphics.Bitmap;

import com.valvotro.opencourse.entity.EventPage;
import com.valvotro.opencourse.ui.MstApplication;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BigDataWebViewClient extends WebViewClient {

    /**
     * The recorded URL is the runtime class name, not the loaded URL, so each subclass is logged
     * under its own name.
     */
    @Override
    public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
        EventPage eventPage = new EventPage();
        eventPage.setUrl(this.getClass().getName());
        CLogManager.getInstance(MstApplication.getInstance()).setCurrentStartPage(eventPage);
        super.onPageStarted(webView, s, bitmap);
    }

    @Override
    public void onPageFinished(WebView webView, String s) {
        EventPage eventPage = new EventPage();
        eventPage.setUrl(this.getClass().getName());
        CLogManager.getInstance(MstApplication.getInstance()).setCurrentEndPage(eventPage);
        super.onPageFinished(webView, s);
    }
}
