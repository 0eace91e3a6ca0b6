/*
 * Fills the injectable fields of a PsychoCourseDetailActivity. The child fragment dispatcher goes
 * to both base-class setters and the presenter goes into mPresenter. Values are pulled from the
 * providers only when injectMembers runs, not when the injector is constructed.
 */
package com.syverex.la.psychologicalanalyze.modules.course.detail;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PsychoCourseDetailActivityMembersInjector implements MembersInjector<PsychoCourseDetailActivity> {
  private Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private Provider<PsychoCourseDetailContract.Presenter> presenterProvider;

  public PsychoCourseDetailActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<PsychoCourseDetailContract.Presenter> presenterProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PsychoCourseDetailActivity instance) {
    injectFields(instance);
  }

  public void injectFields(PsychoCourseDetailActivity instance) {
    // childFragmentInjectorProvider.get() is called once for each base setter; whether both calls
    // yield the same object depends on the provider's scope.
    BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, childFragmentInjectorProvider.get());
    BaseViewInjector.setDispatchingInjector(instance, childFragmentInjectorProvider.get());
    setPresenter(instance, presenterProvider.get());
  }

  /**
   * Static and a plain field write with no null check, so the presenter can be set without an
   * injector instance and a null is stored as given.
   */
  public static void setPresenter(PsychoCourseDetailActivity instance,
      PsychoCourseDetailContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
