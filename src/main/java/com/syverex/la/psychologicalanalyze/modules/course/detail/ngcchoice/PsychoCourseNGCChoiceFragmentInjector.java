/*
 * Fills the injectable fields of a PsychoCourseNGCChoiceFragment. The child fragment dispatcher
 * goes to the base fragment setter and the choice presenter goes into mPresenter. Both providers
 * are read only when injectMembers runs.
 */
package com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PsychoCourseNGCChoiceFragmentInjector implements MembersInjector<PsychoCourseNGCChoiceFragment> {
  private Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private Provider<NgcChoiceContract.NgcChoicePresenter> presenterProvider;

  public PsychoCourseNGCChoiceFragmentInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<NgcChoiceContract.NgcChoicePresenter> presenterProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PsychoCourseNGCChoiceFragment instance) {
    injectFields(instance);
  }

  public void injectFields(PsychoCourseNGCChoiceFragment instance) {
    // Only the fragment base setter is called, with no BaseViewInjector step as in the activity
    // injectors.
    BaseFragmentMembersInjector.setDispatchingFragmentInjector(instance, childFragmentInjectorProvider.get());
    setPresenter(instance, presenterProvider.get());
  }

  /**
   * Static direct field write with no null check, so a caller holding a presenter can set it
   * without this injector.
   */
  public static void setPresenter(PsychoCourseNGCChoiceFragment instance,
      NgcChoiceContract.NgcChoicePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
