/*
 * Fills the dependencies of a PsychoAnalyzeTrainingWorkListFragment. Each injectMembers call takes
 * one value from each of three providers and writes it into the fragment: first the dispatching
 * fragment injector, through the BaseFragmentMembersInjector helper, then the list presenter and
 * the finish-status presenter. The two static setters let other code assign a single presenter
 * without holding the providers.
 */
package com.syverex.la.psychologicalanalyze.modules.personal.training.list;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseFragmentMembersInjector;
import com.syverex.la.psychologicalanalyze.modules.personal.training.list.finishstatus.FinishedStatusContract;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PsychoAnalyzeTrainingWorkListFragment_MembersInjector implements MembersInjector<PsychoAnalyzeTrainingWorkListFragment> {
  /**
   * The fields hold providers rather than values, so each injection calls get() again, and the
   * provider decides whether that returns a new object or a shared one.
   */
  private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

  private Provider<PsychoAnalyzeTrainingListContract.Presenter> presenterProvider;

  private Provider<FinishedStatusContract.Presenter> finishStatusPresenterProvider;

  public PsychoAnalyzeTrainingWorkListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<PsychoAnalyzeTrainingListContract.Presenter> presenterProvider,
      Provider<FinishedStatusContract.Presenter> finishStatusPresenterProvider) {
    this.fragmentInjector = fragmentInjector;
    this.presenterProvider = presenterProvider;
    this.finishStatusPresenterProvider = finishStatusPresenterProvider;
  }

  @Override
  public void injectMembers(PsychoAnalyzeTrainingWorkListFragment instance) {
    injectFields(instance);
  }

  public void injectFields(PsychoAnalyzeTrainingWorkListFragment instance) {
    BaseFragmentMembersInjector.setDispatchingFragmentInjector(instance, fragmentInjector.get());
    instance.mPresenter = presenterProvider.get();
    instance.mFinishStatusPresenter = finishStatusPresenterProvider.get();
  }

  /**
   * Sets only mPresenter. The other injected fields on the fragment are left as they are.
   */
  public static void setPresenter(PsychoAnalyzeTrainingWorkListFragment instance,
      PsychoAnalyzeTrainingListContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void setFinishStatusPresenter(PsychoAnalyzeTrainingWorkListFragment instance,
      FinishedStatusContract.Presenter mFinishStatusPresenter) {
    instance.mFinishStatusPresenter = mFinishStatusPresenter;
  }
}
