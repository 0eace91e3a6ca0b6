/*
 * Dagger factory that creates a new FmRepository on every get() and sets its context through
 * ServiceBuilderMembersInjector.setContext. Nothing is cached, so each call returns a distinct
 * instance that holds the Context the provider currently gives.
 */
package com.syverex.la.fm;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceBuilderFactory implements Factory<FmRepository> {
  private final Provider<Context> contextProvider;

  public ServiceBuilderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FmRepository get() {
    return provideInstance();
  }

  public FmRepository provideInstance() {
    FmRepository instance = new FmRepository();
    ServiceBuilderMembersInjector.setContext(instance, contextProvider.get());
    return instance;
  }

  public static Factory<FmRepository> create(Provider<Context> contextProvider) {
    return new ServiceBuilderFactory(contextProvider);
  }
}
