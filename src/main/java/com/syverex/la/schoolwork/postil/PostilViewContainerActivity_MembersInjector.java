/*
 * Fills a PostilViewContainerActivity after it is created. It hands the Fragment injector to the
 * two base setters first and then stores the presenter in mPresenter.
 */
package com.syverex.la.schoolwork.postil;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PostilViewContainerActivity_MembersInjector implements MembersInjector<PostilViewContainerActivity> {
  private  Provider<PostilContract.PostilDetailView> presenterProvider;

  private  Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public PostilViewContainerActivity_MembersInjector(
      Provider<PostilContract.PostilDetailView> presenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    this.presenterProvider = presenterProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  @Override
  public void injectMembers(PostilViewContainerActivity instance) {
    // get() is called once for each setter, so the two setters receive whatever the provider
    // returns on each call, which need not be the same instance.
    BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, fragmentInjectorProvider.get());
    BaseViewInjector.setDispatchingInjector(instance, fragmentInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The second parameter holds a PostilContract.PostilDetailView value, which is stored as it is
   * in mPresenter.
   */
  public static void injectPresenter(PostilViewContainerActivity instance, PostilContract.PostilDetailView presenterProvider) {
    instance.mPresenter = (presenterProvider);
  }
}
