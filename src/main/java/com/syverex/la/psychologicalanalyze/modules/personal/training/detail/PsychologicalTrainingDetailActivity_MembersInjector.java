/*
 * Fills the activity's injected members. injectMembers casts the object and calls
 * injectBaseMembers. That method hands the fragment injector to both base-class setters and then
 * sets mPresenter. The fragment injector provider is asked once for each setter, and the presenter
 * provider is asked once.
 */
package com.syverex.la.psychologicalanalyze.modules.personal.training.detail;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PsychologicalTrainingDetailActivity_MembersInjector
    implements MembersInjector {
  private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
  private Provider<PsyTrainingDetailContract.Presenter> presenterProvider;

  public PsychologicalTrainingDetailActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<PsyTrainingDetailContract.Presenter> presenterProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // Throws ClassCastException for any object that is not a PsychologicalTrainingDetailActivity.
    injectBaseMembers((PsychologicalTrainingDetailActivity) instance);
  }

  public void injectBaseMembers(PsychologicalTrainingDetailActivity instance) {
    BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, fragmentInjectorProvider.get());
    BaseViewInjector.setDispatchingInjector(instance, fragmentInjectorProvider.get());
    injectMPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the package-private mPresenter field directly, so it can be called without an injector
   * instance.
   */
  public static void injectMPresenter(PsychologicalTrainingDetailActivity instance, PsyTrainingDetailContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
