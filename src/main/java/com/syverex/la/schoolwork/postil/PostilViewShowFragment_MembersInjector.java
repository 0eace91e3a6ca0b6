/*
 * Fills a PostilViewShowFragment after it is created. The fragment injector is first handed to
 * BaseFragmentMembersInjector, and then the presenter is stored in mPresenter. Both values are
 * taken from their providers on every injection.
 */
package com.syverex.la.schoolwork.postil;

import com.syverex.la.framework.base.BaseFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PostilViewShowFragment_MembersInjector implements MembersInjector<PostilViewShowFragment> {
  private  Provider<PostilDetailContract.PostilDetailPresenter> presenterProvider;

  private  Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> fragmentInjectorProvider;

  public PostilViewShowFragment_MembersInjector(
      Provider<PostilDetailContract.PostilDetailPresenter> presenterProvider,
      Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> fragmentInjectorProvider) {
    this.presenterProvider = presenterProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  @Override
  public void injectMembers(PostilViewShowFragment instance) {
    BaseFragmentMembersInjector.setDispatchingFragmentInjector(instance, fragmentInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The value is assigned straight to the field, which is reachable because both classes share
   * this package.
   */
  public static void injectPresenter(PostilViewShowFragment instance, PostilDetailContract.PostilDetailPresenter presenterProvider) {
    instance.mPresenter = (presenterProvider);
  }
}
