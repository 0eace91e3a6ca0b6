/*
 * Dagger members injector that sets recordManager on RecordLessonFilterPresenter from a provider.
 * The presenter factory calls its static setter directly.
 */
package com.syverex.la.lesson.purchased;

import com.syverex.la.lesson.repository.LessonRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecordLessonFilterMembersInjector implements MembersInjector<RecordLessonFilterPresenter> {
  private Provider<LessonRepository> managerProvider;

  public RecordLessonFilterMembersInjector(Provider<LessonRepository> managerProvider) {
    this.managerProvider = managerProvider;
  }


  @Override
  public void injectMembers(RecordLessonFilterPresenter instance) {
    // A provider value is requested on each injection.
    setRecordManager(instance, managerProvider.get());
  }

  public static void setRecordManager(RecordLessonFilterPresenter instance,
      LessonRepository recordManager) {
    // Assigns the package-private field, so this class must share the presenter's package.
    instance.recordManager = recordManager;
  }
}
