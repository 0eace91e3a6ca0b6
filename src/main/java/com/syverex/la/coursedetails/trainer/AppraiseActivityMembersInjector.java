/*
 * Fills an AppraiseActivity's injected members from two providers: the fragment dispatching
 * injector goes into both base-class injector slots, and the presenter goes into the activity's
 * own field. Callers reach it through injectMembers, which casts and delegates to
 * injectAppraiseActivity.
 */
package com.syverex.la.coursedetails.trainer;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AppraiseActivityMembersInjector implements MembersInjector {
  private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private Provider<AppraiseContract.AppraisePresenter> presenterProvider;

  public AppraiseActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<AppraiseContract.AppraisePresenter> presenterProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // The cast means any object that is not an AppraiseActivity fails with ClassCastException
    // before any field is set.
    injectAppraiseActivity((AppraiseActivity) instance);
  }

  public void injectAppraiseActivity(AppraiseActivity instance) {
    BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, fragmentInjectorProvider.get());
    BaseViewInjector.setDispatchingInjector(instance, fragmentInjectorProvider.get());
    setPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so it needs no injector instance; it writes the field directly, so the field must stay
   * visible within this package.
   */
  public static void setPresenter(AppraiseActivity instance, AppraiseContract.AppraisePresenter presenter) {
    instance.presenter = presenter;
  }
}
