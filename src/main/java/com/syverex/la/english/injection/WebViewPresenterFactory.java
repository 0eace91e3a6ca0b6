/*
 * Supplies the web view presenter interface by passing the WebViewActivityEnglishPresenter from
 * its provider through WebViewModule.providePresenter.
 */
package com.syverex.la.english.injection;

import com.syverex.la.english.WebViewActivityEnglishPresenter;
import com.syverex.la.english.WebViewEnglishContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebViewPresenterFactory implements Factory<WebViewEnglishContract.WebViewEnglishPresenter> {
  private final Provider<WebViewActivityEnglishPresenter> presenterProvider;

  public WebViewPresenterFactory(Provider<WebViewActivityEnglishPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public WebViewEnglishContract.WebViewEnglishPresenter get() {
    return createPresenter();
  }

  /**
   * The module method returns its argument unchanged, so a null can only come from the provider,
   * and then checkNotNull throws NullPointerException with the given message. Nothing is cached;
   * each call asks the provider again.
   */
  public WebViewEnglishContract.WebViewEnglishPresenter createPresenter() {
    return Preconditions.checkNotNull(
        WebViewModule.providePresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WebViewEnglishContract.WebViewEnglishPresenter> create(
      Provider<WebViewActivityEnglishPresenter> presenterProvider) {
    return new WebViewPresenterFactory(presenterProvider);
  }
}
