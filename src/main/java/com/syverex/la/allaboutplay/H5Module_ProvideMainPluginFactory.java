/*
 * Each get() pulls a host and a dispatcher from the two providers and hands them to
 * H5Module.provideMainPlugin, so every call returns a new JsBridge, null-checked with the quoted
 * message. The dispatcher provider is called on every get(). The JsBridge therefore shares a
 * dispatcher with the other plugins only if that provider returns a scoped instance.
 */
package com.syverex.la.allaboutplay;

import com.syverex.la.lib.dispatch.Dispatcher;
import com.syverex.la.lib.h5.H5Host;
import com.syverex.la.module.h5.base.bridge.AbstractBridgeHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class H5Module_ProvideMainPluginFactory implements Factory<AbstractBridgeHandler> {
  private final Provider<H5Host> hostProvider;
  private final Provider<Dispatcher<String>> dispatcherProvider;

  public H5Module_ProvideMainPluginFactory(Provider<H5Host> hostProvider,
      Provider<Dispatcher<String>> dispatcherProvider) {
    this.hostProvider = hostProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AbstractBridgeHandler get() {
    return Preconditions.checkNotNull(AllAboutPlayModule.H5Module.provideMainPlugin(hostProvider.get(), dispatcherProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AbstractBridgeHandler> create(Provider<H5Host> hostProvider,
      Provider<Dispatcher<String>> dispatcherProvider) {
    return new H5Module_ProvideMainPluginFactory(hostProvider, dispatcherProvider);
  }
}
