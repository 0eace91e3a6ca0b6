/*
 * Supplies the TextbookView binding by passing the activity from activityProvider to
 * SelectTextbookViewModule.provideView and returning the result unchanged unless it is null.
 */
package com.syverex.la.training.modules.textbook;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TextbookViewFactory implements Factory<TextbookContract.TextbookView> {
  private final SelectTextbookActivityModule.SelectTextbookViewModule module;

  private final Provider<SelectTextbookActivity> activityProvider;

  public TextbookViewFactory(
      SelectTextbookActivityModule.SelectTextbookViewModule module, Provider<SelectTextbookActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public TextbookContract.TextbookView get() {
    // A null view throws NullPointerException here, so no caller of this factory ever receives
    // null.
    return Preconditions.checkNotNull(
        module.provideView(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that stores the module and provider without calling either.
   */
  public static Factory<TextbookContract.TextbookView> create(
      SelectTextbookActivityModule.SelectTextbookViewModule module, Provider<SelectTextbookActivity> activityProvider) {
    return new TextbookViewFactory(module, activityProvider);
  }
}
