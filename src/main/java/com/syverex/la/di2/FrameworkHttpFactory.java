/*
 * Factory for RequestLogger. Each get() delegates to HttpModule.provideFrameworkHttpClient and
 * fails with NullPointerException on a null logger, which HttpModule later adds as an interceptor
 * in debuggable builds.
 */
package com.syverex.la.di2;

import com.syverex.la.framework.http.RequestLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FrameworkHttpFactory implements Factory<RequestLogger> {
  private final HttpModule module;

  public FrameworkHttpFactory(HttpModule module) {
    this.module = module;
  }

  @Override
  public RequestLogger get() {
    return provideFrameworkHttp();
  }

  public RequestLogger provideFrameworkHttp() {
    return Preconditions.checkNotNull(module.provideFrameworkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RequestLogger> create(HttpModule module) {
    return new FrameworkHttpFactory(module);
  }
}
