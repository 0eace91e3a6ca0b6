/*
 * Dagger factory for AppStatusManager. Each get builds a new instance with the no-argument
 * constructor, then sets its context field through the members injector's static helper, using a
 * value taken from the provider on that call.
 */
package com.syverex.la.framework.model.manager;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppStatusManagerFactory implements Factory<AppStatusManager> {
  private final Provider<Context> contextProvider;

  public AppStatusManagerFactory(Provider<Context> contextProvider) {  
    this.contextProvider = contextProvider;
  }

  @Override
  public AppStatusManager get() {  
    AppStatusManager instance = new AppStatusManager();
    AppStatusManagerMembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static Factory<AppStatusManager> create(Provider<Context> contextProvider) {
    return new AppStatusManagerFactory(contextProvider);
  }
}
