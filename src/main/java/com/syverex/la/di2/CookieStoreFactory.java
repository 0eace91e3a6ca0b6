/*
 * Factory for the CookieStore binding. It delegates each get() to HttpModule.provideCookieStore,
 * which also assigns UserState.cookieStore, and rejects a null result with NullPointerException.
 */
package com.syverex.la.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.apache.http.client.CookieStore;

public final class CookieStoreFactory implements Factory<CookieStore> {
  private final HttpModule module;

  public CookieStoreFactory(HttpModule module) {
    this.module = module;
  }

  @Override
  public CookieStore get() {
    return provideCookieStore();
  }

  public CookieStore provideCookieStore() {
    return Preconditions.checkNotNull(module.provideCookieStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CookieStore> create(HttpModule module) {
    return new CookieStoreFactory(module);
  }
}
