/*
 * Dagger factory for the view binding in SimpleLessonsFragmentModule. get() takes the
 * SimpleLessonsFragment from its provider, passes it through provideView, and throws if the result
 * is null.
 */
package com.syverex.la.coursedetails.lessons;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SimpleLessonsFragmentModule_ProvideViewFactory
    implements Factory<LessonsContract.LessonsViewContract> {
  private final SimpleLessonsFragmentModule.SimpleLessonsFragmentProviders module;

  private final Provider<SimpleLessonsFragment> fragmentProvider;

  public SimpleLessonsFragmentModule_ProvideViewFactory(
          SimpleLessonsFragmentModule.SimpleLessonsFragmentProviders module,
      Provider<SimpleLessonsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  /**
   * provideView returns its argument, so a null result can only come from fragmentProvider.
   * checkNotNull then throws with the given message.
   */
  @Override
  public LessonsContract.LessonsViewContract get() {
    return Preconditions.checkNotNull(
            module.provideView(fragmentProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Creates a new factory wrapping this module and fragment provider. Nothing is cached between
   * calls.
   */
  public static Factory<LessonsContract.LessonsViewContract> create(
          SimpleLessonsFragmentModule.SimpleLessonsFragmentProviders module,
      Provider<SimpleLessonsFragment> fragmentProvider) {
    return new SimpleLessonsFragmentModule_ProvideViewFactory(module, fragmentProvider);
  }
}
