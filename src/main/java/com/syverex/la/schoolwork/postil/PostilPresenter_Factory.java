/*
 * Builds a PostilShowPresenter. The view from its provider goes to the constructor, and then the
 * biz manager is set on the instance through PostilPresenter_MembersInjector. Every get() makes a
 * new presenter, and create makes a new factory.
 */
package com.syverex.la.schoolwork.postil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostilPresenter_Factory implements Factory<PostilShowPresenter> {
  private final Provider<PostilDetailContract.PostilDetailViewContract> viewProvider;

  private final Provider<PostilBizManager> bizManagerProvider;

  public PostilPresenter_Factory(Provider<PostilDetailContract.PostilDetailViewContract> viewProvider, Provider<PostilBizManager> bizManagerProvider) {
    this.viewProvider = viewProvider;
    this.bizManagerProvider = bizManagerProvider;
  }

  @Override
  public PostilShowPresenter get() {
    PostilShowPresenter instance = new PostilShowPresenter(viewProvider.get());
    // Runs after construction, so mBizManager is still unset while the constructor runs.
    PostilPresenter_MembersInjector.injectBizManager(instance, bizManagerProvider.get());
    return instance;
  }

  public static Factory<PostilShowPresenter> create(Provider<PostilDetailContract.PostilDetailViewContract> viewProvider, Provider<PostilBizManager> bizManagerProvider) {
    return new PostilPresenter_Factory(viewProvider, bizManagerProvider);
  }
}
