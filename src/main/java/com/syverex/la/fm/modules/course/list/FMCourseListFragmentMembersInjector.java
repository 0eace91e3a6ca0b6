/*
 * Injects an FMCourseListFragment with the fragment dispatching injector, through the
 * base-fragment setter, and with its CourseListContract.Presenter. Unlike
 * FmCourseActivityMembersInjector, it sets the dispatching injector in only one slot.
 */
package com.syverex.la.fm.modules.course.list;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class FMCourseListFragmentMembersInjector implements
    MembersInjector {
  private  Provider<DispatchingAndroidInjector<Fragment>> dispatchingInjector;
  
  private  Provider<CourseListContract.Presenter> presenterProvider;

  public FMCourseListFragmentMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingInjector,
      Provider<CourseListContract.Presenter> presenterProvider) {
    this.dispatchingInjector = dispatchingInjector;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers( Object instance) {
    injectFields((FMCourseListFragment) instance);
  }

  /**
   * The base-class field is filled before the presenter, and each provider's get() runs once per
   * injection.
   */
  public void injectFields(FMCourseListFragment instance) {
    BaseFragmentMembersInjector.setDispatchingFragmentInjector(instance, dispatchingInjector.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FMCourseListFragment instance,
      CourseListContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
