/*
 * Factory for HttpRequester. Each get() returns HttpModule.provideHttpManager, which builds an
 * HttpResponseCache from AppContext, and throws NullPointerException on null.
 */
package com.syverex.la.di2;

import com.syverex.la.kernal.http.HttpRequester;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HttpManagerFactory implements Factory<HttpRequester> {
  private final HttpModule module;

  public HttpManagerFactory(HttpModule module) {
    this.module = module;
  }

  @Override
  public HttpRequester get() {
    return provideHttpManager();
  }

  public HttpRequester provideHttpManager() {
    return Preconditions.checkNotNull(module.provideHttpManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpRequester> create(HttpModule module) {
    return new HttpManagerFactory(module);
  }
}
