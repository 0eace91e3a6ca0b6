/*
 * Fills the context field of an existing AppStatusManager. injectMembers reads the provider on
 * every call. The factory calls the static injectContext directly, so both paths set the field the
 * same way.
 */
package com.syverex.la.framework.model.manager;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppStatusManagerMembersInjector implements MembersInjector<AppStatusManager> {
  private Provider<Context> contextProvider;

  public AppStatusManagerMembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(AppStatusManager instance) {
    injectContext(instance, contextProvider.get());
  }

  public static void injectContext(AppStatusManager instance, Context context) {
    instance.context = context;
  }
}
