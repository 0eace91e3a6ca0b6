/*
 * get() calls H5Module.provideBannerPlugin with the dispatcher from its provider, so this factory
 * yields a fresh BannerPlugin, the handler H5Module maps under mstBanner. The result is wrapped in
 * the non-null check that throws with the quoted message. create() only stores the dispatcher
 * provider.
 */
package com.syverex.la.allaboutplay;

import com.syverex.la.lib.dispatch.Dispatcher;
import com.syverex.la.module.h5.base.bridge.AbstractBridgeHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class H5Module_ProvideWebViewPluginFactory implements Factory<AbstractBridgeHandler> {
  private final Provider<Dispatcher<String>> dispatcherProvider;

  public H5Module_ProvideWebViewPluginFactory(Provider<Dispatcher<String>> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AbstractBridgeHandler get() {
    return Preconditions.checkNotNull(AllAboutPlayModule.H5Module.provideBannerPlugin(dispatcherProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AbstractBridgeHandler> create(Provider<Dispatcher<String>> dispatcherProvider) {
    return new H5Module_ProvideWebViewPluginFactory(dispatcherProvider);
  }
}
