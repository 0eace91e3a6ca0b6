/*
 * Writes a Context into FmRepository's package-visible context field. injectMembers and
 * injectContext need the provider passed to the second constructor. The static setContext needs
 * none, and ServiceBuilderFactory uses it.
 */
package com.syverex.la.fm;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceBuilderMembersInjector implements MembersInjector<FmRepository> {
  private Provider<Context> contextProvider;

  public ServiceBuilderMembersInjector() {}

  public ServiceBuilderMembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(FmRepository instance) {
    injectContext(instance);
  }

  public void injectContext(FmRepository instance) {
    setContext(instance, contextProvider.get());
  }

  public static void setContext(FmRepository instance, Context context) {
    instance.context = context;
  }
}
