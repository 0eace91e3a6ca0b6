/*
 * Builds ClassNotificationPresenter instances for Dagger. get constructs the presenter with the
 * view from contextProvider, then sets mMessageManager through
 * ClassNotificationPresenter_MembersInjector, so the field is filled only after the constructor
 * has run. create wraps the two providers, and newClassNotificationPresenter builds a presenter
 * without injecting that field.
 */
package com.valvotro.opencourse.messagecenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassNotificationPresenter_Factory implements Factory<ClassNotificationPresenter> {
  /**
   * Supplies the IView passed to the presenter's constructor.
   */
  private final Provider<ClassNotificationContract.IView> contextProvider;
  private final Provider<MessageManager> mMessageManagerProvider;

  public ClassNotificationPresenter_Factory(
      Provider<ClassNotificationContract.IView> contextProvider,
      Provider<MessageManager> mMessageManagerProvider) {
    this.contextProvider = contextProvider;
    this.mMessageManagerProvider = mMessageManagerProvider;
  }

  @Override
  public ClassNotificationPresenter get() {
    // Each call builds a new presenter and asks both providers for values again.
    ClassNotificationPresenter instance =
        new ClassNotificationPresenter(contextProvider.get());
    ClassNotificationPresenter_MembersInjector.injectMMessageManager(
        instance, mMessageManagerProvider.get());
    return instance;
  }

  public static Factory<ClassNotificationPresenter> create(
      Provider<ClassNotificationContract.IView> contextProvider,
      Provider<MessageManager> mMessageManagerProvider) {
    return new ClassNotificationPresenter_Factory(contextProvider, mMessageManagerProvider);
  }

  /** Proxies {@link ClassNotificationPresenter#ClassNotificationPresenter(ClassNotificationContract.IView)}. */
  public static ClassNotificationPresenter newClassNotificationPresenter(
      ClassNotificationContract.IView iView) {
    return new ClassNotificationPresenter(iView);
  }
}
