/*
 * Creates a new WebviewActivityMainPresenter on every get and passes it the view from its
 * provider; no fields are injected here, because the presenter's options come from the intent.
 */
package com.syverex.la.h5;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebviewActivityMainPresenterFactory implements Factory<WebviewActivityMainPresenter> {
  private final Provider<WebviewContract.View2> viewProvider;

  public WebviewActivityMainPresenterFactory(Provider<WebviewContract.View2> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public WebviewActivityMainPresenter get() {
    return newPresenter();
  }

  public static Factory<WebviewActivityMainPresenter> create(Provider<WebviewContract.View2> viewProvider) {
    return new WebviewActivityMainPresenterFactory(viewProvider);
  }

  public WebviewActivityMainPresenter newPresenter() {
    return new WebviewActivityMainPresenter(viewProvider.get());
  }
}
