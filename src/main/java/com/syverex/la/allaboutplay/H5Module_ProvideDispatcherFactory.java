/*
 * Each get() fetches the host and JsonParser from their providers and passes them to
 * H5Module.provideDispatcher, which assembles a new ScriptBridge, and the result is null-checked.
 * The factory holds no instance, so every call builds a fresh dispatcher. Reuse within a fragment
 * depends on the scope applied around this factory.
 */
package com.syverex.la.allaboutplay;

import com.syverex.la.kernal.parse.JsonParser;
import com.syverex.la.lib.dispatch.Dispatcher;
import com.syverex.la.lib.h5.H5Host;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class H5Module_ProvideDispatcherFactory implements Factory<Dispatcher<String>> {
  private final Provider<H5Host> hostProvider;
  private final Provider<JsonParser> contextProvider;

  public H5Module_ProvideDispatcherFactory(Provider<H5Host> hostProvider,
      Provider<JsonParser> contextProvider) {
    this.hostProvider = hostProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public Dispatcher<String> get() {
    return Preconditions.checkNotNull(AllAboutPlayModule.H5Module.provideDispatcher(hostProvider.get(), contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Dispatcher<String>> create(Provider<H5Host> hostProvider,
      Provider<JsonParser> contextProvider) {
    return new H5Module_ProvideDispatcherFactory(hostProvider, contextProvider);
  }
}
