/*
 * Dagger members injector that fills a CacheDownFinishFragment after construction. The three
 * providers given to the constructor are each read once per injection, and their results are
 * written straight into the fragment. injectMembers is the entry point Dagger calls: it narrows
 * the Object and hands it to injectFields. injectFields sets the base dispatching fragment
 * injector first, then the two presenters. The static setters write package-visible fields
 * directly, so they can also place test doubles without running the providers.
 */
package com.syverex.la.modules.download.view;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseFragmentMembersInjector;
import com.syverex.la.modules.download.inject.DownloadListPresenter;
import com.syverex.la.modules.download.inject.DownloadTaskPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CacheDownFinishFragment_MembersInjector implements MembersInjector {
  private Provider<DownloadTaskPresenter> playerDownloadPresenterProvider;

  private Provider<DownloadListPresenter> dataHandlePresenterProvider;

  private Provider<DispatchingAndroidInjector<Fragment>> dispatchingInjector;

  public CacheDownFinishFragment_MembersInjector(
      Provider<DownloadTaskPresenter> playerDownloadPresenterProvider,
      Provider<DownloadListPresenter> dataHandlePresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingInjector) {
    this.playerDownloadPresenterProvider = playerDownloadPresenterProvider;
    this.dataHandlePresenterProvider = dataHandlePresenterProvider;
    this.dispatchingInjector = dispatchingInjector;
  }

  @Override
  public void injectMembers(Object instance) {
      // Any object that is not a CacheDownFinishFragment fails here with a ClassCastException.
      injectFields((CacheDownFinishFragment) instance);
  }

  public void injectFields(CacheDownFinishFragment instance) {

      BaseFragmentMembersInjector.setDispatchingFragmentInjector(instance, dispatchingInjector.get());
      setPlayerDownloadPresenter(instance, playerDownloadPresenterProvider.get());
      setDataHandlePresenter(instance, dataHandlePresenterProvider.get());
  }

  public static void setPlayerDownloadPresenter(CacheDownFinishFragment instance, DownloadTaskPresenter playerDownloadPresenter) {

      instance.playerDownloadPresenter = playerDownloadPresenter;
  }

  public static void setDataHandlePresenter(CacheDownFinishFragment instance, DownloadListPresenter dataHandlePresenter) {

      instance.dataHandlePresenter = dataHandlePresenter;
  }
}
