/*
 * Builds a new MediaPlayRepository on each get() and sets its AuthResourceRepository field from
 * authProvider through the members injector's static setter. create wraps a provider in a new
 * factory.
 */
package com.syverex.la.allaboutplay.mediaplay;

import com.syverex.la.student.auth.AuthResourceRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class MediaPlayRepositoryFactory implements Factory<MediaPlayRepository> {
  private final Provider<AuthResourceRepository> authProvider;

  public MediaPlayRepositoryFactory(
      Provider<AuthResourceRepository> authProvider) {
    this.authProvider = authProvider;
  }

  @Override
  public MediaPlayRepository get() {
    // Construction opens the history store before the field is set.
    MediaPlayRepository instance = new MediaPlayRepository();
    MediaPlayRepositoryMembersInjector.injectResGetter(instance, authProvider.get());
    return instance;
  }

  public static Factory<MediaPlayRepository> create(
      Provider<AuthResourceRepository> authProvider) {
    return new MediaPlayRepositoryFactory(authProvider);
  }
}
