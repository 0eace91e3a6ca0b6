/*
 * Supplies an AbstractBridgeHandler by passing the Dispatcher of strings from its provider to the
 * static H5Module.provideStudyRankPlugin. No module instance is held, and each get builds the
 * result again.
 */
package com.syverex.la.allaboutplay;

import com.syverex.la.lib.dispatch.Dispatcher;
import com.syverex.la.module.h5.base.bridge.AbstractBridgeHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayH5ServiceFactory implements Factory<AbstractBridgeHandler> {
  private final Provider<Dispatcher<String>> provider;

  public PlayH5ServiceFactory(Provider<Dispatcher<String>> provider) {
    this.provider = provider;
  }

  @Override
  public AbstractBridgeHandler get() {
    return provide();
  }

  public AbstractBridgeHandler provide() {
    // A null handler from the static method fails here with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(AllAboutPlayModule.H5Module.provideStudyRankPlugin(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AbstractBridgeHandler> create(Provider<Dispatcher<String>> provider) {
    return new PlayH5ServiceFactory(provider);
  }
}
