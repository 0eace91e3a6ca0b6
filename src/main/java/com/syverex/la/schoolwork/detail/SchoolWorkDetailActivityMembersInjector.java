/*
 * Fills the injected fields of a SchoolWorkDetailActivity from three providers. injectMembers
 * hands off to injectFields, which asks each provider for a value on every call. The fragment
 * injector provider is asked twice, once for the base activity setter and once for the base view
 * setter. The presenter and the duration-refresh object are then written straight into the
 * activity's fields through the two static helpers.
 */
package com.syverex.la.schoolwork.detail;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SchoolWorkDetailActivityMembersInjector implements MembersInjector<SchoolWorkDetailActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<SchoolWorkDetailContract.SchoolWorkDetailPresenter> presenterProvider;

  private final Provider<VideoListContract.VideoDurationRefreshView> videoDurationRefreshPresenterProvider;

  public SchoolWorkDetailActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, 
      Provider<SchoolWorkDetailContract.SchoolWorkDetailPresenter> presenterProvider, 
      Provider<VideoListContract.VideoDurationRefreshView> videoDurationRefreshPresenterProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.videoDurationRefreshPresenterProvider = videoDurationRefreshPresenterProvider;
  }

  @Override
  public void injectMembers(SchoolWorkDetailActivity instance) {
    injectFields(instance);
  }

  public void injectFields(SchoolWorkDetailActivity instance) {
    // The two setters each make their own get() call, so they receive the same object only if the
    // provider returns the same one each time.
    BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, fragmentInjectorProvider.get());
    BaseViewInjector.setDispatchingInjector(instance, fragmentInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectVideoDurationRefreshPresenter(instance, videoDurationRefreshPresenterProvider.get());
  }

  /**
   * Being static, this can be called without an injector instance; it only assigns the field and
   * does no null check.
   */
  public static void injectPresenter(SchoolWorkDetailActivity instance,
      SchoolWorkDetailContract.SchoolWorkDetailPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  /**
   * The field mVideoDurationRefreshPresenter is typed as
   * VideoListContract.VideoDurationRefreshView, and that object is stored here as given.
   */
  public static void injectVideoDurationRefreshPresenter(SchoolWorkDetailActivity instance,
      VideoListContract.VideoDurationRefreshView mVideoDurationRefreshPresenter) {
    instance.mVideoDurationRefreshPresenter = mVideoDurationRefreshPresenter;
  }

}
