/*
 * Dagger factory that produces the view contract by taking a SignInFragment from its provider and
 * passing it through SignInModule.provideSignInView.
 */
package com.syverex.la.signin;

import com.valvotro.opencourse.ui.fragment.SignInFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for generating {@link Preconditions checkNotNull}({@link SignInModule#provideSignInView(SignInFragment)}.
 */
public final class SignInModule_ProvideViewFactory implements Factory<SignInContract.SignInViewContract> {
  private final SignInModule module;
  private final Provider<SignInFragment> viewProvider;

  public SignInModule_ProvideViewFactory(SignInModule module, Provider<SignInFragment> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public SignInContract.SignInViewContract get() {
    return provideView();
  }

  public SignInContract.SignInViewContract provideView() {
    // Pulls a fragment from the provider on every call; if the module returns null, this throws
    // with the given message instead of injecting null.
    return Preconditions.checkNotNull(
            module.provideSignInView(viewProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that wraps the module and provider in a new factory.
   */
  public static Factory<SignInContract.SignInViewContract> create(SignInModule module, Provider<SignInFragment> viewProvider) {
    return new SignInModule_ProvideViewFactory(module, viewProvider);
  }

}
