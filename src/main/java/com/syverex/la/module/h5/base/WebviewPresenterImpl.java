/*
 * Presenter for the H5 page. For the first load it builds the token cookie strings and, if
 * configured, a tokenized URL. It keeps a map from event names to JS function names, turns events
 * and actions into scripts, and has the view run them through loadUrlSafely, spaced 50 ms apart by
 * a synchronized time slot. It also decides how back presses are handled and reports page URLs to
 * the tracker.
 */
package com.syverex.la.module.h5.base;

import android.text.TextUtils;

import com.syverex.la.framework.AppInfo;
import com.syverex.la.framework.base.BasePresenter2;
import com.syverex.la.framework.helper.AppContext;
import com.syverex.la.kernal.log.Logger;
import com.syverex.la.kernal.mvp.EmptyView;
import com.syverex.la.kernal.util.process.ProcessUtils;
import com.syverex.la.lib.h5.action.JsAction;
import com.syverex.la.lib.h5.script.ScriptBuilder;
import com.syverex.la.module.h5.base.util.UrlTokenUtils;
import com.valvotro.moses.MosesTracker;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Named;

/**
 * @描述 : H5 结合 javascript 进行交互事件处理(即解耦出JS 一些事件)
 */

public class WebviewPresenterImpl extends BasePresenter2<WebviewContract.WebviewView> implements WebviewContract.WebviewPresenter {

  private static final Logger LOG = H5BaseLog.LOG; //获取使用的日志记录器Logger

  @Inject
  @Named("need_set_token_to_url")
  protected boolean setTokenToUrl;  //是否在 url 中加入 Token

  @Inject
  @Named("url")
  @Nullable
  protected String url;  //加载页面地址

  @Inject
  @Named("need_send_back_event")
  protected boolean needSendBackEvent = true; //按返回键事件交互

  /**
   * The earliest time in ms at which the next script may run; -1 lets the first script run at
   * once.
   */
  private long lastEvalTime = -1;
  private Map<String, String> jsCallbacks; //事件名 -> Js 回调函数名

  private boolean hasBackListener = false;

  private String topic = null; //当前统计的页面 url

  @Override
  protected EmptyView getEmptyView() {
    return getDefaultView();
  }

  @Inject
  public WebviewPresenterImpl(WebviewContract.WebviewView view) {
    super(view);
  }

  protected WebviewContract.WebviewView getDefaultView() {
    return WebviewContract.emptyView;
  }

  /**
   * 加载 url 页面
   */
  @Override
  public void loadPage() {

    // A null or empty url skips loading. Without credentials both cookie strings stay empty; with
    // credentials each one is a name=value pair.
    if (!TextUtils.isEmpty(url)) {
      AppInfo appInfo = AppContext.getInstance().appInterface.getAppInfo();
      StringBuilder token = new StringBuilder();
      StringBuilder tokenId = new StringBuilder();
      if (appInfo.hasCredentials()) {
        token.append("kaikela_token")
            .append("=")
            .append(appInfo.getToken());
        tokenId.append("kaikela_token_id").append("=").append(appInfo.getTokenId());
      }
      if (setTokenToUrl) {
        url = UrlTokenUtils.appendToken(url);
      }
      getView().loadUrlWithTokens(url, token.toString(), tokenId.toString());
    }
  }

  /**
   * 注册 Js 事件回调
   * @param event         事件
   * @param callbackName  回调名称[javascript]事件命名
   */
  @Override
  public void registerJsCallback(String event, String callbackName) {
    if (this.jsCallbacks == null) {
      this.jsCallbacks = new HashMap();
    }
    // Null names are ignored, and registering an event again replaces its function name.
    if (event != null && callbackName != null) {
      this.jsCallbacks.put(event, callbackName);
    }
  }

  /**
   * 解除Js事件回调
   * @param event  事件
   */
  @Override
  public void unregisterJsCallback(String event) {
    if (this.jsCallbacks != null) {
      this.jsCallbacks.remove(event);
    }
  }

  /**
   * 把事件发送给 javascript 层已注册的回调
   * @param eventName 事件
   * @param val       事件值
   */
  @Override
  public void dispatchEvent(String eventName, Object val) {
    // Events with no registered callback are only logged. The script payload is a map with
    // eventName and, when val is non-null, args.
    if (this.jsCallbacks == null) {
      LOG.info("callbackHandler is empty,event is not called");
    } else if (!this.jsCallbacks.containsKey(eventName)) {
      LOG.info("not register event ,eventname=%s", new Object[]{eventName});
    } else {
      String jsFun = this.jsCallbacks.get(eventName);
      Map<String, Object> info = new HashMap<>();
      info.put("eventName", eventName);
      if (val != null) {
        info.put("args", val);
      }
      executeProtocol(JsAction.create(jsFun, info));
    }
  }


  /**
   * H5Action协议交互
   */
  @Override
  public boolean executeProtocol(JsAction action) {
    String js = ScriptBuilder.build(action);
    if (js != null) {
      // Scripts of 2048 characters or more are logged and rejected, so 2047 passes and 2048
      // returns false; a null script also returns false.
      if (js.length() < 2048) {
        this.evaluateScript(js);
        return true;
      } else {
        LOG.error("call script error.length>=2048", new Object[0]);
      }
    }
    return false;
  }

  /**
   * 执行javascript脚本,相邻两次执行至少间隔 50ms
   */
  private synchronized void evaluateScript(String js) {
    // Example: a call at 1000 runs at once and sets the slot to 1050. A call at 1010 sees remain
    // 40, is posted for 1050 and moves the slot to 1100. A call at 1020 waits 80 ms and runs at
    // 1100.
    long now = System.currentTimeMillis();
    long remain = this.lastEvalTime - now;
    if (remain <= 0L) {
      this.lastEvalTime = now + 50L;
      getView().loadUrlSafely(js);
    } else {
      this.lastEvalTime = this.lastEvalTime + 50L;
      ProcessUtils.runOnMainThreadDelayed(new Runnable() {
        @Override
        public void run() {
          getView().loadUrlSafely(js);
        }
      }, remain);
    }

  }

  @Override
  public void enableJsBackHandler() {
    hasBackListener = true;  ////如果有后退事件 true
  }

  @Override
  public boolean handleBackPress() {
    boolean result;
    // The JS handler is used only when the page enabled it and back events are allowed. The result
    // then says whether the script was accepted, not whether the page handled the press.
    if (hasBackListener && needSendBackEvent) {
      result = executeProtocol(JsAction.create("JavaScript_HandleNativeBackAction"));
    } else {
      result = getView().onBackPressed();
    }
    return result;
  }

  @Override
  public void subscribeTopic(String subTopic) {
    if (TextUtils.isEmpty(subTopic)) {
      return;
    }
    // On each page start the previous URL is sent before the new one starts being tracked; an
    // empty URL changes nothing.
    if (topic != null) {
      MosesTracker.sendUrl(topic);
    }
    MosesTracker.trackUrl(subTopic);
    topic = subTopic;
  }

  /**
   * onStart and onStop resume and send tracking for the current page, and do nothing until a page
   * has started.
   */
  @Override
  public void onStart() {
    if (TextUtils.isEmpty(topic)) {
      return;
    }
    MosesTracker.trackUrl(topic);
  }

  @Override
  public void onStop() {
    if (TextUtils.isEmpty(topic)) {
      return;
    }
    MosesTracker.sendUrl(topic);
  }
}
