/*
 * Builds a new SelectTextbookPresenter on each get. The view goes in through the constructor, then
 * the event bus, data manager and subject id are written through the static setters of
 * SelectTextbookPresenterMembersInjector. Providers are held rather than values, so each call
 * resolves all four again.
 */
package com.syverex.la.training.modules.textbook;

import com.syverex.la.kernal.eventbus.EventBus2;
import com.syverex.la.training.modules.home.TrainDataManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SelectTextbookPresenterFactory implements Factory<SelectTextbookPresenter> {
  private final Provider<TextbookContract.TextbookView> viewProvider;

  private final Provider<EventBus2> eventManagerProvider;

  private final Provider<TrainDataManager> trainManagerProvider;

  private final Provider<String> subjectIdProvider;

  public SelectTextbookPresenterFactory(
      Provider<TextbookContract.TextbookView> viewProvider,
      Provider<EventBus2> eventManagerProvider,
      Provider<TrainDataManager> trainManagerProvider,
      Provider<String> subjectIdProvider) {
    this.viewProvider = viewProvider;
    this.eventManagerProvider = eventManagerProvider;
    this.trainManagerProvider = trainManagerProvider;
    this.subjectIdProvider = subjectIdProvider;
  }

  @Override
  public SelectTextbookPresenter get() {
    // The view is the only constructor argument. The other three members are set after
    // construction, so the constructor cannot rely on them being present.
    SelectTextbookPresenter instance = new SelectTextbookPresenter(viewProvider.get());
    SelectTextbookPresenterMembersInjector.setEventManager(instance, eventManagerProvider.get());
    SelectTextbookPresenterMembersInjector.setTrainManager(instance, trainManagerProvider.get());
    // subjectId is written last and replaces whatever value the constructor left in that field.
    SelectTextbookPresenterMembersInjector.setSubjectId(instance, subjectIdProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the four providers without calling any of them.
   */
  public static Factory<SelectTextbookPresenter> create(
      Provider<TextbookContract.TextbookView> viewProvider,
      Provider<EventBus2> eventManagerProvider,
      Provider<TrainDataManager> trainManagerProvider,
      Provider<String> subjectIdProvider) {
    return new SelectTextbookPresenterFactory(
        viewProvider, eventManagerProvider, trainManagerProvider, subjectIdProvider);
  }
}
