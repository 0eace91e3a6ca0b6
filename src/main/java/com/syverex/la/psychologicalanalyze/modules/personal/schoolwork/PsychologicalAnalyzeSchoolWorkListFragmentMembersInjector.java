/*
 * Injects a PsychologicalAnalyzeSchoolWorkListFragment with three dependencies taken from
 * providers: the child fragment injector, the list presenter and the finish-status presenter.
 * injectFragment asks each provider in that order on every call. The child injector goes through
 * BaseFragmentMembersInjector, while the two presenters are written straight into the fragment's
 * package-private fields by static setters that can also be used on their own.
 */
package com.syverex.la.psychologicalanalyze.modules.personal.schoolwork;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseFragmentMembersInjector;
import com.syverex.la.psychologicalanalyze.modules.personal.schoolwork.finishstatus.FinishStatusContract;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PsychologicalAnalyzeSchoolWorkListFragmentMembersInjector implements MembersInjector<PsychologicalAnalyzeSchoolWorkListFragment> {
  private Provider<DispatchingAndroidInjector<Fragment>> mChildInjectorProvider;

  private Provider<PsychologicalAnalyzeSchoolWorkContract.PsychologicalAnalyzeSchoolWorkPresenter> mPresenterProvider;

  private Provider<FinishStatusContract.StatusPresenter> mFinishStatusPresenterProvider;

  public PsychologicalAnalyzeSchoolWorkListFragmentMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mChildInjectorProvider,
      Provider<PsychologicalAnalyzeSchoolWorkContract.PsychologicalAnalyzeSchoolWorkPresenter> mPresenterProvider,
      Provider<FinishStatusContract.StatusPresenter> mFinishStatusPresenterProvider) {
    this.mChildInjectorProvider = mChildInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mFinishStatusPresenterProvider = mFinishStatusPresenterProvider;
  }

  @Override 
  public void injectMembers(PsychologicalAnalyzeSchoolWorkListFragment instance) {  
    injectFragment(instance);
  }

  public void injectFragment(PsychologicalAnalyzeSchoolWorkListFragment instance) {  
    // Goes through BaseFragmentMembersInjector, and the base fragment's part of injection runs
    // before this fragment's own presenters are set.
    BaseFragmentMembersInjector.setDispatchingFragmentInjector(instance, mChildInjectorProvider.get());
    // Each get() asks the provider again, so whether fragments share a presenter instance depends
    // on the provider.
    injectPresenter(instance, mPresenterProvider.get());
    injectFinishStatusPresenter(instance, mFinishStatusPresenterProvider.get());
  }

  public static void injectPresenter(PsychologicalAnalyzeSchoolWorkListFragment instance, PsychologicalAnalyzeSchoolWorkContract.PsychologicalAnalyzeSchoolWorkPresenter mPresenter) {  
    instance.mPresenter = mPresenter;
  }

  public static void injectFinishStatusPresenter(PsychologicalAnalyzeSchoolWorkListFragment instance, FinishStatusContract.StatusPresenter mFinishStatusPresenter) {  
    instance.mFinishStatusPresenter = mFinishStatusPresenter;
  }
}
