/*
 * Dagger members injector for LiveLessonListPresenter that fills its repository field from a
 * provider. The presenter factory reuses the static setter after constructing the presenter.
 */
package com.syverex.la.lesson.purchased;

import com.syverex.la.lesson.repository.LessonRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveLessonListMembersInjector implements MembersInjector<LiveLessonListPresenter> {
  private Provider<LessonRepository> managerProvider;

  public LiveLessonListMembersInjector(Provider<LessonRepository> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<LiveLessonListPresenter> create(
      Provider<LessonRepository> managerProvider) {
    return new LiveLessonListMembersInjector(managerProvider);
  }

  @Override
  public void injectMembers(LiveLessonListPresenter instance) {
    // Takes a value from the provider on each injection; whether that value is shared depends on
    // the provider's binding.
    setManager(instance, managerProvider.get());
  }

  public static void setManager(LiveLessonListPresenter instance, LessonRepository manager) {
    // Writes the package-private field directly, which requires this class to live in the
    // presenter's package.
    instance.manager = manager;
  }

}
