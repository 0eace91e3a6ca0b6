/*
 * Dagger members injector for the list fragment. It sets the base fragment's dispatching child
 * injector through BaseFragmentMembersInjector, then the presenter field, taking a value from each
 * provider on every injectMembers call. The static injectPresenter assigns a presenter the caller
 * already has.
 */
package com.syverex.la.psychologicalanalyze.modules.common.list;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PsychologicalAnalyzeListFragment_MembersInjector implements MembersInjector<PsychologicalAnalyzeListFragment> {
  private Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider;

  private Provider<PsychologicalAnalyzeListContract.PsychologicalAnalyzeListPresenterContract> presenterProvider;

  public PsychologicalAnalyzeListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider,
      Provider<PsychologicalAnalyzeListContract.PsychologicalAnalyzeListPresenterContract> presenterProvider) {
    this.childInjectorProvider = childInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PsychologicalAnalyzeListFragment instance) {
    BaseFragmentMembersInjector.setDispatchingFragmentInjector(instance, childInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PsychologicalAnalyzeListFragment instance, PsychologicalAnalyzeListContract.PsychologicalAnalyzeListPresenterContract mPresenter) {
    // The field is package-private, so this assignment compiles only from inside the fragment's
    // package.
    instance.mPresenter = mPresenter;
  }
}
