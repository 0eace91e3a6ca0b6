/*
 * Factory for the HttpScheduler. It holds four providers matching the parameters of
 * HttpModule.provideHttpDispatcher. On each get() it resolves all four and lets the module
 * assemble an XUtilsHttpClient with a requester and an optional logger. A null scheduler throws
 * NullPointerException.
 */
package com.syverex.la.di2;

import com.syverex.la.framework.http.RequestLogger;
import com.syverex.la.kernal.http.HttpRequester;
import com.syverex.la.kernal.http.HttpScheduler;
import com.syverex.la.kernal.parse.JsonParser;
import com.lidroid.xutils.HttpUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HttpDispatcherFactory implements Factory<HttpScheduler> {
  private final HttpModule module;

  /**
   * Resolving HttpUtils also pulls in the CookieStore, since HttpModule.provideHttpUtils takes it
   * as a parameter.
   */
  private final Provider<HttpUtils> utilsProvider;

  private final Provider<RequestLogger> frameworkHttpProvider;

  private final Provider<HttpRequester> httpConfigProvider;

  private final Provider<JsonParser> dataParserProvider;

  public HttpDispatcherFactory(HttpModule module, Provider<HttpUtils> utilsProvider, Provider<RequestLogger> frameworkHttpProvider, Provider<HttpRequester> httpConfigProvider, Provider<JsonParser> dataParserProvider) {
    this.module = module;
    this.utilsProvider = utilsProvider;
    this.frameworkHttpProvider = frameworkHttpProvider;
    this.httpConfigProvider = httpConfigProvider;
    this.dataParserProvider = dataParserProvider;
  }

  @Override
  public HttpScheduler get() {
    return provideHttpDispatcher();
  }

  public HttpScheduler provideHttpDispatcher() {
    // Arguments are taken in the module method's order: HttpUtils, RequestLogger, HttpRequester,
    // JsonParser. The logger is resolved even in non-debuggable builds, where the module then
    // ignores it.
    return Preconditions.checkNotNull(module.provideHttpDispatcher(utilsProvider.get(), frameworkHttpProvider.get(), httpConfigProvider.get(), dataParserProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpScheduler> create(HttpModule module, Provider<HttpUtils> utilsProvider, Provider<RequestLogger> frameworkHttpProvider, Provider<HttpRequester> httpConfigProvider, Provider<JsonParser> dataParserProvider) {
    return new HttpDispatcherFactory(module, utilsProvider, frameworkHttpProvider, httpConfigProvider, dataParserProvider);
  }
}
