/*
 * Builds a new WebviewPresenterImpl on every get. It constructs the presenter with the provided
 * view, then sets the token flag, url and back-event flag through the static setters of
 * WebviewPresenterImplMembersInjector. The four providers are stored at construction and are
 * called only when a presenter is made.
 */
package com.syverex.la.module.h5.base;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @描述 : WebviewPresenterImpl 工厂
 */
public final class WebviewPresenterImplFactory implements Factory<WebviewPresenterImpl> {

  private final Provider<WebviewContract.WebviewView> viewProvider;

  private final Provider<Boolean> tokenFlagProvider;

  private final Provider<String> urlProvider;

  private final Provider<Boolean> needSendProvider;

  public WebviewPresenterImplFactory(Provider<WebviewContract.WebviewView> viewProvider,
                                     Provider<Boolean> tokenFlagProvider, Provider<String> urlProvider,
                                     Provider<Boolean> needSendProvider) {
    this.viewProvider = viewProvider;
    this.tokenFlagProvider = tokenFlagProvider;
    this.urlProvider = urlProvider;
    this.needSendProvider = needSendProvider;
  }

  @Override
  public WebviewPresenterImpl get() {
    return createPresenter();
  }

  public WebviewPresenterImpl createPresenter() {
    WebviewPresenterImpl webviewPresenterImpl = new WebviewPresenterImpl(viewProvider.get());
    // Both flag providers must return non-null values, because each Boolean is unboxed for its
    // setter.
    WebviewPresenterImplMembersInjector.setSetTokenToUrl(webviewPresenterImpl, tokenFlagProvider.get());
    WebviewPresenterImplMembersInjector.setUrl(webviewPresenterImpl, urlProvider.get());
    WebviewPresenterImplMembersInjector.setNeedSendBackEvent(webviewPresenterImpl, needSendProvider.get());
    return webviewPresenterImpl;
  }

  /**
   * Returns a new factory on each call, unlike the shared instances that the service factories
   * return.
   */
  public static Factory<WebviewPresenterImpl> create(
      Provider<WebviewContract.WebviewView> viewProvider,
      Provider<Boolean> tokenProvider, Provider<String> urlProvider,
      Provider<Boolean> sendEvent) {
    return new WebviewPresenterImplFactory(viewProvider,
        tokenProvider,
        urlProvider,
        sendEvent);
  }
}
