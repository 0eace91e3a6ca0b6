/*
 * Dagger members injector for the container activity. injectActivity passes a fragment
 * DispatchingAndroidInjector to BaseActivityMembersInjector and to BaseViewInjector, then stores
 * the presenter. injectMembers just runs that sequence on the given instance.
 */
package com.syverex.la.psychologicalanalyze.modules.common.container;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PsychologicalAnalyzeContainerActivity_MembersInjector implements MembersInjector<PsychologicalAnalyzeContainerActivity> {
  private Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider;

  private Provider<PsychologicalAnalyzeContainerContract.Presenter> presenterProvider;

  public PsychologicalAnalyzeContainerActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<PsychologicalAnalyzeContainerContract.Presenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PsychologicalAnalyzeContainerActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(PsychologicalAnalyzeContainerActivity instance) {
    // Each of the two setters gets the result of its own androidInjectorProvider.get() call.
    BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, androidInjectorProvider.get());
    BaseViewInjector.setDispatchingInjector(instance, androidInjectorProvider.get());
    // The presenter is set last, after both dispatching injectors.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so the presenter field can be set without a members injector instance.
   */
  public static void injectPresenter(
      PsychologicalAnalyzeContainerActivity instance,
      PsychologicalAnalyzeContainerContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
