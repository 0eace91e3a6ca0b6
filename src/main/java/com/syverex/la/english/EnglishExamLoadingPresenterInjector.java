/*
 * Fills seven fields of an EnglishExamLoadingPresenter from seven javax.inject Providers, as a
 * Dagger MembersInjector. The constructor only stores the providers. injectMembers casts the raw
 * Object and passes it to injectFields, which calls get() on each provider once and assigns each
 * result through a matching static setter. Each static setter writes one presenter field directly,
 * so those fields must be reachable from this package, and other code can call a setter on its
 * own.
 */
package com.syverex.la.english;

import com.syverex.la.english.model.cache.TestPaperModel;
import com.syverex.la.h5.resource.ResourceLoader;
import com.syverex.la.h5.resource.ResourceRegistry;
import com.syverex.la.h5.player.PlayerManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnglishExamLoadingPresenterInjector implements MembersInjector {
  private Provider<String> testPagerIdProvider;

  private Provider<String> titleProvider;

  private Provider<Boolean> finishActivityOnBackProvider;

  private Provider<PlayerManager> playerManagerProvider;

  private Provider<TestPaperModel> englishManagerProvider;

  private Provider<ResourceRegistry> resourceDownloadHandlerProvider;

  private Provider<ResourceLoader> downloaderProvider;

  public EnglishExamLoadingPresenterInjector(
      Provider<String> testPagerIdProvider,
      Provider<String> titleProvider,
      Provider<Boolean> finishActivityOnBackProvider,
      Provider<PlayerManager> playerManagerProvider,
      Provider<TestPaperModel> englishManagerProvider,
      Provider<ResourceRegistry> resourceDownloadHandlerProvider,
      Provider<ResourceLoader> downloaderProvider) {
    this.testPagerIdProvider = testPagerIdProvider;
    this.titleProvider = titleProvider;
    this.finishActivityOnBackProvider = finishActivityOnBackProvider;
    this.playerManagerProvider = playerManagerProvider;
    this.englishManagerProvider = englishManagerProvider;
    this.resourceDownloadHandlerProvider = resourceDownloadHandlerProvider;
    this.downloaderProvider = downloaderProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // MembersInjector is used as a raw type, so any Object can be passed in; anything that is not
    // an EnglishExamLoadingPresenter throws ClassCastException here.
    injectFields((EnglishExamLoadingPresenter) instance);
  }

  public void injectFields(EnglishExamLoadingPresenter instance) {
    // The providers are read in a fixed order, one get() each per call. If a later get() throws,
    // the fields assigned before it stay set.
    injectTestPagerId(instance, testPagerIdProvider.get());
    injectTitle(instance, titleProvider.get());
    // The Boolean from the provider is unboxed to match injectFinishActivityOnBack's boolean
    // parameter, so a null from this provider throws NullPointerException.
    injectFinishActivityOnBack(instance, finishActivityOnBackProvider.get());
    injectPlayerManager(instance, playerManagerProvider.get());
    injectEnglishManager(instance, englishManagerProvider.get());
    injectResourceDownloadHandler(instance, resourceDownloadHandlerProvider.get());
    injectDownloader(instance, downloaderProvider.get());
  }

  public static void injectTestPagerId(EnglishExamLoadingPresenter instance, String testPagerId) {
    instance.testPagerId = testPagerId;
  }

  public static void injectTitle(EnglishExamLoadingPresenter instance, String title) {
    instance.title = title;
  }

  public static void injectFinishActivityOnBack(EnglishExamLoadingPresenter instance,
      boolean finishActivityOnBack) {
    instance.finishActivityOnBack = finishActivityOnBack;
  }

  public static void injectPlayerManager(EnglishExamLoadingPresenter instance,
      PlayerManager playerManager) {
    instance.playerManager = playerManager;
  }

  public static void injectEnglishManager(EnglishExamLoadingPresenter instance,
      TestPaperModel englishManager) {
    instance.englishManager = englishManager;
  }

  public static void injectResourceDownloadHandler(EnglishExamLoadingPresenter instance,
      ResourceRegistry resourceDownloadHandler) {
    instance.resourceDownloadHandler = resourceDownloadHandler;
  }

  public static void injectDownloader(EnglishExamLoadingPresenter instance,
      ResourceLoader downloader) {
    instance.downloader = downloader;
  }
}
