/*
 * Fills the injectable fields of a PsychoLessonDetailActivity. The child fragment dispatcher goes
 * to both base-class setters and the presenter goes into the field named presenter. Values are
 * pulled from the providers only when injectMembers runs.
 */
package com.syverex.la.psychologicalanalyze.modules.course.lessondetail;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PsychoLessonDetailActivityInjector implements MembersInjector<PsychoLessonDetailActivity> {
  private Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private Provider<LessonDetailContract.Presenter> presenterProvider;

  public PsychoLessonDetailActivityInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<LessonDetailContract.Presenter> presenterProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PsychoLessonDetailActivity instance) {
    injectFields(instance);
  }

  public void injectFields(PsychoLessonDetailActivity instance) {
    BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, childFragmentInjectorProvider.get());
    // A second get() on the same provider; whether it returns the same dispatcher as the line
    // above depends on the provider's scope.
    BaseViewInjector.setDispatchingInjector(instance, childFragmentInjectorProvider.get());
    setPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field named presenter, not mPresenter as in the course detail injector; it is
   * static with no null check.
   */
  public static void setPresenter(PsychoLessonDetailActivity instance,
      LessonDetailContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
