/*
 * Hosts an X5 web view in a fragment, connects it to JavaScript bridges and hands page events to
 * an injected presenter. onAttach stores any host listeners from the context, and createView
 * applies them only if they are already set. afterViewBind then installs both clients and starts
 * the presenter. Event-bus subscribers and contract callbacks pass straight to the presenter.
 * loadUrl replaces every cookie with the two login cookies for the URL's host before it loads, and
 * onDestroy detaches and destroys the view and drops each listener.
 */
package com.syverex.la.h5;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.syverex.la.framework.base.BaseFragment;
import com.syverex.la.h5.bridge.BannerBridge;
import com.syverex.la.h5.bridge.StudyRankBridge;
import com.syverex.la.h5.bridge.WebBridge;
import com.syverex.la.h5.event.WebContentLoadedEvent;
import com.syverex.la.h5.event.WebMsgEvent;
import com.syverex.la.h5.impl.KklWebview;
import com.syverex.la.h5.impl.WebChromeClientImpl;
import com.syverex.la.h5.impl.WebViewClientImpl;
import com.syverex.la.h5.log.H5Log;
import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.kernal.lf.view.LfViewEvents;
import com.syverex.la.kernal.util.process.ProcessUtils;
import com.syverex.la.lib.h5.H5ContainerHost;
import com.syverex.la.lib.h5.H5HostListener;
import com.syverex.la.lib.h5.H5LibLog;
import com.syverex.la.lib.h5.H5Scheduler;
import com.syverex.la.lib.h5.H5WebFragmentContract;
import com.syverex.la.share.util.ShareUtil;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebView;

import javax.inject.Inject;

import org.simple.eventbus.Subscriber;

@ActivityScope
public class WebviewFragment extends BaseFragment implements WebviewContract.IView, LfViewEvents.Callback, H5WebFragmentContract {
  KklWebview webView;
  @Inject
  WebviewContract.IPresenter presenter;
  @Inject
  H5Scheduler<String> scheduler;
  WebBridge webBridge;
  H5HostListener webLoadListener;
  H5ContainerHost titleListener;

  @Inject
  public WebviewFragment() {
  }

  @Override
  public int getRootLayoutId() {
    return -1;
  }

  @Override
  public final View createView(int rootLayoutId) {
    // A new view is built on each call, so the bridges and listeners below are set again on each
    // new instance.
    webView = new KklWebview(getContext());
    if (this.webLoadListener != null) {
      this.webView.setWebloadListener(this.webLoadListener);
    }

    if (this.titleListener != null) {
      this.webView.setOnReceivedTitleListener(this.titleListener);
    }

    // Only this bridge is kept in a field because onActivityResult and onDestroy use it; the other
    // two bridges live only inside the view.
    this.webBridge = new WebBridge(this.scheduler);
    // Page scripts reach each bridge through the global name given here, so renaming one breaks
    // the scripts that call it.
    this.webView.addJavascriptInterface(this.webBridge, "WebViewBridge");
    StudyRankBridge studyRankBridge = new StudyRankBridge(this.scheduler);
    this.webView.addJavascriptInterface(studyRankBridge, "kklStudyRank");
    BannerBridge bannerBridge = new BannerBridge(this.scheduler);
    this.webView.addJavascriptInterface(bannerBridge, "mstBanner");
    return this.webView;
  }

  @Override
  public void afterViewBind(View contentView, Bundle savedInstanceState) {
    WebChromeClientImpl chromeClient = new WebChromeClientImpl();
    this.webView.setWebChromeClient(chromeClient);
    // The base handling runs first, and then the presenter is told which URL began loading.
    WebViewClientImpl viewClientImpl = new WebViewClientImpl() {
      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        WebviewFragment.this.presenter.onPageStarted(url);
      }
    };
    this.webView.setWebViewClient(viewClientImpl);
    this.presenter.start();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The host may implement either interface, both or neither; a listener it does not provide
    // stays null and is skipped in createView.
    if (context instanceof H5HostListener) {
      this.webLoadListener = (H5HostListener) context;
    }

