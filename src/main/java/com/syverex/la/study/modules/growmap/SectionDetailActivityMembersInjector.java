/*
 * Injects a SectionDetailActivity in three steps: the fragment dispatching injector goes into two
 * base-class slots, and then the screen's presenter is set. The base-class setters run first, so
 * the activity's own presenter field is filled last. Each provider is asked only when injection
 * runs, not when this injector is built.
 */
package com.syverex.la.study.modules.growmap;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SectionDetailActivityMembersInjector
    implements MembersInjector<SectionDetailActivity> {
  private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private Provider<SectionDetailContract.SectionDetailPresenter> sectionDetailPresenterProvider;

  public SectionDetailActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<SectionDetailContract.SectionDetailPresenter> sectionDetailPresenterProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.sectionDetailPresenterProvider = sectionDetailPresenterProvider;
  }

  @Override
  public void injectMembers(SectionDetailActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(SectionDetailActivity instance) {
    // The fragment injector provider is asked twice, once for each base-class setter, so each slot
    // holds whatever its own get() call returned.
    BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, fragmentInjectorProvider.get());
    BaseViewInjector.setDispatchingInjector(instance, fragmentInjectorProvider.get());
    setSectionDetailPresenter(instance, sectionDetailPresenterProvider.get());
  }

  public static void setSectionDetailPresenter(
      SectionDetailActivity instance,
      SectionDetailContract.SectionDetailPresenter sectionDetailPresenter) {
    // This is a plain field write, possible because the activity and this class share the growmap
    // package.
    instance.sectionDetailPresenter = sectionDetailPresenter;
  }
}
