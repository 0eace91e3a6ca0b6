/*
 * Sets the three @Inject fields of FMPlayerService from providers. injectMembers delegates to
 * injectFields, which assigns the player pool, the user manager and the resource repository in
 * that order. The static inject methods set a single field from a value without a provider. The
 * fields are package-visible, which lets this class write them directly.
 */
package com.syverex.la.fm;

import com.syverex.la.framework.model.manager.UserManager;
import com.syverex.la.student.auth.AuthResourceRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

import la.syverex.player.PlayerPool;

public final class FMPlayerServiceMembersInjector implements MembersInjector<FMPlayerService> {
  private Provider<PlayerPool> playerManagerProvider;

  private Provider<UserManager> userManagerProvider;

  private Provider<AuthResourceRepository> resourceManagerProvider;

  public FMPlayerServiceMembersInjector(
      Provider<PlayerPool> playerManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<AuthResourceRepository> resourceManagerProvider) {
    this.playerManagerProvider = playerManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  /**
   * Static factory that behaves the same as the constructor.
   */
  public static MembersInjector<FMPlayerService> create(
      Provider<PlayerPool> playerManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<AuthResourceRepository> resourceManagerProvider) {
    return new FMPlayerServiceMembersInjector(
        playerManagerProvider, userManagerProvider, resourceManagerProvider);
  }

  @Override
  public void injectMembers(FMPlayerService instance) {
    injectFields(instance);
  }

  public void injectFields(FMPlayerService instance) {
    // Each get() is called once per injection, so unscoped providers give each service instance
    // its own objects.
    injectPlayerManager(instance, playerManagerProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectResourceManager(instance, resourceManagerProvider.get());
  }
  
  public static void injectPlayerManager(
      FMPlayerService instance, PlayerPool playerManager) {
    instance.playerManager = playerManager;
  }
  
  public static void injectUserManager(FMPlayerService instance, UserManager userManager) {
    instance.userManager = userManager;
  }
  
  public static void injectResourceManager(
      FMPlayerService instance, AuthResourceRepository resourceManager) {
    instance.resourceManager = resourceManager;
  }
}
