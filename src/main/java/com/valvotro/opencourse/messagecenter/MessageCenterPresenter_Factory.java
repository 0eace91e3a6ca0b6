package com.valvotro.opencourse.messagecenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new presenter and then sets its mMessageManager field.
 */
public final class MessageCenterPresenter_Factory implements Factory<MessageCenterPresenter> {
  private final Provider<MessageCenterContract.IView> iViewProvider;
  private final Provider<MessageManager> mMessageManagerProvider;

  public MessageCenterPresenter_Factory(
      Provider<MessageCenterContract.IView> iViewProvider,
      Provider<MessageManager> mMessageManagerProvider) {
    this.iViewProvider = iViewProvider;
    this.mMessageManagerProvider = mMessageManagerProvider;
  }

  @Override
  public MessageCenterPresenter get() {
    MessageCenterPresenter instance = new MessageCenterPresenter(iViewProvider.get());
    instance.mMessageManager = mMessageManagerProvider.get();
    return instance;
  }

  public static Factory<MessageCenterPresenter> create(
      Provider<MessageCenterContract.IView> iViewProvider,
      Provider<MessageManager> mMessageManagerProvider) {
    return new MessageCenterPresenter_Factory(iViewProvider, mMessageManagerProvider);
  }
}
