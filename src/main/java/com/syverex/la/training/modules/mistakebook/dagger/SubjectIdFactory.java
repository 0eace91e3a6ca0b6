/*
 * Supplies the subject id string by asking the module to read it from the activity obtained from
 * the provider. Each get fetches it again. A null id causes a NullPointerException through
 * checkNotNull, so the activity must yield a non-null id whenever this runs.
 */
package com.syverex.la.training.modules.mistakebook.dagger;

import com.syverex.la.training.modules.mistakebook.EmptyMistakeActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubjectIdFactory implements Factory<String> {
  private final MistakeBookModule.EmptyMistakeModule module;

  private final Provider<EmptyMistakeActivity> activityProvider;

  public SubjectIdFactory(MistakeBookModule.EmptyMistakeModule module,
      Provider<EmptyMistakeActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    return provideSubjectId();
  }

  public String provideSubjectId() {
    // Only null is rejected here, so an empty string passes the check.
    return Preconditions.checkNotNull(module.provideSubjectId(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(MistakeBookModule.EmptyMistakeModule module,
      Provider<EmptyMistakeActivity> activityProvider) {
    return new SubjectIdFactory(module, activityProvider);
  }
}
