/*
 * Fills a LessonsFragment's injected members. It first sets the dispatching child-fragment
 * injector through the shared base helper, then assigns the presenter to mPresenter. Both values
 * come fresh from their providers on every inject call.
 */
package com.syverex.la.coursedetails.lessons;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class LessonsFragment_MembersInjector implements MembersInjector<LessonsFragment> {
  private Provider<LessonsContract.LessonsPresenterContract> presenterProvider;
  private Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider;

  public LessonsFragment_MembersInjector(
      Provider<LessonsContract.LessonsPresenterContract> presenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider) {
    this.presenterProvider = presenterProvider;
    this.androidInjectorProvider = androidInjectorProvider;
  }

  @Override
  public void injectMembers(LessonsFragment instance) {
    inject(instance);
  }

  /**
   * The dispatching injector is set before the presenter. The presenter provider is asked only
   * after the base injector is in place.
   */
  public void inject(LessonsFragment instance) {
    BaseFragmentMembersInjector.setDispatchingFragmentInjector(instance, androidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes straight into the package-visible field. No null check is made, so the value passed in
   * is exactly what the fragment holds.
   */
  public static void injectPresenter(LessonsFragment instance,
      LessonsContract.LessonsPresenterContract presenter) {
    instance.mPresenter = presenter;
  }
}
