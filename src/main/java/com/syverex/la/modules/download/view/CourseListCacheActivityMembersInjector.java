/*
 * Fills a CourseListCacheActivity's presenter fields from Dagger providers. injectMembers
 * delegates to injectActivity. That method first hands the dispatching fragment injector to two
 * base-class helpers, then assigns four presenters through the static setters. Each provider's
 * get() runs once per field on every injection.
 */
package com.syverex.la.modules.download.view;

import android.support.v4.app.Fragment;

import com.syverex.la.allaboutplay.psytrainingdetail.TrainingDetailPresenter;
import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;
import com.syverex.la.modules.download.inject.CacheDownGoingPresenter;
import com.syverex.la.modules.download.inject.DownloadPresenter;
import com.syverex.la.modules.download.inject.DownloadTaskPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class CourseListCacheActivityMembersInjector implements MembersInjector<CourseListCacheActivity> {
  /**
   * Provider names do not match the fields they fill. This one supplies the activity's presenter
   * field as a CacheDownGoingPresenter. checkPermissionPresenterProvider supplies a
   * DownloadPresenter, playerDownloadPresenterProvider a DownloadTaskPresenter, and
   * psychoMediaDataPresenterProvider a TrainingDetailPresenter.
   */
  private Provider<CacheDownGoingPresenter> downloadPresenterProvider;
  private Provider<DownloadPresenter> checkPermissionPresenterProvider;
  private Provider<DownloadTaskPresenter> playerDownloadPresenterProvider;
  private Provider<TrainingDetailPresenter> psychoMediaDataPresenterProvider;
  private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

  public CourseListCacheActivityMembersInjector(
      Provider<CacheDownGoingPresenter> downloadPresenterProvider,
      Provider<DownloadPresenter> checkPermissionPresenterProvider,
      Provider<DownloadTaskPresenter> playerDownloadPresenterProvider,
      Provider<TrainingDetailPresenter> psychoMediaDataPresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector) {
    this.downloadPresenterProvider = downloadPresenterProvider;
    this.checkPermissionPresenterProvider = checkPermissionPresenterProvider;
    this.playerDownloadPresenterProvider = playerDownloadPresenterProvider;
    this.psychoMediaDataPresenterProvider = psychoMediaDataPresenterProvider;
    this.fragmentInjector = fragmentInjector;
  }

  @Override
  public void injectMembers(CourseListCacheActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(CourseListCacheActivity instance) {
    // fragmentInjector.get() is called separately for each base helper, so whether both receive
    // the same object depends on how that provider is scoped.
    BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, fragmentInjector.get());
    BaseViewInjector.setDispatchingInjector(instance, fragmentInjector.get());
    setPresenter(instance, downloadPresenterProvider.get());
    setCheckPermissionPresenter(instance, checkPermissionPresenterProvider.get());
    setPlayerDownloadPresenter(instance, playerDownloadPresenterProvider.get());
    setPsychoMediaDataPresenter(instance, psychoMediaDataPresenterProvider.get());
  }

  /**
   * The static setters write the activity's fields directly and overwrite any earlier value, so
   * they need no injector instance.
   */
  public static void setPresenter(CourseListCacheActivity instance,
      CacheDownGoingPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void setCheckPermissionPresenter(CourseListCacheActivity instance,
      DownloadPresenter checkPermissionPresenter) {
    instance.checkPermissionPresenter = checkPermissionPresenter;
  }

  public static void setPlayerDownloadPresenter(CourseListCacheActivity instance,
      DownloadTaskPresenter playerDownloadPresenter) {
    instance.playerDownloadPresenter = playerDownloadPresenter;
  }

  public static void setPsychoMediaDataPresenter(CourseListCacheActivity instance,
      TrainingDetailPresenter psychoMediaDataPresenter) {
    instance.psychoMediaDataPresenter = psychoMediaDataPresenter;
  }
}
