/*
 * Fills the dependency fields of a PsychoAppraiseActivity once it exists. injectMembers forwards
 * to injectAppraiseActivity, which takes the fragment dispatching injector and the appraise
 * presenter from the two providers. It writes them into the activity through the base-class
 * setters and the static setPresenter. Nothing is cached here, so each injection asks the
 * providers again.
 */
package com.syverex.la.psychologicalanalyze.modules.course.lessondetail.appraise;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AppraiseActivityMembersInjector implements MembersInjector<PsychoAppraiseActivity> {
  private Provider<DispatchingAndroidInjector<Fragment>> androidInjector;
  private Provider<PsychoAppraiseContract.Presenter> presenterProvider;

  public AppraiseActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjector,
      Provider<PsychoAppraiseContract.Presenter> presenterProvider) {
    this.androidInjector = androidInjector;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PsychoAppraiseActivity instance) {
    injectAppraiseActivity(instance);
  }

  public void injectAppraiseActivity(PsychoAppraiseActivity psychoAppraiseActivity) {
    // The dispatcher is requested separately for each of the two base-class setters, so whether
    // both get one object depends on how the provider is bound. The presenter is set last.
    BaseActivityMembersInjector.setDispatchingFragmentInjector(psychoAppraiseActivity, androidInjector.get());
    BaseViewInjector.setDispatchingInjector(psychoAppraiseActivity, androidInjector.get());
    setPresenter(psychoAppraiseActivity, presenterProvider.get());
  }

  /**
   * Static so the field can be assigned without an injector instance. It writes the presenter
   * field directly and passes null through unchanged.
   */
  public static void setPresenter(PsychoAppraiseActivity instance, PsychoAppraiseContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
