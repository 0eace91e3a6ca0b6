/*
 * Holds the page's launch options, filled from the intent extras by
 * WebviewActivityMainPresenter___ParamMemberInjector. It uses them to set up the activity's header
 * and to build the WebviewFragment's arguments.
 */
package com.syverex.la.h5;

import android.content.Intent;
import android.os.Bundle;

import com.syverex.la.framework.base.BasePresenter2;
import com.syverex.la.kernal.mvp.EmptyView;
import com.syverex.la.router.annotation.ParamName;

import javax.inject.Inject;

public class WebviewActivityMainPresenter extends BasePresenter2 implements WebviewContract.Presenter {

  @ParamName(name = "DEFAULT_TITLE") protected String defaultTitle;
  @ParamName(name = "SHOW_HEAD") protected boolean showHeader = false;
  @ParamName(name = "URL") protected String url;
  @ParamName(name = "AUTO_SET_TITLE") protected boolean autoSetTitle = false;
  @ParamName(name = "isFromBroadCast") protected boolean isFromBroadcast = false;
  @ParamName(name = "NEED_SHARE") protected boolean isNeedShare = false;
  /**
   * These two default to true, and IntentBuilder's setters never write them, so they stay true
   * unless they are passed in through withExtras.
   */
  @ParamName(name = "WEBVIEW_NEED_SEND_BACK_EVENT") protected boolean needSendBackEvent = true;
  @ParamName(name = "NEED_TOKEN") protected boolean needSetTokenToUrl = true;

  @Override protected EmptyView getEmptyView() {
    return createDefaultView();
  }

  @Inject public WebviewActivityMainPresenter(WebviewContract.View2 view) {
    super(view);
  }

  protected WebviewContract.View2 createDefaultView() {
    return WebviewContract.EMPTY_VIEW;
  }

  /**
   * The fields above are the intent's extras (WebviewActivity.IntentBuilder), not saved state.
   */
  @Override protected Bundle getParamBundle(Intent intent, Bundle savedInstanceState) {
    return intent.getExtras();
  }

  /**
   * setHeader runs after super.onCreate, so it sees the fields as filled from the extras that
   * getParamBundle returns.
   */
  @Override public void onCreate(Bundle savedInstanceState, Bundle options) {
    super.onCreate(savedInstanceState, options);
    ((WebviewContract.View2) getView()).setHeader(showHeader, defaultTitle, isNeedShare);
  }

  @Override public boolean shouldAutoSetTitle() {
    return autoSetTitle;
  }

  @Override public boolean isFromBroadcast() {
    return isFromBroadcast;
  }

  /**
   * Renames the options to the fragment's lower-case argument keys; for example URL becomes url,
   * and NEED_TOKEN becomes need_set_token_to_url.
   */
  @Override public Bundle buildArguments() {
    Bundle bundle = new Bundle();
    bundle.putString("url", url);
    bundle.putBoolean("need_set_token_to_url", needSetTokenToUrl);
    bundle.putBoolean("need_send_back_event", needSendBackEvent);
    return bundle;
  }
}
