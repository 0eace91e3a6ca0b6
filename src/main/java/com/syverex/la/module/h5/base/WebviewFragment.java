/*
 * Hosts the H5 page in a web view and forwards its events to the injected presenter. createView
 * builds the web view, attaches listeners that onAttach took from the host activity, and exposes
 * each injected bridge handler to JavaScript. afterViewBind then installs the clients and asks the
 * presenter to load the page. The presenter calls back into its view, such as this fragment,
 * through loadUrlWithTokens and loadUrlSafely. The webView field stays null until createView runs,
 * so most methods check it first.
 */
package com.syverex.la.module.h5.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.syverex.la.framework.base.BaseFragment;
import com.syverex.la.kernal.lf.view.ViewInflater.ViewFactory;
import com.syverex.la.kernal.log.Logger;
import com.syverex.la.kernal.util.process.ProcessUtils;
import com.syverex.la.lib.dispatch.handler.ProtocolHandler;
import com.syverex.la.lib.h5.H5Host;
import com.syverex.la.lib.h5.ResultCallback;
import com.syverex.la.lib.h5.StringCallback;
import com.syverex.la.lib.h5.action.JsAction;
import com.syverex.la.lib.h5.view.chooser.FileChooseView;
import com.syverex.la.module.h5.base.impl.FileChooserChromeClient;
import com.syverex.la.module.h5.base.impl.KklWebView;
import com.syverex.la.module.h5.base.impl.KklWebViewClient;
import com.syverex.la.module.h5.base.bridge.AbstractBridgeHandler;
import com.syverex.la.module.h5.base.util.PayIntentResolver;
import com.syverex.la.module.h5.base.util.UrlTokenUtils;
import com.tencent.smtt.sdk.WebView;

import dagger.android.DispatchingAndroidInjector;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Named;

/**
 * @描述 : H5 Fragment 子组件
 */

