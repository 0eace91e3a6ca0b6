/*
 * Assigns the presenter's injected mMessageManager field from a Provider, either through
 * injectMembers or through the static injectMMessageManager, which
 * ClassNotificationPresenter_Factory calls directly after it constructs a presenter.
 */
package com.valvotro.opencourse.messagecenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassNotificationPresenter_MembersInjector
    implements MembersInjector<ClassNotificationPresenter> {
  private final Provider<MessageManager> mMessageManagerProvider;

  public ClassNotificationPresenter_MembersInjector(
      Provider<MessageManager> mMessageManagerProvider) {
    this.mMessageManagerProvider = mMessageManagerProvider;
  }

  public static MembersInjector<ClassNotificationPresenter> create(
      Provider<MessageManager> mMessageManagerProvider) {
    return new ClassNotificationPresenter_MembersInjector(mMessageManagerProvider);
  }

  @Override
  public void injectMembers(ClassNotificationPresenter instance) {
    // Asks the provider for a value on every call.
    injectMMessageManager(instance, mMessageManagerProvider.get());
  }

  public static void injectMMessageManager(
      ClassNotificationPresenter instance, MessageManager mMessageManager) {
    // A direct field write, so mMessageManager must stay visible within the package.
    instance.mMessageManager = mMessageManager;
  }
}
