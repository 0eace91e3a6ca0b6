/*
 * Injects a PsychoPublishShareActivity. injectMembers delegates to injectPublishShareActivity,
 * which passes the fragment dispatching injector to both the base activity setter and the base
 * view setter, then stores the publish presenter. All values come from providers at injection
 * time, and nothing is kept between calls. The presenter field is typed as
 * PsychoPublishPresenterApi, not as a concrete presenter.
 */
package com.syverex.la.psychologicalanalyze.modules.course.lessondetail.publish;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PublishShareActivityMembersInjector implements MembersInjector<PsychoPublishShareActivity> {
  private Provider<DispatchingAndroidInjector<Fragment>> androidInjector;
  private Provider<PsychoPublishContract.PsychoPublishPresenterApi> presenterProvider;

  public PublishShareActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjector,
      Provider<PsychoPublishContract.PsychoPublishPresenterApi> presenterProvider) {
    this.androidInjector = androidInjector;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PsychoPublishShareActivity instance) {
    injectPublishShareActivity(instance);
  }

  public void injectPublishShareActivity(PsychoPublishShareActivity psychoPublishShareActivity) {
    // The dispatcher provider is read once per setter, so the two base setters each receive
    // whatever their own get() call returns.
    BaseActivityMembersInjector.setDispatchingFragmentInjector(psychoPublishShareActivity, androidInjector.get());
    BaseViewInjector.setDispatchingInjector(psychoPublishShareActivity, androidInjector.get());
    setPresenter(psychoPublishShareActivity, presenterProvider.get());
  }

  public static void setPresenter(PsychoPublishShareActivity instance,
      PsychoPublishContract.PsychoPublishPresenterApi presenter) {
    // Direct field write with no check on presenter.
    instance.presenter = presenter;
  }
}
