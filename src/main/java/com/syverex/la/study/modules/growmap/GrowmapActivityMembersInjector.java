/*
 * Fills a GrowmapActivity's injected fields. The fragment injector from one provider is handed to
 * both base-class setters, then the growmap presenter is stored in the activity's presenter field.
 * injectMembers casts without checking, so any other object throws ClassCastException.
 */
package com.syverex.la.study.modules.growmap;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class GrowmapActivityMembersInjector implements MembersInjector {
  private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

  private Provider<GrowmapContract.GrowmapPresenter> presenter;

  public GrowmapActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<GrowmapContract.GrowmapPresenter> presenter) {
    this.fragmentInjector = fragmentInjector;
    this.presenter = presenter;
  }

  @Override
  public void injectMembers(Object instance) {
    injectGrowmapActivity((GrowmapActivity) instance);
  }

  public void injectGrowmapActivity(GrowmapActivity instance) {
    // Each setter asks the provider separately, so each gets whatever that provider returns for
    // its own get() call.
    BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, fragmentInjector.get());
    BaseViewInjector.setDispatchingInjector(instance, fragmentInjector.get());
    setPresenter(instance, presenter.get());
  }

  public static void setPresenter(GrowmapActivity instance, GrowmapContract.GrowmapPresenter presenter) {
    instance.presenter = presenter;
  }
}
