/*
 * Injects a FmCourseActivity. The fragment dispatching injector goes into both base-class slots,
 * via BaseActivityMembersInjector and BaseViewInjector, and the presenter goes into its presenter
 * field. injectMembers casts its argument, so only FmCourseActivity instances are accepted.
 */
package com.syverex.la.fm.modules.course;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class FmCourseActivityMembersInjector implements MembersInjector {
  private  Provider<DispatchingAndroidInjector<Fragment>> dispatchingInjector;
  
  private  Provider<CourseContract.Presenter> presenterProvider;

  public FmCourseActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingInjector,
      Provider<CourseContract.Presenter> presenterProvider) {
    this.dispatchingInjector = dispatchingInjector;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers( Object instance) {
    injectFields((FmCourseActivity) instance);
  }

  public void injectFields(FmCourseActivity instance) {
    // get() is called separately for each setter, so the two slots hold the same object only if
    // the provider returns the same instance both times.
    BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, dispatchingInjector.get());
    BaseViewInjector.setDispatchingInjector(instance, dispatchingInjector.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FmCourseActivity instance, CourseContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
