/*
 * Turns a page's JSON call into a Callback action and answers with a DispatchResult as JSON.
 * Undecodable input, an empty method and an unknown method each give their own failure code. A
 * params string that fails to decode still runs the call, with an empty Params whose fields are
 * null.
 */
package com.syverex.la.web;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.syverex.la.kernal.lf.facade.JsonFacade;
import com.syverex.la.module.h5.base.impl.KklUrlBean;
import com.syverex.la.module.h5.base.model.DispatchResult;

/**
 * The JS object "WebViewBridge" of BizWebViewActivity: a page calls call({method, params}) with the
 * call names of the newer bridge (ProtocolRegistry) and gets the same result codes.
 */
public class WebViewBridge {

  public interface Callback {
    /**
     * Gets the raw params string of webContentLoaded, not a decoded Params.
     */
    void onContentReady(String content);

    void close();

    void closeWithMessage(String message);

    void showMessage(String message);

    void postRefreshEvent();

    void openFmDetail(String fmId);
  }

  /** The params a call may carry. */
  static class Params {
    String message;
    String fmId;
  }

  private final Callback callback;

  private WebViewBridge(Callback callback) {
    this.callback = callback;
  }

  public static WebViewBridge create(Callback callback) {
    return new WebViewBridge(callback);
  }

  /**
   * WebView calls JavascriptInterface methods on a background thread of its own, so each Callback
   * action here starts off the main thread.
   */
  @JavascriptInterface
  public String call(String json) {
    KklUrlBean bean = null;
    try {
      // Empty input, and a RuntimeException while decoding, both leave bean null, which ends as
      // CODE_DECODE_ERROR.
      bean = TextUtils.isEmpty(json) ? null : JsonFacade.fromJson(json, KklUrlBean.class);
    } catch (RuntimeException e) {
      bean = null;
    }
    DispatchResult result;
    if (bean == null) {
      result = DispatchResult.failure(DispatchResult.CODE_DECODE_ERROR);
    } else if (TextUtils.isEmpty(bean.method)) {
      result = DispatchResult.failure(DispatchResult.CODE_METHOD_IS_EMPTY);
    } else {
      Params params = null;
      try {
        params = TextUtils.isEmpty(bean.params) ? null : JsonFacade.fromJson(bean.params, Params.class);
      } catch (RuntimeException ignored) {
      }
      if (params == null) {
        params = new Params();
      }
      // Set before the switch so every listed method reports success; only the default branch
      // replaces it.
      result = DispatchResult.executeSuccess();
      switch (bean.method) {
        case "quitWebView":
          callback.close();
          break;
        case "quitWebViewWithError":
          callback.closeWithMessage(params.message);
          break;
        case "webContentLoaded":
          callback.onContentReady(bean.params);
          break;
        case "invokeSignIn":
          callback.showMessage(params.message);
          break;
        case "refreshAfterWebViewQuit":
          callback.postRefreshEvent();
          break;
        case "openFmDetail":
          callback.openFmDetail(params.fmId);
          break;
        default:
          result = DispatchResult.failure(DispatchResult.CODE_METHOD_NOT_SUPPORT);
          break;
      }
    }
    return JsonFacade.toJson(result);
  }
}
