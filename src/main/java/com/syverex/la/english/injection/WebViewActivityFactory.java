/*
 * Supplies the WebviewActivity binding by returning the WebviewActivityForEnglish from its
 * provider through WebViewModule.provideWebView, which upcasts it.
 */
package com.syverex.la.english.injection;

import com.syverex.la.english.WebviewActivityForEnglish;
import com.syverex.la.h5.WebviewActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebViewActivityFactory implements Factory<WebviewActivity> {
  private final Provider<WebviewActivityForEnglish> activityProvider;

  public WebViewActivityFactory(Provider<WebviewActivityForEnglish> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public WebviewActivity get() {
    return createActivity();
  }

  /**
   * Each call asks the provider again; a null activity makes checkNotNull throw
   * NullPointerException with this message.
   */
  public WebviewActivity createActivity() {
    return Preconditions.checkNotNull(
        WebViewModule.provideWebView(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WebviewActivity> create(Provider<WebviewActivityForEnglish> activityProvider) {
    return new WebViewActivityFactory(activityProvider);
  }
}
