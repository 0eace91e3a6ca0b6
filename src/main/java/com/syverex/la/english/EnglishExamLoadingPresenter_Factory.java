/*
 * Builds an EnglishExamLoadingPresenter from eight providers. The view goes through the
 * constructor, and the other seven values are set one by one through
 * EnglishExamLoadingPresenterInjector. Several field names differ from their setters:
 * autoPlayProvider feeds injectFinishActivityOnBack, h5ControllerProvider feeds injectDownloader,
 * and h5Provider feeds injectResourceDownloadHandler. Use the calls in get() as the reference for
 * that mapping. Each get() builds a new presenter and reads every provider once.
 */
package com.syverex.la.english;

import com.syverex.la.english.model.cache.TestPaperModel;
import com.syverex.la.h5.resource.ResourceLoader;
import com.syverex.la.h5.resource.ResourceRegistry;
import com.syverex.la.h5.player.PlayerManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnglishExamLoadingPresenter_Factory implements Factory<EnglishExamLoadingPresenter> {
  private final Provider<EnglishExamLoadingContract.EnglishExamLoadingView> viewProvider;

  /**
   * testPaperIdProvider and titleProvider are both Provider<String>, so only their position in the
   * constructor keeps them apart.
   */
  private final Provider<String> testPaperIdProvider;

  private final Provider<String> titleProvider;

  /**
   * Its Boolean is unboxed in get(), so this provider must not yield null.
   */
  private final Provider<Boolean> autoPlayProvider;

  private final Provider<PlayerManager> playerProvider;

  private final Provider<TestPaperModel> managerProvider;

  private final Provider<ResourceLoader> h5ControllerProvider;

  private final Provider<ResourceRegistry> h5Provider;

  public EnglishExamLoadingPresenter_Factory(
      Provider<EnglishExamLoadingContract.EnglishExamLoadingView> viewProvider,
      Provider<String> testPaperIdProvider,
      Provider<String> titleProvider,
      Provider<Boolean> autoPlayProvider,
      Provider<PlayerManager> playerProvider,
      Provider<TestPaperModel> managerProvider,
      Provider<ResourceLoader> h5ControllerProvider,
      Provider<ResourceRegistry> h5Provider) {
    this.viewProvider = viewProvider;
    this.testPaperIdProvider = testPaperIdProvider;
    this.titleProvider = titleProvider;
    this.autoPlayProvider = autoPlayProvider;
    this.playerProvider = playerProvider;
    this.managerProvider = managerProvider;
    this.h5ControllerProvider = h5ControllerProvider;
    this.h5Provider = h5Provider;
  }

  @Override
  public EnglishExamLoadingPresenter get() {
    EnglishExamLoadingPresenter instance = new EnglishExamLoadingPresenter(viewProvider.get());
    // The setter is spelled injectTestPagerId and receives the test paper id.
    EnglishExamLoadingPresenterInjector.injectTestPagerId(instance, testPaperIdProvider.get());

    EnglishExamLoadingPresenterInjector.injectTitle(instance, titleProvider.get());

    // booleanValue() unboxes the provided Boolean, so a null from autoPlayProvider throws
    // NullPointerException here.
    EnglishExamLoadingPresenterInjector.injectFinishActivityOnBack(instance, autoPlayProvider.get().booleanValue());

    EnglishExamLoadingPresenterInjector.injectPlayerManager(instance, playerProvider.get());

    EnglishExamLoadingPresenterInjector.injectEnglishManager(instance, managerProvider.get());

    EnglishExamLoadingPresenterInjector.injectDownloader(instance, h5ControllerProvider.get());

    EnglishExamLoadingPresenterInjector.injectResourceDownloadHandler(instance, h5Provider.get());

    return instance;
  }

  /**
   * Arguments follow the constructor order; swapping the two String providers would still compile
   * but exchange the id and the title.
   */
  public static Factory<EnglishExamLoadingPresenter> create(
      Provider<EnglishExamLoadingContract.EnglishExamLoadingView> viewProvider,
      Provider<String> testPaperIdProvider,
      Provider<String> titleProvider,
      Provider<Boolean> autoPlayProvider,
      Provider<PlayerManager> playerProvider,
      Provider<TestPaperModel> managerProvider,
      Provider<ResourceLoader> h5ControllerProvider,
      Provider<ResourceRegistry> h5Provider) {
    return new EnglishExamLoadingPresenter_Factory(viewProvider, testPaperIdProvider, titleProvider, autoPlayProvider, playerProvider, managerProvider, h5ControllerProvider, h5Provider);
  }
}
