/*
 * Builds a new GrowmapRepository on each get() with the no-argument constructor, then sets its
 * user manager through GrowmapRepositoryMembersInjector.
 */
package com.syverex.la.study.modules.growmap;

import com.syverex.la.framework.model.manager.UserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GrowmapRepositoryFactory implements Factory<GrowmapRepository> {
  private final Provider<UserManager> userManagerProvider;

  @Override
  public GrowmapRepository get() {
    return createRepository();
  }

  public GrowmapRepositoryFactory(Provider<UserManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  public GrowmapRepository createRepository() {
    // Construction does not touch userManager, but the last-subject methods need it to be set by
    // the next line.
    GrowmapRepository instance = new GrowmapRepository();
    GrowmapRepositoryMembersInjector.injectUserManager(instance, userManagerProvider.get());
    return instance;
  }

  public static Factory<GrowmapRepository> create(Provider<UserManager> userManagerProvider) {
    return new GrowmapRepositoryFactory(userManagerProvider);
  }
}
