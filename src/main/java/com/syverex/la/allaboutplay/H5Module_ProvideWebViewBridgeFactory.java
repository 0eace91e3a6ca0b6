/*
 * Produces the handler stored under WebViewBridge by passing the mainPlugin handler straight
 * through H5Module.provideWebViewBridge. So get() returns whatever the mainPlugin provider
 * returns, after the non-null check. No new bridge is built here.
 */
package com.syverex.la.allaboutplay;

import com.syverex.la.module.h5.base.bridge.AbstractBridgeHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class H5Module_ProvideWebViewBridgeFactory implements Factory<AbstractBridgeHandler> {
  private final Provider<AbstractBridgeHandler> mainPluginProvider;

  public H5Module_ProvideWebViewBridgeFactory(Provider<AbstractBridgeHandler> mainPluginProvider) {
    this.mainPluginProvider = mainPluginProvider;
  }

  @Override
  public AbstractBridgeHandler get() {
    return Preconditions.checkNotNull(AllAboutPlayModule.H5Module.provideWebViewBridge(mainPluginProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AbstractBridgeHandler> create(
      Provider<AbstractBridgeHandler> mainPluginProvider) {
    return new H5Module_ProvideWebViewBridgeFactory(mainPluginProvider);
  }
}
