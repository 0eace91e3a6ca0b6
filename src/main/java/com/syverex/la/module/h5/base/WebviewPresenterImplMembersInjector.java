/*
 * Sets the three injected fields of an existing WebviewPresenterImpl. injectMembers pulls a value
 * from each provider and passes it to a static setter that writes the field directly.
 * WebviewPresenterImplFactory calls the same setters right after construction.
 */
package com.syverex.la.module.h5.base;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * @描述 : WebviewPresenterImpl 成员注入器
 */

public final class WebviewPresenterImplMembersInjector implements MembersInjector<WebviewPresenterImpl> {

  private Provider<Boolean> tokenFlagProvider;  //是否在 url 中加入 Token

  private Provider<String> urlProvider; //页面地址

  private Provider<Boolean> needSendProvider; //Back事件交互

  public WebviewPresenterImplMembersInjector(
      Provider<Boolean> tokenFlagProvider,
      Provider<String> urlProvider,
      Provider<Boolean> needSendProvider) {
    this.tokenFlagProvider = tokenFlagProvider;
    this.urlProvider = urlProvider;
    this.needSendProvider = needSendProvider;
  }

  @Override
  public void injectMembers(WebviewPresenterImpl instance) {
    injectFields(instance);
  }

  /**
   * Reads fresh values on each call; the flags are unboxed, so their providers must not return
   * null.
   */
  public void injectFields(WebviewPresenterImpl webviewPresenterImpl) {
    setSetTokenToUrl(webviewPresenterImpl, tokenFlagProvider.get());
    setUrl(webviewPresenterImpl, urlProvider.get());
    setNeedSendBackEvent(webviewPresenterImpl, needSendProvider.get());
  }

  public static void setSetTokenToUrl(WebviewPresenterImpl webviewPresenterImpl, boolean tokenFlag) {
    webviewPresenterImpl.setTokenToUrl = tokenFlag;
  }

  public static void setUrl(WebviewPresenterImpl webviewPresenterImpl, String url) {
    webviewPresenterImpl.url = url;
  }

  /**
   * Overwrites the field's default of true.
   */
  public static void setNeedSendBackEvent(WebviewPresenterImpl webviewPresenterImpl,
      boolean needSend) {
    webviewPresenterImpl.needSendBackEvent = needSend;
  }
}
