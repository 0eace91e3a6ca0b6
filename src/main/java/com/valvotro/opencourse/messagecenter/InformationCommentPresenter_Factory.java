/*
 * Builds InformationCommentPresenter for Dagger in two steps: the view from its provider goes to
 * the constructor, and the MessageManager is then written into the new instance through the
 * members injector. Each get() call asks both providers again.
 */
package com.valvotro.opencourse.messagecenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InformationCommentPresenter_Factory implements Factory<InformationCommentPresenter> {
  private final Provider<InformationCommentContract.IView> iViewProvider;

  private final Provider<MessageManager> mMessageManagerProvider;

  public InformationCommentPresenter_Factory(
      Provider<InformationCommentContract.IView> iViewProvider,
      Provider<MessageManager> mMessageManagerProvider) {  
    this.iViewProvider = iViewProvider;
    this.mMessageManagerProvider = mMessageManagerProvider;
  }

  @Override
  public InformationCommentPresenter get() {    
    // Field injection has to follow construction, because mMessageManager is set on the existing
    // instance and is not a constructor argument.
    InformationCommentPresenter instance = new InformationCommentPresenter(iViewProvider.get());
    InformationCommentPresenter_MembersInjector.injectMMessageManager(instance, mMessageManagerProvider.get());
    return instance;
  }

  public static Factory<InformationCommentPresenter> create(
      Provider<InformationCommentContract.IView> iViewProvider,
      Provider<MessageManager> mMessageManagerProvider) {  
    return new InformationCommentPresenter_Factory(iViewProvider, mMessageManagerProvider);
  }

  /**
   * Proxies {@link InformationCommentPresenter#InformationCommentPresenter(InformationCommentContract.IView)}.
   */
  public static InformationCommentPresenter newInformationCommentPresenter(InformationCommentContract.IView iView) {  
    // Uses only the constructor, so mMessageManager is left unset here.
    return new InformationCommentPresenter(iView);
  }
}
