/*
 * Runs the page screen's logic. init picks a title by reqCode, then either loads the passed url at
 * once or, for the two known reqCodes without a url, fetches one on a background thread and loads
 * it back on the main thread. Each load sets the token cookies before the page. contentLoaded is
 * set by handleContent and cleared by checkUrl, and onBackKey hands it to the view.
 */
package com.syverex.la.web;

import android.content.Intent;
import android.text.TextUtils;

import com.syverex.la.framework.AppInfo;
import com.syverex.la.framework.helper.AppContext;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.h5.WebUrlGetterManager;
import com.syverex.la.h5.model.entity.LearnRankData;
import com.syverex.la.kernal.lf.facade.JsonFacade;
import com.syverex.la.kernal.util.process.ProcessUtils;
import com.syverex.la.web.contract.WebViewBridgeListener;
import com.syverex.la.web.contract.WebViewPresenter;

/**
 * BizWebViewActivity's logic. reqCode "99999" is the device list and "9999" the study rank: opened
 * without a url, they fetch theirs as WebUrlGetterFragment does for the newer page.
 */
public class WebViewPresenterImpl implements WebViewPresenter {

  private static final String REQ_DEVICE_LIST = "99999";
  private static final String REQ_STUDY_RANK = "9999";

  private WebViewBridgeListener view;
  private String url;
  /** The page has said it loaded (webContentLoaded): it handles the back key itself. */
  private boolean contentLoaded;

  public WebViewPresenterImpl(WebViewBridgeListener view) {
    this.view = view;
  }

  @Override public void init(Intent intent) {
    url = intent.getStringExtra("url");
    final String reqCode = intent.getStringExtra("reqCode");
    if (REQ_DEVICE_LIST.equals(reqCode)) {
      view.showDeviceManagerTitle();
    } else if (REQ_STUDY_RANK.equals(reqCode)) {
      view.showLearnOrderTitle();
    }
    // Loads at once when a url was passed or reqCode is neither known code. For example, reqCode
    // "9999" with no url goes on to the fetch below, while "9999" with a url, or any other
    // reqCode, loads directly.
    if (!TextUtils.isEmpty(url) || !(REQ_DEVICE_LIST.equals(reqCode) || REQ_STUDY_RANK.equals(reqCode))) {
      load();
      return;
    }
    new Thread(new Runnable() {
      @Override public void run() {
        WebUrlGetterManager getter = new WebUrlGetterManager();
        final String fetched;
        final LearnRankData rank;
        if (REQ_DEVICE_LIST.equals(reqCode)) {
          fetched = getter.fetchUrl();
          rank = null;
        } else {
          // The study-rank page url is the fetched data's rankUrl; null data leaves the url null,
          // and load then does nothing.
          rank = getter.fetchRankData();
          fetched = rank == null ? null : rank.rankUrl;
        }
        ProcessUtils.runOnMainThread(new Runnable() {
          @Override public void run() {
            // destroy may have run while the fetch was under way, and then the result is dropped.
            // The rank JSON reaches the view before the page loads.
            if (view != null) {
              if (rank != null) {
                view.onStudyRankResult(JsonFacade.toJson(rank));
              }
              url = fetched;
              load();
            }
          }
        });
      }
    }, "BizWebViewUrl").start();
  }

  private void load() {
    // A failed fetch leaves the url empty, so no cookies are set and no page loads.
    if (TextUtils.isEmpty(url)) {
      return;
    }
    // the token cookies of the newer page (WebviewPresenterImpl.loadPage): values only in debug builds
    AppInfo appInfo = AppContext.getInstance().appInterface.getAppInfo();
    String token = appInfo.hasCredentials() ? "kaikela_token=" + appInfo.getToken() : "";
    String tokenId = appInfo.hasCredentials() ? "kaikela_token_id=" + appInfo.getTokenId() : "";
    view.setCookies(url, token, tokenId);
    view.loadPage(url);
  }

  @Override public void checkUrl(String checked) {
    if (checked != null && checked.equals(url)) {
      // the page itself loads again: it must say again that it is loaded
      contentLoaded = false;
    }
  }

  @Override public void onBackKey() {
    view.onBack(contentLoaded);
  }

  @Override public void handleContent(String content) {
    contentLoaded = true;
  }

  /**
   * The message is not read; every call ends the session through UserSession.
   */
  @Override public void handleMessage(String message) {
    UserSession.getInstance().logout(true);
  }

  @Override public String getUrl() {
    return url;
  }

  @Override public void destroy() {
    // A fetch still running from init then finds the view null and does nothing.
    view = null;
  }
}
