/*
 * Dagger factory that produces the presenter contract by taking a SignInPresenter from its
 * provider and passing it through SignInModule.provideSignInPresenter.
 */
package com.syverex.la.signin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for generating {@link Preconditions checkNotNull}({@link SignInModule#provideSignInPresenter(SignInPresenter)}.
 */
public final class SignInModule_ProvidePresenterFactory implements Factory<SignInContract.SignInPresenterContract> {
  private final SignInModule module;
  private final Provider<SignInPresenter> presenterProvider;

  public SignInModule_ProvidePresenterFactory(
      SignInModule module, Provider<SignInPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SignInContract.SignInPresenterContract get() {
    return providePresenter();
  }

  public SignInContract.SignInPresenterContract providePresenter() {

    // Pulls a presenter from the provider on every call; if the module returns null, this throws
    // with the given message instead of injecting null.
    return Preconditions.checkNotNull(
            module.provideSignInPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that wraps the module and provider in a new factory.
   */
  public static Factory<SignInContract.SignInPresenterContract> create(
          SignInModule module, Provider<SignInPresenter> presenterProvider) {
    return new SignInModule_ProvidePresenterFactory(module, presenterProvider);
  }
}
