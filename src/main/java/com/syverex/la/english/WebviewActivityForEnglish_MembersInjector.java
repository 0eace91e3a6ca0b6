/*
 * Injects a WebviewActivityForEnglish in layers. First come the base activity and base view
 * fragment injectors, then six web view dependencies through WebviewActivityMembersInjector, and
 * last the English presenter field. Field names here do not follow the setter names, so
 * injectMembers is the reference: h5Presenter sets the main presenter, webViewCallback the file
 * chooser, playerProvider the download play listener, h5ControllerProvider the downloader,
 * dialogProvider the download handler and h5ServiceProvider the player presenter. Each provider is
 * read once per call, except the fragment injector, which is read twice.
 */
package com.syverex.la.english;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;
import com.syverex.la.h5.WebviewActivityMembersInjector;
import com.syverex.la.h5.WebviewContract;
import com.syverex.la.h5.PlayerPresenter;
import com.syverex.la.h5.resource.ResourceLoader;
import com.syverex.la.h5.resource.ResourceRegistry;
import com.syverex.la.h5.player.listener.PlaybackCallback;
import com.syverex.la.lib.h5.view.chooser.FileChooseView;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class WebviewActivityForEnglish_MembersInjector implements MembersInjector<WebviewActivityForEnglish> {
  private Provider<WebViewEnglishContract.WebViewEnglishPresenter> presenterProvider;

  private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

  private Provider<WebviewContract.Presenter> h5Presenter;

  private Provider<FileChooseView> webViewCallback;

  private Provider<PlaybackCallback> playerProvider;

  private Provider<ResourceLoader> h5ControllerProvider;

  private Provider<ResourceRegistry> dialogProvider;

  private Provider<PlayerPresenter> h5ServiceProvider;

  /**
   * Only stores the providers; none is read until injectMembers runs.
   */
  public WebviewActivityForEnglish_MembersInjector(
      Provider<WebViewEnglishContract.WebViewEnglishPresenter> presenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<WebviewContract.Presenter> h5Presenter,
      Provider<FileChooseView> webViewCallback,
      Provider<PlaybackCallback> playerProvider,
      Provider<ResourceLoader> h5ControllerProvider,
      Provider<ResourceRegistry> dialogProvider,
      Provider<PlayerPresenter> h5ServiceProvider) {
    this.presenterProvider = presenterProvider;
    this.fragmentInjector = fragmentInjector;
    this.h5Presenter = h5Presenter;
    this.webViewCallback = webViewCallback;
    this.playerProvider = playerProvider;
    this.h5ControllerProvider = h5ControllerProvider;
    this.dialogProvider = dialogProvider;
    this.h5ServiceProvider = h5ServiceProvider;
  }

  @Override
  public void injectMembers(WebviewActivityForEnglish instance) {
    // The base injectors run before the web view setters, and the English presenter is set last,
    // after all shared web view dependencies are in place.
    BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, fragmentInjector.get());
    BaseViewInjector.setDispatchingInjector(instance, fragmentInjector.get());
    WebviewActivityMembersInjector.setMainPresenter(instance, h5Presenter.get());
    WebviewActivityMembersInjector.setFileChooseControl(instance, webViewCallback.get());
    WebviewActivityMembersInjector.setDownloadPlayListener(instance, playerProvider.get());
    WebviewActivityMembersInjector.setDownloader(instance, h5ControllerProvider.get());
    WebviewActivityMembersInjector.setDownloadHandler(instance, dialogProvider.get());
    WebviewActivityMembersInjector.setPlayerPresenter(instance, h5ServiceProvider.get());
    setEnglishPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the package-visible englishPresenter field directly, with no null check.
   */
  public static void setEnglishPresenter(WebviewActivityForEnglish instance, WebViewEnglishContract.WebViewEnglishPresenter englishPresenter) {
    instance.englishPresenter = englishPresenter;
  }
}
