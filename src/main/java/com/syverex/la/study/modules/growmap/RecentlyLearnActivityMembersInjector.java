/*
 * Fills a RecentlyLearnActivity's injected fields. The fragment injector provider feeds both
 * base-class setters, and the recently-learn presenter goes into the activity's presenter field.
 * Base fields are set before the presenter field, and injectMembers casts without checking, so
 * passing another type throws ClassCastException.
 */
package com.syverex.la.study.modules.growmap;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class RecentlyLearnActivityMembersInjector
    implements MembersInjector {
  private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

  private Provider<RecentlyLearnContract.RecentlyLearnPresenter> presenter;

  public RecentlyLearnActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<RecentlyLearnContract.RecentlyLearnPresenter> presenter) {
    this.fragmentInjector = fragmentInjector;
    this.presenter = presenter;
  }

  @Override
  public void injectMembers(Object instance) {
    injectRecentlyLearnActivity((RecentlyLearnActivity) instance);
  }

  public void injectRecentlyLearnActivity(RecentlyLearnActivity instance) {
    // Each base setter calls get() on the same provider separately.
    BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, fragmentInjector.get());
    BaseViewInjector.setDispatchingInjector(instance, fragmentInjector.get());
    setPresenter(instance, presenter.get());
  }

  public static void setPresenter(
      RecentlyLearnActivity instance, RecentlyLearnContract.RecentlyLearnPresenter presenter) {
    instance.presenter = presenter;
  }
}