public class WebviewFragment extends BaseFragment implements ViewFactory, H5Host,
                                                             JsEventCallback, WebviewContract.WebviewView {

  private static final Logger LOG = H5BaseLog.LOG;

  /**
   * Gets the first chance at activity results; if it is null, every result is logged as unhandled.
   */
  @Inject
  @Named("mainPlugin")
  AbstractBridgeHandler webPlugin;

  /**
   * Each key is the name under which its handler is visible to page JavaScript.
   */
  @Inject
  Map<String, AbstractBridgeHandler> pluginMap;

  @Inject
  WebviewContract.WebviewPresenter presenter;

  @Inject
  PayIntentResolver urlParser;

  @Nullable
  @Inject
  FileChooseView fileChooseControl;

  @Inject
  DispatchingAndroidInjector<ProtocolHandler> protocolInstanceInjector;

  KklWebView webView;

  ResultCallback pageListener;

  StringCallback titleListener;

  public DispatchingAndroidInjector<ProtocolHandler> getProtocolInstanceInjector() {
    return protocolInstanceInjector;
  }

  @Inject
  public WebviewFragment() {
  }

  /**
   * The id argument is not used. Listeners are attached only if onAttach has already found them on
   * the context.
   */
  @Override
  public final View createView(int id) {
    webView = new KklWebView(getContext());
    if (pageListener != null) {
      webView.setWebloadListener(pageListener);
    }
    if (titleListener != null) {
      webView.setOnReceivedTitleListener(titleListener);
    }
    // Each map entry becomes one JS interface named by its key, so no two handlers share a name.
    Iterator<Entry<String, AbstractBridgeHandler>> iterator = pluginMap.entrySet().iterator();
    while (iterator.hasNext()) {
      Entry<String, AbstractBridgeHandler> entry = iterator.next();
      String key = entry.getKey();
      AbstractBridgeHandler plugin = entry.getValue();
      webView.addJavascriptInterface(plugin, key);
    }
    return webView;
  }

  @Override
  public void afterViewBind(View v, Bundle savedInstanceState) {
    FileChooserChromeClient webChromeClient = new FileChooserChromeClient(fileChooseControl);
    webView.setWebChromeClient(webChromeClient);
    // Adds one step to the base client: after the base handling, each page start passes the new
    // URL to the presenter for tracking.
    KklWebViewClient webViewClient = new KklWebViewClient(urlParser) {
      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        presenter.subscribeTopic(url);
      }
    };
    webView.setWebViewClient(webViewClient);
    presenter.loadPage();
  }

  /**
   * Takes the optional load and title listeners from the host; a context that implements neither
   * leaves both null.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof ResultCallback) {
      pageListener = (ResultCallback) context;
    }
    if (context instanceof StringCallback) {
      titleListener = (StringCallback) context;
    }
  }

  @Override
  public void onDestroy() {
    if (webView != null) {
      ViewParent parentView = webView.getParent();
      if (parentView instanceof ViewGroup) {
        ((ViewGroup) parentView).removeView(webView);
      }
      webView.removeAllViews();
      webView.destroy();
    }
    super.onDestroy();
    pageListener = null;
    titleListener = null;
  }

  private String extractHost(String url) {
    String host = null;
    if (url != null) {
      Uri uri = Uri.parse(url);
      if ((host = uri.getAuthority()) == null) {
        host = url;
      }
    }
    return host;
  }

  public boolean reload() {
    if (webView != null) {
      webView.reload();
      return true;
    }
    return false;
  }

  public String getUrl(boolean removeToken) {
    if (webView != null) {
      String url = webView.getUrl();
      if (removeToken) {
        return UrlTokenUtils.removeToken(url);
      }
      return url;
    }
    return null;
  }

  /**
   * 同步 Token 到 Cookie 后加载 url
   */
  @Override
  public void loadUrlWithTokens(String url, String token, String tokenId) {
    // Does nothing without a web view; cookies are synced for the URL's host before the load
    // starts.
    if (webView != null) {
      KklWebView.syncCookies(getActivity(), webView, extractHost(url), token, tokenId);
      loadUrlInView(webView, url);
    }
  }

  /**
   * The presenter runs its scripts through this, possibly off the main thread. Returns true once
   * the load has run or been posted, and false if there is no web view.
   */
  @Override
  public boolean loadUrlSafely(final String url) {
    if (webView != null) {
      if (ProcessUtils.isMainThread()) {
        loadUrlInView(webView, url);
      } else {
        ProcessUtils.runOnMainThread(new Runnable() {

          @Override
          public void run() {
            loadUrlInView(webView, url);
          }
        });
      }
      return true;
    }
    return false;
  }

  /**
   *加载url 页面
   */
  private void loadUrlInView(@NonNull KklWebView mWebView, String url) {
    mWebView.loadUrl(url);
    // Page loads and presenter scripts both pass through here, so each one is logged.
    LOG.warn("start load url:%s", url);
  }

  @Override
  public boolean dispatchCall(JsAction action) {
    return presenter.executeProtocol(action);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The main bridge handler reports whether it owns the request code; a null handler or a false
    // return logs the code.
    if (webPlugin == null || !webPlugin.onActivityResult(requestCode, resultCode, data)) {
      LOG.error("此code无返回对应的协议,code= %d", requestCode);
    }
  }

  @Override
  public void onPause() {
    // JS is told about the pause before the web view itself pauses; onResume follows the same
    // order.
    presenter.dispatchEvent("viewOnPause", null);
    if (webView != null) {
      webView.onPause();
    }
    super.onPause();

  }

  @Override
  public void onResume() {
    presenter.dispatchEvent("viewOnResume", null);
    if (webView != null) {
      webView.onResume();
    }
    super.onResume();
  }

  @Override
  public void registerJsCallback(String event, String callbackName) {
    presenter.registerJsCallback(event, callbackName);
  }

  @Override
  public void unregisterJsCallback(String event) {
    presenter.unregisterJsCallback(event);
  }

  public void enableJsBackHandler() {
    presenter.enableJsBackHandler();
  }

  @Override
  public void sendEvent(String eventName, Object eventValue) {
    presenter.dispatchEvent(eventName, eventValue);
  }

  public boolean handleBackPress() {
    return presenter.handleBackPress();
  }

  /**
   * Stops any load in progress and steps back in web history. Returns false when there is no
   * history or no web view.
   */
  @Override
  public boolean onBackPressed() {
    boolean result = false;
    if (webView != null && webView.canGoBack()) {
      webView.stopLoading();
      webView.goBack();
      result = true;
    }
    return result;
  }

  @Override
  public int getRootLayoutId() {
    return -1;
  }

  @Override
  protected boolean supportEventbus() {
    return true;
  }

  public void onReload(int status) {
    reload();
  }

  /**
   * Sends windowFocusChange with a map such as {hasFocus: true} to any JS callback registered for
   * it.
   */
  public void onWindowFocusChanged(boolean hasFocus) {
    Map valueMap = new HashMap();
    valueMap.put("hasFocus", hasFocus);
    presenter.dispatchEvent("windowFocusChange", valueMap);
  }
}
