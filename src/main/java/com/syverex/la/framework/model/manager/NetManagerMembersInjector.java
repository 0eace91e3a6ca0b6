/*
 * Fills the context field of an existing NetManager. injectMembers reads the provider on each
 * call, and the factory calls the static injectContext directly.
 */
package com.syverex.la.framework.model.manager;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NetManagerMembersInjector implements MembersInjector<NetManager> {
  private Provider<Context> contextProvider;

  public NetManagerMembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(NetManager instance) {
    injectContext(instance, contextProvider.get());
  }

  public static void injectContext(NetManager instance, Context context) {
    instance.context = context;
  }
}
