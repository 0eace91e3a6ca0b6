/*
 * Fills the injected fields of a WebviewActivity that already exists: the two base-class
 * dispatching injectors first, then the main presenter, file chooser, playback callback, resource
 * registry, resource loader and player presenter. Each value is drawn from its own Provider only
 * at injection time, and each static setter writes one activity field directly. injectMembers is
 * the entry point, and the setters can also be called one at a time.
 */
package com.syverex.la.h5;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;
import com.syverex.la.h5.resource.ResourceLoader;
import com.syverex.la.h5.resource.ResourceRegistry;
import com.syverex.la.h5.player.listener.PlaybackCallback;
import com.syverex.la.lib.h5.view.chooser.FileChooseView;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class WebviewActivityMembersInjector implements MembersInjector<WebviewActivity> {
  /**
   * This one provider feeds both base-class setters in injectWebviewActivity.
   */
  private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private Provider<FileChooseView> fileChooseControlProvider;

  private Provider<PlaybackCallback> downloadPlayListenerProvider;

  private Provider<ResourceRegistry> downloadHandlerProvider;

  private Provider<ResourceLoader> downloaderProvider;

  private Provider<PlayerPresenter> playerPresenterProvider;

  private Provider<WebviewContract.Presenter> mainPresenterProvider;

  /**
   * Only the providers are stored here and nothing is resolved yet, so every injection calls get()
   * on each of them again.
   */
  public WebviewActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<FileChooseView> fileChooseControlProvider,
      Provider<PlaybackCallback> downloadPlayListenerProvider,
      Provider<ResourceRegistry> downloadHandlerProvider,
      Provider<ResourceLoader> downloaderProvider,
      Provider<PlayerPresenter> playerPresenterProvider,
      Provider<WebviewContract.Presenter> mainPresenterProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.fileChooseControlProvider = fileChooseControlProvider;
    this.downloadPlayListenerProvider = downloadPlayListenerProvider;
    this.downloadHandlerProvider = downloadHandlerProvider;
    this.downloaderProvider = downloaderProvider;
    this.playerPresenterProvider = playerPresenterProvider;
    this.mainPresenterProvider = mainPresenterProvider;
  }

  @Override
  public void injectMembers(WebviewActivity instance) {
    injectWebviewActivity(instance);
  }

  public void injectWebviewActivity(WebviewActivity instance) {
    // get() is called once for each of these two setters, so the two base injectors share one
    // instance only if the provider returns the same object on every call.
    BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, fragmentInjectorProvider.get());
    BaseViewInjector.setDispatchingInjector(instance, fragmentInjectorProvider.get());
    setMainPresenter(instance, mainPresenterProvider.get());
    setFileChooseControl(instance, fileChooseControlProvider.get());
    setDownloadPlayListener(instance, downloadPlayListenerProvider.get());
    setDownloadHandler(instance, downloadHandlerProvider.get());
    setDownloader(instance, downloaderProvider.get());
    // Nothing is checked for null; each setter assigns whatever its provider returns as it is.
    setPlayerPresenter(instance, playerPresenterProvider.get());
  }

  public static void setMainPresenter(WebviewActivity instance, WebviewContract.Presenter mainPresenter) {
    instance.mainPresenter = mainPresenter;
  }

  public static void setFileChooseControl(WebviewActivity instance, FileChooseView fileChooseControl) {
    instance.fileChooseControl = fileChooseControl;
  }

  public static void setDownloadPlayListener(WebviewActivity instance, PlaybackCallback downloadPlayListener) {
    instance.downloadPlayListener = downloadPlayListener;
  }

  public static void setDownloadHandler(WebviewActivity instance, ResourceRegistry downloadHandler) {
    instance.downloadHandler = downloadHandler;
  }

  public static void setDownloader(WebviewActivity instance, ResourceLoader downloader) {
    instance.downloader = downloader;
  }

  public static void setPlayerPresenter(WebviewActivity instance, PlayerPresenter playerPresenter) {
    instance.playerPresenter = playerPresenter;
  }
}
