/*
 * Sets the mMessageManager field of an existing InformationPraisePresenter from a provider. The
 * static injectMMessageManager is shared with the factory, which calls it right after
 * construction.
 */
package com.valvotro.opencourse.messagecenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InformationPraisePresenter_MembersInjector implements MembersInjector<InformationPraisePresenter> {
  private final Provider<MessageManager> mMessageManagerProvider;

  public InformationPraisePresenter_MembersInjector(Provider<MessageManager> mMessageManagerProvider) {  
    this.mMessageManagerProvider = mMessageManagerProvider;
  }

  public static MembersInjector<InformationPraisePresenter> create(Provider<MessageManager> mMessageManagerProvider) {  
    return new InformationPraisePresenter_MembersInjector(mMessageManagerProvider);
  }

  @Override
  public void injectMembers(InformationPraisePresenter instance) {  
    // The value is requested from the provider on each injection, not stored here.
    injectMMessageManager(instance, mMessageManagerProvider.get());
  }

  public static void injectMMessageManager(InformationPraisePresenter instance, MessageManager mMessageManager) {  
    instance.mMessageManager = mMessageManager;
  }
}
