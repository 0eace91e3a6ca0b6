/*
 * Shows a question's analysis page in a WebView loaded from answerUrl, with pull to refresh and a
 * progress bar. bindView reads the entity from the fragment arguments and passes control to
 * updateWebView, which configures the WebView and wires the refresh, error, page start and
 * progress callbacks. Each page start feeds onUrlChange, which keeps lastUrl and reports URL
 * switches to MosesTracker. onStart and onStop report lastUrl again as the fragment becomes
 * visible or hidden, and onDestroy tears the WebView down.
 */
package com.valvotro.opencourse.checkmodule.checkfragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.syverex.la.MstNewBaseFragment;
import com.valvotro.moses.MosesTracker;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.checkmodule.checkentity.CheckAnalysisInfoEntity;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import la.syverex.ui.pullrefresh.IRefreshView;
import la.syverex.ui.pullrefresh.PullRefreshListener2;

/**
 * 题目分析fragment
 */

public class CheckAnalysisFragment extends MstNewBaseFragment {
    /**
     * Read from the arguments in bindView. It stays null when there are no arguments, and the page
     * is then never loaded.
     */
    private CheckAnalysisInfoEntity mCheckAnalysisEntity;
    @BindView(R.id.rsl_refresh)
    IRefreshView mSwipRefresh;      //刷新
    @BindView(R.id.pb_load_progress)
    ProgressBar mPbLoad;  //进度条
    @BindView(R.id.wv_check_analysis)
    WebView mWvCheckAnalysis;

    /**
     * Most recent non-empty URL passed to onUrlChange. It is null until the first page starts, so
     * onStart and onStop report nothing before then.
     */
    private String lastUrl = null;

    /**
     * Set once a load error has reloaded answerUrl; cleared by a pull refresh.
     */
    private boolean mErrorReloaded = false;


    @Override
    public void bindView(View rootView) {
        super.bindView(rootView);
        Bundle bundle = getArguments();
        // Without arguments, no URL is loaded and no refresh listener is attached, so the WebView
        // stays blank.
        if (bundle == null) {
            return;
        }
        mCheckAnalysisEntity = (CheckAnalysisInfoEntity) bundle.getSerializable("KEY_CHECK_ANALYSIS_INFO_ENTITY");
        updateWebView();
    }

    @Override
    public void onDestroy() {
        // Detaches the WebView from its parent, then stops loading, turns JavaScript off and
        // clears history and child views before destroy. Any Throwable from destroy is swallowed,
        // and the field is nulled only when destroy returns normally.
        if (mWvCheckAnalysis != null) {
            ViewParent parent = mWvCheckAnalysis.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWvCheckAnalysis);

            }
            mWvCheckAnalysis.stopLoading();
            mWvCheckAnalysis.getSettings().setJavaScriptEnabled(false);
            mWvCheckAnalysis.clearHistory();
            mWvCheckAnalysis.clearView();
            mWvCheckAnalysis.removeAllViews();
            try {
                mWvCheckAnalysis.destroy();
                mWvCheckAnalysis = null;
            } catch (Throwable ex) {
                //do nothing
            }
        }
        super.onDestroy();
    }

    //更新webview
    private void updateWebView() {
        // A null entity or empty answerUrl returns before any setting or listener is applied, so
        // pull to refresh gets no listener either.
        if (mCheckAnalysisEntity == null || TextUtils.isEmpty(mCheckAnalysisEntity.answerUrl)) {
            return;
        }
        mSwipRefresh.setRefreshListener(new PullRefreshListener2() {
            @Override
            public void onPullrefresh(IRefreshView p) {
                // Resetting mErrorReloaded lets the next load error retry answerUrl once more.
                // finishRefresh is called as soon as reload is requested, not when the page
                // finishes; the progress bar tracks the actual load.
                mPbLoad.setVisibility(View.VISIBLE);
                mErrorReloaded = false;
                mWvCheckAnalysis.reload();
                //刷新结束回调
                mSwipRefresh.finishRefresh(true);
            }

            @Override
            public void onLoadMore(IRefreshView p) {
                //do nothing
            }
        });

        WebSettings webSettings = mWvCheckAnalysis.getSettings();
        //设置 缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);

        webSettings.setBuiltInZoomControls(false);//隐藏缩放控件
        //防止页面上的一些图片需要从网页上加载失败
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setJavaScriptEnabled(true); // 设置支持javascript脚本
        mWvCheckAnalysis.setVerticalScrollBarEnabled(false);
        mWvCheckAnalysis.setVerticalScrollbarOverlay(false);
        mWvCheckAnalysis.setHorizontalScrollBarEnabled(false);
        mWvCheckAnalysis.setHorizontalScrollbarOverlay(false);
        mWvCheckAnalysis.loadUrl(mCheckAnalysisEntity.answerUrl);
        mWvCheckAnalysis.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // The first load error reloads answerUrl, whatever failingUrl was; later errors
                // wait for a pull refresh.
                if (!mErrorReloaded) {
                    mErrorReloaded = true;
                    mWvCheckAnalysis.loadUrl(mCheckAnalysisEntity.answerUrl);
                }
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
                onUrlChange(url);
            }
        });

        mWvCheckAnalysis.setWebChromeClient(new WebChromeClient() {
            // 设置网页加载的进度条
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress 100 hides the bar. Any other value, e.g. 40, shows the bar and sets it
                // to 40.
                if (newProgress != 100) {
                    mPbLoad.setVisibility(View.VISIBLE);
                    mPbLoad.setProgress(newProgress);
                } else {
                    mPbLoad.setVisibility(View.GONE);
                }
                super.onProgressChanged(view, newProgress);
            }

        });

    }

    public void onUrlChange(String newUrl) {
        if (TextUtils.isEmpty(newUrl)) {
            return;
        }
        // Example: pages A then B give sendUrl(A), trackUrl(B) and lastUrl B. A second start of B
        // sends nothing and tracks B again.
        if (lastUrl != null && !TextUtils.equals(newUrl, lastUrl)) {
            MosesTracker.sendUrl(lastUrl);
        }
        MosesTracker.trackUrl(newUrl);
        lastUrl = newUrl;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Tracks lastUrl again when the fragment starts, pairing with the sendUrl in onStop.
        // Nothing is tracked before any page has started.
        if (!TextUtils.isEmpty(lastUrl)) {
            MosesTracker.trackUrl(lastUrl);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (!TextUtils.isEmpty(lastUrl)) {
            MosesTracker.sendUrl(lastUrl);
        }
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_check_analysis_web;
    }

}
