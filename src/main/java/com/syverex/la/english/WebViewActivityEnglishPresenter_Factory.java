/*
 * Creates a new WebViewActivityEnglishPresenter from the view provider on each get(); no fields
 * are injected afterwards.
 */
package com.syverex.la.english;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebViewActivityEnglishPresenter_Factory implements Factory<WebViewActivityEnglishPresenter> {
  private final Provider<WebViewEnglishContract.WebViewEnglishView> viewProvider;

  public WebViewActivityEnglishPresenter_Factory(
      Provider<WebViewEnglishContract.WebViewEnglishView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public WebViewActivityEnglishPresenter get() {
    return new WebViewActivityEnglishPresenter(viewProvider.get());
  }

  public static Factory<WebViewActivityEnglishPresenter> create(
      Provider<WebViewEnglishContract.WebViewEnglishView> viewProvider) {
    return new WebViewActivityEnglishPresenter_Factory(viewProvider);
  }
}
