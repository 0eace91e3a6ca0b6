/*
 * Supplies the subject presenter by handing a SubjectBookPresenter from its provider to the
 * module's provideSubjectPresenter, and returns what the module gives back. A null result becomes
 * a NullPointerException with a fixed message instead of being returned.
 */
package com.syverex.la.training.modules.mistakebook.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterFactory implements Factory<MistakeBookContract.SubjectPresenter> {
  private final MistakeBookModule.EmptyMistakeModule module;

  /**
   * This provider yields the SubjectBookPresenter implementation, which the module adapts to the
   * contract type.
   */
  private final Provider<SubjectBookPresenter> activityProvider;

  public PresenterFactory(MistakeBookModule.EmptyMistakeModule module,
      Provider<SubjectBookPresenter> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public MistakeBookContract.SubjectPresenter get() {
    return providePresenter();
  }

  public MistakeBookContract.SubjectPresenter providePresenter() {
    // checkNotNull throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(module.provideSubjectPresenter(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MistakeBookContract.SubjectPresenter> create(
      MistakeBookModule.EmptyMistakeModule module,
      Provider<SubjectBookPresenter> activityProvider) {
    return new PresenterFactory(module, activityProvider);
  }
}
