/*
 * Supplies the subject id string by calling SelectTextbookViewModule.provideSubjectId with the
 * activity from activityProvider, and rejects a null result.
 */
package com.syverex.la.training.modules.textbook;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubjectIdFactory implements Factory<String> {
  private final SelectTextbookActivityModule.SelectTextbookViewModule module;

  private final Provider<SelectTextbookActivity> activityProvider;

  public SubjectIdFactory(
      SelectTextbookActivityModule.SelectTextbookViewModule module, Provider<SelectTextbookActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    // A null from provideSubjectId makes checkNotNull throw NullPointerException with this
    // message, so null is never returned.
    return Preconditions.checkNotNull(
        module.provideSubjectId(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that stores the module and provider without calling either.
   */
  public static Factory<String> create(
      SelectTextbookActivityModule.SelectTextbookViewModule module, Provider<SelectTextbookActivity> activityProvider) {
    return new SubjectIdFactory(module, activityProvider);
  }
}
