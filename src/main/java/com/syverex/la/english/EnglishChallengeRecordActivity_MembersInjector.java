/*
 * Injects an EnglishChallengeRecordActivity. The fragment injector is set twice, once through the
 * base activity injector and once through the base view injector, and then the presenter field is
 * set. The fragment injector provider is read separately for each of those two calls, so each base
 * setter receives its own get() result.
 */
package com.syverex.la.english;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class EnglishChallengeRecordActivity_MembersInjector implements MembersInjector<EnglishChallengeRecordActivity> {
  private Provider<EnglishChallengeRecordContract.EnglishChallengeRecordPresenter> presenterProvider;

  private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

  public EnglishChallengeRecordActivity_MembersInjector(
      Provider<EnglishChallengeRecordContract.EnglishChallengeRecordPresenter> presenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector) {
    this.presenterProvider = presenterProvider;
    this.fragmentInjector = fragmentInjector;
  }

  @Override
  public void injectMembers(EnglishChallengeRecordActivity instance) {
    // The base setters run before the activity's own presenter is assigned.
    BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, fragmentInjector.get());
    BaseViewInjector.setDispatchingInjector(instance, fragmentInjector.get());
    setPresenter(instance, presenterProvider.get());
  }

  public static void setPresenter(EnglishChallengeRecordActivity instance, EnglishChallengeRecordContract.EnglishChallengeRecordPresenter presenter) {
    instance.presenter = presenter;
  }
}
