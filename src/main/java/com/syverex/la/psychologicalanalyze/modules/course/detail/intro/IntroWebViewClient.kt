/*
 * Keeps navigation inside the same WebView: every requested URL is loaded there again, and
 * returning true reports it handled.
 */
package com.syverex.la.psychologicalanalyze.modules.course.detail.intro

import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

public class IntroWebViewClient internal constructor() : WebViewClient() {

    override fun shouldOverrideUrlLoading(webView: WebView?, s: String?): Boolean {
        webView?.loadUrl(s)
        return true
    }
}
