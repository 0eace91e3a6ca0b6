/*
 * Fills a PsychoShareFragment's dependencies. injectMembers forwards to injectShareFragment, which
 * first hands the fragment dispatching injector to the base fragment setter and then assigns the
 * share presenter. Both values come from providers read at injection time, so the result depends
 * on how those providers are bound.
 */
package com.syverex.la.psychologicalanalyze.modules.course.lessondetail.fragment.share;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ShareFragmentMembersInjector implements MembersInjector<PsychoShareFragment> {
  private Provider<DispatchingAndroidInjector<Fragment>> androidInjector;
  private Provider<PsychoShareContract.SharePresenter> presenterProvider;

  public ShareFragmentMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjector,
      Provider<PsychoShareContract.SharePresenter> presenterProvider) {
    this.androidInjector = androidInjector;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PsychoShareFragment instance) {
    injectShareFragment(instance);
  }

  public void injectShareFragment(PsychoShareFragment psychoShareFragment) {
    BaseFragmentMembersInjector.setDispatchingFragmentInjector(psychoShareFragment, androidInjector.get());
    setPresenter(psychoShareFragment, presenterProvider.get());
  }

  public static void setPresenter(PsychoShareFragment instance,
      PsychoShareContract.SharePresenter presenter) {
    // Assigns the presenter field directly, replacing any earlier value.
    instance.presenter = presenter;
  }
}
