/*
 * Exposes a SelectTextbookPresenter under the TextbookPresenter interface by passing a provided
 * presenter to SelectTextbookViewModule.provideSubjectPresenter and returning the result.
 */
package com.syverex.la.training.modules.textbook;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TextbookPresenterFactory implements Factory<TextbookContract.TextbookPresenter> {
  private final SelectTextbookActivityModule.SelectTextbookViewModule module;

  private final Provider<SelectTextbookPresenter> presenterProvider;

  public TextbookPresenterFactory(
      SelectTextbookActivityModule.SelectTextbookViewModule module, Provider<SelectTextbookPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public TextbookContract.TextbookPresenter get() {
    // Each get asks presenterProvider for a presenter and passes it through the module. A null
    // result throws NullPointerException with the message below instead of being returned.
    return Preconditions.checkNotNull(
        module.provideSubjectPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that stores the module and provider without calling either.
   */
  public static Factory<TextbookContract.TextbookPresenter> create(
      SelectTextbookActivityModule.SelectTextbookViewModule module, Provider<SelectTextbookPresenter> presenterProvider) {
    return new TextbookPresenterFactory(module, presenterProvider);
  }
}