    if (context instanceof H5ContainerHost) {
      this.titleListener = (H5ContainerHost) context;
    }

  }

  @Override
  public void onDestroy() {
    if (this.webView != null) {
      // The view is taken out of its parent before removeAllViews and destroy, so no parent still
      // holds a destroyed view.
      ViewParent parent = this.webView.getParent();
      if (parent instanceof ViewGroup) {
        ((ViewGroup) parent).removeView(this.webView);
      }

      this.webView.removeAllViews();
      this.webView.destroy();
    }

    this.webBridge = null;
    super.onDestroy();
    this.webLoadListener = null;
    this.titleListener = null;
  }

  @Subscriber(
    tag = "PERSONAL_INFO_CHANGE"
  )
  public void refreshInfo(int code) {
    this.webView.reload();
  }

  /**
   * The first argument is a host from extractHost, not a full URL. Every session and stored cookie
   * is removed before the two given cookies are set. Any exception is printed and swallowed, and
   * nothing happens while the view is null.
   */
  private void syncCookies(String url, String loginCookie, String loginVerifyCookie) {
    if (this.webView != null) {
      try {
        CookieSyncManager.createInstance(this.getActivity());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setAcceptThirdPartyCookies(this.webView, true);
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
        cookieManager.setCookie(url, loginCookie);
        cookieManager.setCookie(url, loginVerifyCookie);
        CookieSyncManager.getInstance().sync();
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }

  }

  private String extractHost(String url) {
    if (url != null) {
      Uri uri = Uri.parse(url);
      String host = uri.getAuthority();
      if (host != null) {
        url = host;
      }
    } else {
      url = null;
    }

    return url;
  }

  /**
   * Shares the page now shown in the view, and does nothing before the view exists.
   */
  public void share(String title, String content) {
    if (this.webView != null) {
      ShareUtil.share(this.getActivity(), title, "", this.webView.getUrl(), content);
    }

  }

  public String getCurrentUrl() {
    return this.webView != null ? this.webView.getUrl() : null;
  }

  @Override
  public void loadUrl(String url, String loginCookie, String loginVerifyCookie) {
    if (this.webView != null) {
      H5Log.LOGGER.debug("start load url:%s", url);
      // Cookies are written before loadUrl so the first request already carries them.
      this.syncCookies(this.extractHost(url), loginCookie, loginVerifyCookie);
      this.webView.loadUrl(url);
    }

  }

  @Override
  public boolean tryLoadUrl(final String url) {
    boolean ret = false;
    if (this.webView != null) {
      ret = true;
      if (ProcessUtils.isMainThread()) {
        this.webView.loadUrl(url);
        H5Log.LOGGER.debug("start load url:%s", url);
      } else {
        // WebView must be driven from the main thread
        ProcessUtils.runOnMainThread(new Runnable() {
          @Override
          public void run() {
            WebviewFragment.this.webView.loadUrl(url);
            H5Log.LOGGER.debug("start load url:%s", url);
          }
        });
      }
    }

    return ret;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    boolean isReturn = true;
    if (this.webBridge != null) {
      // isReturn stays true when there is no bridge or when the bridge reports that it did not
      // handle the request code.
      isReturn = !this.webBridge.handleActivityResult(requestCode, resultCode, data);
    }

    // no bridge handled this request code
    if (isReturn) {
      H5LibLog.LOGGER.warn("此code无返回对应的协议,code= %d", Integer.valueOf(requestCode));
    }

  }

  @Override
  public void onPause() {
    if (this.webView != null) {
      // The view is paused before the fragment's own pause, and onResume below follows the same
      // order.
      this.webView.onPause();
    }

    super.onPause();
  }

  @Override
  public void onResume() {
    if (this.webView != null) {
      this.webView.onResume();
    }

    super.onResume();
  }

  @Subscriber(
    tag = "WebMsgEvent"
  )
  public void onWebMsgEvent(WebMsgEvent event) {
    this.presenter.onWebMsgEvent(event);
  }

  @Override
  public void onJsCallback(String url, String callback) {
    this.presenter.handleJsCallback(url, callback);
  }

  @Override
  public void onPageUrl(String url) {
    this.presenter.handlePageUrl(url);
  }

  @Subscriber(
    tag = "WebContentLoadedEvent"
  )
  public void onWebLaded(WebContentLoadedEvent event) {
    this.presenter.onWebContentLoaded();
  }

  /**
   * Asks the presenter, unlike goBack, which checks the view's own history.
   */
  public boolean canGoBackInPresenter() {
    return this.presenter.canGoBack();
  }

  @Override
  public boolean goBack() {
    boolean result = false;
    if (this.webView != null && this.webView.canGoBack()) {
      // Any load in progress is stopped before going back. The method returns false, with nothing
      // done, when there is no view or no history.
      this.webView.stopLoading();
      this.webView.goBack();
      result = true;
    }

    return result;
  }
}
