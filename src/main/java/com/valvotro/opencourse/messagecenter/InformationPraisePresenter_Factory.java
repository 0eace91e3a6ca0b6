/*
 * Creates InformationPraisePresenter objects for dependency injection. get() builds the presenter
 * from the view provider, then sets its mMessageManager field through the members injector, so
 * each call yields a new presenter with both dependencies in place.
 */
package com.valvotro.opencourse.messagecenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InformationPraisePresenter_Factory implements Factory<InformationPraisePresenter> {
  private final Provider<InformationPraiseContract.IView> iViewProvider;

  private final Provider<MessageManager> mMessageManagerProvider;

  public InformationPraisePresenter_Factory(
      Provider<InformationPraiseContract.IView> iViewProvider,
      Provider<MessageManager> mMessageManagerProvider) {  
    this.iViewProvider = iViewProvider;
    this.mMessageManagerProvider = mMessageManagerProvider;
  }

  @Override
  public InformationPraisePresenter get() {    
    InformationPraisePresenter instance = new InformationPraisePresenter(iViewProvider.get());
    // Field injection follows construction, so the constructor itself cannot use mMessageManager.
    InformationPraisePresenter_MembersInjector.injectMMessageManager(instance, mMessageManagerProvider.get());
    return instance;
  }

  public static Factory<InformationPraisePresenter> create(
      Provider<InformationPraiseContract.IView> iViewProvider,
      Provider<MessageManager> mMessageManagerProvider) {  
    return new InformationPraisePresenter_Factory(iViewProvider, mMessageManagerProvider);
  }

  /**
   * Builds with the view only; mMessageManager is left unset and must be injected separately.
   */
  public static InformationPraisePresenter newInformationPraisePresenter(InformationPraiseContract.IView iView) {  
    return new InformationPraisePresenter(iView);
  }
}
