/*
 * Dagger factory for NetManager. Each get creates a new instance and then sets its context through
 * the members injector's static helper, using a value taken from the provider on that call.
 */
package com.syverex.la.framework.model.manager;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetManagerFactory implements Factory<NetManager> {
  private final Provider<Context> contextProvider;

  public NetManagerFactory(Provider<Context> contextProvider) {  
    this.contextProvider = contextProvider;
  }

  @Override
  public NetManager get() {  
    NetManager instance = new NetManager();
    NetManagerMembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static Factory<NetManager> create(Provider<Context> contextProvider) {
    return new NetManagerFactory(contextProvider);
  }
}
