/*
 * Injects an EnglishExamLoadingFragment. The fragment injector goes in through the base
 * fragment-dialog injector, then the presenter field is set. Unlike the activity injectors in this
 * package, there is no base view injector call.
 */
package com.syverex.la.english;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseFragmentDialogMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class EnglishExamLoadingFragment_MembersInjector implements MembersInjector<EnglishExamLoadingFragment> {
  private Provider<EnglishExamLoadingContract.EnglishExamLoadingPresenterContract> presenterProvider;

  private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

  public EnglishExamLoadingFragment_MembersInjector(
      Provider<EnglishExamLoadingContract.EnglishExamLoadingPresenterContract> presenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector) {
    this.presenterProvider = presenterProvider;
    this.fragmentInjector = fragmentInjector;
  }

  @Override
  public void injectMembers(EnglishExamLoadingFragment instance) {
    BaseFragmentDialogMembersInjector.setDispatchingFragmentInjector(instance, fragmentInjector.get());
    // The presenter is set only after the base setter has run.
    setPresenter(instance, presenterProvider.get());
  }

  public static void setPresenter(EnglishExamLoadingFragment instance,
      EnglishExamLoadingContract.EnglishExamLoadingPresenterContract presenter) {
    instance.presenter = presenter;
  }
}
