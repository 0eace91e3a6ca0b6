/*
 * Loads either a URL or rank data, chosen by the injected type, when the fragment calls
 * loadContent, and passes the result to View2 with a fixed title. A value already cached in
 * WebUrlGetterManager is shown at once. Otherwise a BaseProgressCallback task fetches it in
 * onBackground, and its onSuccess or onFailure hands the view the result or a fixed failure
 * message.
 */
package com.syverex.la.h5;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.syverex.la.framework.base.BasePresenter2;
import com.syverex.la.framework.http.Result;
import com.syverex.la.framework.callback.BaseProgressCallback;
import com.syverex.la.h5.model.entity.LearnRankData;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.log.Logger;
import com.syverex.la.kernal.mvp.EmptyView;
import com.syverex.la.module.h5.base.H5BaseLog;

import javax.inject.Inject;
import javax.inject.Named;

public class WebUrlGetterPresenter extends BasePresenter2 implements WebUrlGetterContract.Presenter {


    @Inject WebUrlGetterManager webUrlGetterManager;

    /**
     * Nullable; null, or any value other than 0 or 1, only logs an error in loadContent and makes
     * no view call, so the dialog stays open.
     */
    @Inject @Named("get_url_type") @Nullable Integer getUrlType;

    private static final Logger LOG = H5BaseLog.LOG;

    @Override protected EmptyView getEmptyView() {
        return createEmptyView();
    }

    @Inject
    public WebUrlGetterPresenter(WebUrlGetterContract.View2 webView) {
        super(webView);
    }

    @Override
    public void loadContent() {
        if (getUrlType != null) {
            switch (getUrlType) {
                case 0:
                    loadUrl();
                    break;
                case 1:
                    loadRankData();
                    break;
                default:
                    LOG.error("not support this type");
                    break;
            }
        } else {
            LOG.error("type not define");
        }
    }


    /**
     * A non-empty cached URL skips the network task, while an empty string counts as missing and
     * triggers a fetch.
     */
    public void loadUrl() {
        if (!TextUtils.isEmpty(webUrlGetterManager.cachedUrl)) {
            showUrl(webUrlGetterManager.cachedUrl);
            return;
        }

        submitTask(new BaseProgressCallback() {

            @Override
            public Object onBackground() throws InterruptedException {
                return requestUrl();
            }

            // The fetch runs first, then the background thread pauses for two seconds, so even a
            // fast answer arrives no sooner than that. A null or empty URL becomes a failed
            // Result: a failed request with nothing cached makes fetchUrl return null and ends in
            // onFailure.
            public HttpResponse3<String> requestUrl() throws InterruptedException {
                String url = webUrlGetterManager.fetchUrl();
                Thread.sleep(2_000);
                if (TextUtils.isEmpty(url)) {
                    return Result.fail();
                }
                return Result.success(url);
            }

            @Override
            public void onSuccess(HttpResponse3 response) {
                showUrl((String) response.data());
            }

            // Failure goes through showUrl, which the fragment shows as a toast, and not through
            // showUrlWithTitle.
            @Override
            public void onFailure(@NonNull HttpResponse3 response) {
                ((WebUrlGetterContract.View2) getView()).showUrl("加载失败");
            }
        });
    }

    private void showUrl(String url){
        ((WebUrlGetterContract.View2) getView()).showUrlWithTitle(url, "设备列表");
    }


    /**
     * Unlike loadUrl, any non-null cached object counts as loaded; its fields are not checked.
     */
    public void loadRankData() {
        if (webUrlGetterManager.cachedRankData != null) {
            showRankData(webUrlGetterManager.cachedRankData);
            return;
        }

        submitTask(new BaseProgressCallback() {

            @Override
            public Object onBackground() {
                return requestRankData();
            }

            // The cache was null to reach here, so a failed request returns null and ends in
            // onFailure.
            public HttpResponse3<LearnRankData> requestRankData() {
                LearnRankData webUrl = webUrlGetterManager.fetchRankData();
                if (webUrl == null)
                    return Result.fail();
                return Result.success(webUrl);
            }

            @Override
            public void onSuccess(HttpResponse3 response) {
                showRankData((LearnRankData) response.data());
            }

            @Override
            public void onFailure(@NonNull HttpResponse3 response) {
                ((WebUrlGetterContract.View2) getView()).showUrl("加载失败");
            }
        });
    }

    private void showRankData(LearnRankData data) {
        ((WebUrlGetterContract.View2) getView()).showRankData(data, "学习排名");
    }


    /**
     * Returned through getEmptyView; all of its methods do nothing.
     */
    protected WebUrlGetterContract.View2 createEmptyView() {
        return WebUrlGetterContract.EMPTY_VIEW;
    }
}
