/*
 * Sets a presenter's MessageManager field after construction and takes the value from its provider
 * on each injectMembers call. The static method lets the presenter factory do the same with a
 * value it already holds.
 */
package com.valvotro.opencourse.messagecenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InformationCommentPresenter_MembersInjector implements MembersInjector<InformationCommentPresenter> {
  private final Provider<MessageManager> mMessageManagerProvider;

  public InformationCommentPresenter_MembersInjector(Provider<MessageManager> mMessageManagerProvider) {  
    this.mMessageManagerProvider = mMessageManagerProvider;
  }

  public static MembersInjector<InformationCommentPresenter> create(Provider<MessageManager> mMessageManagerProvider) {  
    return new InformationCommentPresenter_MembersInjector(mMessageManagerProvider);
  }

  @Override
  public void injectMembers(InformationCommentPresenter instance) {  
    injectMMessageManager(instance, mMessageManagerProvider.get());
  }

  public static void injectMMessageManager(InformationCommentPresenter instance, MessageManager mMessageManager) {  
    // This is a direct field write, so mMessageManager must stay reachable from this package.
    instance.mMessageManager = mMessageManager;
  }
}
