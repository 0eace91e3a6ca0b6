/*
 * Dagger factory that builds a new LiveLessonListPresenter on each get(). The view provider feeds
 * the injected constructor, and the repository provider fills the manager field afterwards.
 */
package com.syverex.la.lesson.purchased;

import com.syverex.la.lesson.repository.LessonRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveLessonListPresenterFactory implements Factory<LiveLessonListPresenter> {
  private final Provider<LiveLessonContract.LiveLessonView> viewProvider;
  private final Provider<LessonRepository> managerProvider;

  public LiveLessonListPresenterFactory(Provider<LiveLessonContract.LiveLessonView> viewProvider, Provider<LessonRepository> managerProvider) {
    this.viewProvider = viewProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public LiveLessonListPresenter get() {
    LiveLessonListPresenter instance = new LiveLessonListPresenter(viewProvider.get());
    // Set after construction through the members injector's static setter, so the field is still
    // null while the constructor runs.
    LiveLessonListMembersInjector.setManager(instance, managerProvider.get());
    return instance;
  }

  public static Factory<LiveLessonListPresenter> create(Provider<LiveLessonContract.LiveLessonView> viewProvider, Provider<LessonRepository> managerProvider) {
    return new LiveLessonListPresenterFactory(viewProvider, managerProvider);
  }
}
