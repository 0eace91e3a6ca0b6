/*
 * X5 WebView that turns page events into two listener calls. Each constructor runs init, which
 * applies initSettings and installs the static BaseWebViewClient and BaseChromeClient. Those
 * clients reach the listeners only through notifyLoad and onReceivedTitle, and only when the view
 * they are given is an LfX5WebviewEx whose listener is set. The load listener gets (loading,
 * data): data is the progress, 100 on finish, or the error code on failure.
 */
package com.syverex.la.lib.h5.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.syverex.la.lib.h5.ResultCallback;
import com.syverex.la.lib.h5.StringCallback;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * X5 WebView base of the H5 pages. Every constructor runs init, which applies initSettings and the
 * base clients; the base clients report loading progress to the load listener and the page title
 * to the title listener.
 */
public class LfX5WebviewEx extends WebView {
    private ResultCallback webloadListener;
    private StringCallback titleListener;

    public LfX5WebviewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // As init is called from the constructor, an override of init or initSettings in a
        // subclass runs before that subclass's own field initializers.
        init(context, attrs);
    }

    public LfX5WebviewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LfX5WebviewEx(Context context) {
        super(context);
        init(context, null);
    }

    protected void init(Context context, AttributeSet attrs) {
        initSettings(getSettings());
        // A later setWebViewClient or setWebChromeClient replaces these clients, and load or title
        // reports stop unless the new client extends the base one.
        setWebViewClient(new BaseWebViewClient());
        setWebChromeClient(new BaseChromeClient());
    }

    protected void initSettings(WebSettings settings) {
        settings.setJavaScriptEnabled(true);
    }

    public void setWebloadListener(ResultCallback listener) {
        this.webloadListener = listener;
    }

    public void setOnReceivedTitleListener(StringCallback listener) {
        this.titleListener = listener;
    }

    /**
     * Reports a finished page as not loading and a failed one as not loading with the error code.
     */
    public static class BaseWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // A finished page is reported as (false, 100) whatever the last progress was.
            notifyLoad(view, false, 100);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // This callback reports any error code it is given.
            notifyLoad(view, false, errorCode);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Only main frame errors are reported, so a failing sub-resource such as an image does
            // not mark the page as failed.
            if (request != null && request.isForMainFrame() && error != null) {
                notifyLoad(view, false, error.getErrorCode());
            }
        }
    }

    /**
     * Reports progress below 100 as loading, and hands the received title on.
     */
    public static class BaseChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int progress) {
            super.onProgressChanged(view, progress);
            // Progress 100 is reported as (false, 100), the same as onPageFinished, so the
            // listener can hear completion twice.
            notifyLoad(view, progress < 100, progress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // A view of another class or one without a title listener drops the title.
            if (view instanceof LfX5WebviewEx && ((LfX5WebviewEx) view).titleListener != null) {
                ((LfX5WebviewEx) view).titleListener.onMessage(title);
            }
        }
    }

    /**
     * Package-private and static so both nested clients share one path to the listener; an unset
     * listener makes it a no-op.
     */
    static void notifyLoad(WebView view, boolean loading, int data) {
        if (view instanceof LfX5WebviewEx && ((LfX5WebviewEx) view).webloadListener != null) {
            ((LfX5WebviewEx) view).webloadListener.onResult(loading, data);
        }
    }
}
