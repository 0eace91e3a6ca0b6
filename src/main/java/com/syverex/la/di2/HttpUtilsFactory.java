/*
 * Factory for HttpUtils. Each get() resolves the CookieStore from its provider and calls
 * HttpModule.provideHttpUtils, which configures the client with that store. A null client throws
 * NullPointerException with the message below.
 */
package com.syverex.la.di2;

import com.lidroid.xutils.HttpUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.apache.http.client.CookieStore;

public final class HttpUtilsFactory implements Factory<HttpUtils> {
  private final HttpModule module;

  private final Provider<CookieStore> cookieStoreProvider;

  public HttpUtilsFactory(HttpModule module, Provider<CookieStore> cookieStoreProvider) {
    this.module = module;
    this.cookieStoreProvider = cookieStoreProvider;
  }

  @Override
  public HttpUtils get() {
    return provideHttpUtils();
  }

  /**
   * The cookie store must be resolved before HttpUtils exists, because the module configures it at
   * construction.
   */
  public HttpUtils provideHttpUtils() {
    return Preconditions.checkNotNull(module.provideHttpUtils(cookieStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpUtils> create(HttpModule module, Provider<CookieStore> cookieStoreProvider) {
    return new HttpUtilsFactory(module, cookieStoreProvider);
  }
}
