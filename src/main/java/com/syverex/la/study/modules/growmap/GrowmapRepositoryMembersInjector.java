/*
 * Sets the user manager field of an existing GrowmapRepository. The static injectUserManager is
 * shared with GrowmapRepositoryFactory. injectMembers casts its argument, so any other type throws
 * ClassCastException.
 */
package com.syverex.la.study.modules.growmap;

import com.syverex.la.framework.model.manager.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GrowmapRepositoryMembersInjector implements MembersInjector {
  private Provider<UserManager> userManagerProvider;

  public GrowmapRepositoryMembersInjector(Provider<UserManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    injectRepository((GrowmapRepository) instance);
  }

  public void injectRepository(GrowmapRepository instance) {
    injectUserManager(instance, userManagerProvider.get());
  }

  public static void injectUserManager(GrowmapRepository instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
