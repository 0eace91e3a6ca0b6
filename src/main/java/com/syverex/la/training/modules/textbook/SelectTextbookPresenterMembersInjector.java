/*
 * Writes three fields of an existing SelectTextbookPresenter: the event bus, the training data
 * manager and the subject id. injectMembers delegates to injectPresenter, which pulls a fresh
 * value from each provider on every call. SelectTextbookPresenterFactory also uses the static
 * setters right after it constructs a presenter, so both paths fill the fields the same way.
 */
package com.syverex.la.training.modules.textbook;

import com.syverex.la.kernal.eventbus.EventBus2;
import com.syverex.la.training.modules.home.TrainDataManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SelectTextbookPresenterMembersInjector
    implements MembersInjector<SelectTextbookPresenter> {
  private Provider<EventBus2> eventManagerProvider;

  private Provider<TrainDataManager> trainManagerProvider;

  private Provider<String> subjectIdProvider;

  public SelectTextbookPresenterMembersInjector(
      Provider<EventBus2> eventManagerProvider,
      Provider<TrainDataManager> trainManagerProvider,
      Provider<String> subjectIdProvider) {
    this.eventManagerProvider = eventManagerProvider;
    this.trainManagerProvider = trainManagerProvider;
    this.subjectIdProvider = subjectIdProvider;
  }

  @Override
  public void injectMembers(SelectTextbookPresenter instance) {
    injectPresenter(instance);
  }

  /**
   * Fields are set in the order event bus, data manager, subject id. Each provider is read at
   * injection time, so if one throws, the fields after it stay unset.
   */
  public void injectPresenter(SelectTextbookPresenter instance) {
    setEventManager(instance, eventManagerProvider.get());
    setTrainManager(instance, trainManagerProvider.get());
    setSubjectId(instance, subjectIdProvider.get());
  }

  /**
   * Injects a value into the {@code eventManager} property of a {@link
   * com.syverex.la.training.modules.textbook.SelectTextbookPresenter SelectTextbookPresenter}.
   */
  public static void setEventManager(SelectTextbookPresenter instance, EventBus2 eventManager) {
    // Direct field write, so eventManager must be visible to this package.
    instance.eventManager = eventManager;
  }

  /**
   * Injects a value into the {@code trainManager} property of a {@link
   * com.syverex.la.training.modules.textbook.SelectTextbookPresenter SelectTextbookPresenter}.
   */
  public static void setTrainManager(
      SelectTextbookPresenter instance, TrainDataManager trainManager) {
    // Direct field write, so trainManager must be visible to this package.
    instance.trainManager = trainManager;
  }

  /**
   * Injects a value into the {@code subjectId} property of a {@link
   * com.syverex.la.training.modules.textbook.SelectTextbookPresenter SelectTextbookPresenter}.
   */
  public static void setSubjectId(SelectTextbookPresenter instance, String subjectId) {
    // Writes the value as given, null included. No check is made here, unlike the non-null check
    // in SubjectIdFactory.
    instance.subjectId = subjectId;
  }
}
