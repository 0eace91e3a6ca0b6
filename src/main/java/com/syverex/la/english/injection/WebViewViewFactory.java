/*
 * Supplies the web view contract view by passing the WebviewActivityForEnglish from its provider
 * through WebViewModule.provideView.
 */
package com.syverex.la.english.injection;

import com.syverex.la.english.WebViewEnglishContract;
import com.syverex.la.english.WebviewActivityForEnglish;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebViewViewFactory implements Factory<WebViewEnglishContract.WebViewEnglishView> {
  private final Provider<WebviewActivityForEnglish> activityProvider;

  public WebViewViewFactory(Provider<WebviewActivityForEnglish> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public WebViewEnglishContract.WebViewEnglishView get() {
    return createView();
  }

  /**
   * The activity is returned unchanged as the view. A null from the provider makes checkNotNull
   * throw NullPointerException with this message, and each call asks the provider again.
   */
  public WebViewEnglishContract.WebViewEnglishView createView() {
    return Preconditions.checkNotNull(
        WebViewModule.provideView(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WebViewEnglishContract.WebViewEnglishView> create(
      Provider<WebviewActivityForEnglish> activityProvider) {
    return new WebViewViewFactory(activityProvider);
  }
}
