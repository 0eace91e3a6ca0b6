/*
 * Supplies the subject view for the empty-mistake screen by passing the activity from its provider
 * to the module's provideSubjectView. Each get call repeats that lookup, and a null from the
 * module raises NullPointerException instead of reaching the caller.
 */
package com.syverex.la.training.modules.mistakebook.dagger;

import com.syverex.la.training.modules.mistakebook.EmptyMistakeActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RouterFactory implements Factory<MistakeBookContract.SubjectView> {
  private final MistakeBookModule.EmptyMistakeModule module;

  private final Provider<EmptyMistakeActivity> activityProvider;

  public RouterFactory(MistakeBookModule.EmptyMistakeModule module,
      Provider<EmptyMistakeActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public MistakeBookContract.SubjectView get() {
    return provideRouter();
  }

  public MistakeBookContract.SubjectView provideRouter() {
    // Fetches the activity first, hands it to the module, and checks the module's return before it
    // is typed as SubjectView.
    return Preconditions.checkNotNull(module.provideSubjectView(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MistakeBookContract.SubjectView> create(
      MistakeBookModule.EmptyMistakeModule module,
      Provider<EmptyMistakeActivity> activityProvider) {
    return new RouterFactory(module, activityProvider);
  }
}
