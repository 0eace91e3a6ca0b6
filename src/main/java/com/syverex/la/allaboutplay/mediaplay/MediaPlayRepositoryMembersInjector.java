/*
 * Fills mResGetter on an existing MediaPlayRepository: injectMembers calls injectFields, which
 * takes one value from authProvider and assigns it through the static injectResGetter.
 * MediaPlayRepositoryFactory uses the same setter.
 */
package com.syverex.la.allaboutplay.mediaplay;

import com.syverex.la.student.auth.AuthResourceRepository;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MediaPlayRepositoryMembersInjector implements MembersInjector<MediaPlayRepository> {
  private Provider<AuthResourceRepository> authProvider;

  public MediaPlayRepositoryMembersInjector(Provider<AuthResourceRepository> authProvider) {
    this.authProvider = authProvider;
  }

  @Override
  public void injectMembers(MediaPlayRepository instance) {
    injectFields(instance);
  }

  public void injectFields(MediaPlayRepository instance) {
    MediaPlayRepositoryMembersInjector.injectResGetter(instance, authProvider.get());
  }

  /**
   * Writes the field directly, which works because both classes are in the same package.
   */
  public static void injectResGetter(MediaPlayRepository instance, AuthResourceRepository resGetter) {
    instance.mResGetter = resGetter;
  }
}
