/*
 * Fills CourseRankActivity's injected fields. Each injectMembers call sets the fragment
 * dispatching injector, then the base view dispatching injector, then the presenter. One provider
 * serves both dispatching injectors, but get is called once for each, so whether they share one
 * object depends on that provider. The static create and injectPresenter helpers build this
 * injector or set only the presenter.
 */
package com.valvotro.opencourse.homepagemodule.activity;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;
import com.syverex.la.study.modules.course.presenter.RecommendContract;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CourseRankActivity_MembersInjector implements MembersInjector<CourseRankActivity> {
  /**
   * One provider feeds both the fragment injector and the view injector, which is why its name
   * joins the two.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>>
      dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider;

  private final Provider<RecommendContract.RecommendPresenter> presenterProvider;

  public CourseRankActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>>
          dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider,
      Provider<RecommendContract.RecommendPresenter> presenterProvider) {
    this.dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider =
        dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CourseRankActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>>
          dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider,
      Provider<RecommendContract.RecommendPresenter> presenterProvider) {
    return new CourseRankActivity_MembersInjector(
        dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CourseRankActivity instance) {
    BaseActivityMembersInjector.setDispatchingFragmentInjector(
        instance, dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider.get());
    BaseViewInjector.setDispatchingInjector(
        instance, dispatchingAndroidInjectorAndDispatchingFragmentInjectorProvider.get());
    // The presenter must be set before bindView runs, since bindView calls it right away.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      CourseRankActivity instance, RecommendContract.RecommendPresenter presenter) {
    // Writes the field directly through package access, so presenter in the activity cannot be
    // made private.
    instance.presenter = presenter;
  }
}
