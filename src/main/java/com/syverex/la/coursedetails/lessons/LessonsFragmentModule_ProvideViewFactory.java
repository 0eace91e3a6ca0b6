/*
 * Dagger factory for the view contract binding in LessonsFragmentModule. get() takes the fragment
 * from its provider, routes it through provideView, and throws if the result is null.
 */
package com.syverex.la.coursedetails.lessons;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LessonsFragmentModule_ProvideViewFactory
    implements Factory<LessonsContract.LessonsViewContract> {
  private final LessonsFragmentModule.LessonsFragmentProviders module;

  private final Provider<LessonsFragment> fragmentProvider;

  public LessonsFragmentModule_ProvideViewFactory(
      LessonsFragmentModule.LessonsFragmentProviders module,
      Provider<LessonsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  /**
   * Because provideView returns its argument, a null here can only come from fragmentProvider. In
   * that case checkNotNull throws instead of handing null to the presenter.
   */
  @Override
  public LessonsContract.LessonsViewContract get() {
    return Preconditions.checkNotNull(
            module.provideView(fragmentProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds a fresh factory around the given module and fragment provider.
   */
  public static Factory<LessonsContract.LessonsViewContract> create(
      LessonsFragmentModule.LessonsFragmentProviders module,
      Provider<LessonsFragment> fragmentProvider) {
    return new LessonsFragmentModule_ProvideViewFactory(module, fragmentProvider);
  }
}
