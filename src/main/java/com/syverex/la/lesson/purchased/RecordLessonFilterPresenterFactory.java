/*
 * Dagger factory that creates a new RecordLessonFilterPresenter on each get(). The view provider
 * supplies the injected constructor argument, and the repository provider fills recordManager
 * right after.
 */
package com.syverex.la.lesson.purchased;

import com.syverex.la.lesson.repository.LessonRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecordLessonFilterPresenterFactory implements Factory<RecordLessonFilterPresenter> {
  private final Provider<RecordLessonContract.RecordLessonView> viewProvider;
  private final Provider<LessonRepository> managerProvider;

  public RecordLessonFilterPresenterFactory(Provider<RecordLessonContract.RecordLessonView> viewProvider, Provider<LessonRepository> managerProvider) {
    this.viewProvider = viewProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public RecordLessonFilterPresenter get() {
    RecordLessonFilterPresenter instance = new RecordLessonFilterPresenter(viewProvider.get());
    // Uses the members injector's static setter, so recordManager is still null inside the
    // constructor.
    RecordLessonFilterMembersInjector.setRecordManager(instance,  managerProvider.get());
    return instance;
  }

  /**
   * Static creation point for wiring code that holds both providers.
   */
  public static Factory<RecordLessonFilterPresenter> create(Provider<RecordLessonContract.RecordLessonView> viewProvider, Provider<LessonRepository> managerProvider) {
    return new RecordLessonFilterPresenterFactory(viewProvider, managerProvider);
  }
}
