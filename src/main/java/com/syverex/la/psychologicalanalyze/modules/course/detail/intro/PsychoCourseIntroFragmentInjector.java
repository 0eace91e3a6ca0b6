/*
 * Fills the injectable fields of a PsychoCourseIntroFragment. The child fragment dispatcher goes
 * to the base fragment setter and the intro presenter goes into mPresenter. Both providers are
 * read only when injectMembers runs, not at construction.
 */
package com.syverex.la.psychologicalanalyze.modules.course.detail.intro;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PsychoCourseIntroFragmentInjector implements MembersInjector<PsychoCourseIntroFragment> {
  private Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private Provider<IntroContract.Presenter> presenterProvider;

  public PsychoCourseIntroFragmentInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<IntroContract.Presenter> presenterProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PsychoCourseIntroFragment instance) {
    injectFields(instance);
  }

  public void injectFields(PsychoCourseIntroFragment instance) {
    // Only the fragment base setter is called here, with no BaseViewInjector step.
    BaseFragmentMembersInjector.setDispatchingFragmentInjector(instance, childFragmentInjectorProvider.get());
    setPresenter(instance, presenterProvider.get());
  }

  /**
   * Static direct field write with no null check, usable without an injector instance.
   */
  public static void setPresenter(PsychoCourseIntroFragment instance,
      IntroContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
