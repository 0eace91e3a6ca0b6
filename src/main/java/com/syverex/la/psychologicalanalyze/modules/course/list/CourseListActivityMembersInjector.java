/*
 * Fills a PsychoCourseListActivity after creation. injectCourseListActivity hands the fragment
 * dispatching injector to the base activity setter and to the base view setter, then assigns the
 * course-list presenter through setPresenter. The providers are read at injection time, in that
 * order.
 */
package com.syverex.la.psychologicalanalyze.modules.course.list;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CourseListActivityMembersInjector implements MembersInjector<PsychoCourseListActivity> {
  private Provider<DispatchingAndroidInjector<Fragment>> androidInjector;
  private Provider<PsychoCourseListContract.PsychoCourseListPresenterApi> presenterProvider;

  public CourseListActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjector,
      Provider<PsychoCourseListContract.PsychoCourseListPresenterApi> presenterProvider) {
    this.androidInjector = androidInjector;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PsychoCourseListActivity instance) {
    injectCourseListActivity(instance);
  }

  public void injectCourseListActivity(PsychoCourseListActivity psychoCourseListActivity) {
    BaseActivityMembersInjector.setDispatchingFragmentInjector(psychoCourseListActivity, androidInjector.get());
    // A second, independent get() on the same provider as the line above.
    BaseViewInjector.setDispatchingInjector(psychoCourseListActivity, androidInjector.get());
    setPresenter(psychoCourseListActivity, presenterProvider.get());
  }

  public static void setPresenter(PsychoCourseListActivity instance,
      PsychoCourseListContract.PsychoCourseListPresenterApi presenter) {
    // The field takes the PsychoCourseListPresenterApi interface type, so any binding of that
    // interface fits.
    instance.presenter = presenter;
  }
}
