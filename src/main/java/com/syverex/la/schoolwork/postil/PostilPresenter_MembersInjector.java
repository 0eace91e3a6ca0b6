/*
 * Fills the mBizManager field of an already built PostilShowPresenter. injectMembers fetches the
 * value from the provider each time, while injectBizManager takes it directly.
 */
package com.syverex.la.schoolwork.postil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostilPresenter_MembersInjector implements MembersInjector<PostilShowPresenter> {
  private Provider<PostilBizManager> bizManagerProvider;

  public PostilPresenter_MembersInjector(Provider<PostilBizManager> bizManagerProvider) {
    this.bizManagerProvider = bizManagerProvider;
  }

  @Override
  public void injectMembers(PostilShowPresenter instance) {
    injectBizManager(instance, bizManagerProvider.get());
  }

  public static void injectBizManager(PostilShowPresenter instance, PostilBizManager bizManager) {
    instance.mBizManager = bizManager;
  }
}
