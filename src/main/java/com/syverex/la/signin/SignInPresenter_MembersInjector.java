/*
 * Field-injects a SignInManager into an existing SignInPresenter, taken either from the held
 * provider or from a value passed to the static overload.
 */
package com.syverex.la.signin;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} for {@link SignInPresenter}.
 */
public final class SignInPresenter_MembersInjector implements MembersInjector<SignInPresenter> {
  private Provider<SignInManager> signInManagerProvider;

  public SignInPresenter_MembersInjector(Provider<SignInManager> signInManagerProvider) {
    this.signInManagerProvider = signInManagerProvider;
  }

  @Override
  public void injectMembers(SignInPresenter instance) {
    injectSignInManager(instance);
  }

  /**
   * Fetches a manager from the provider on every call.
   */
  public void injectSignInManager(SignInPresenter instance) {
    injectSignInManager(instance, signInManagerProvider.get());
  }

  /**
   * SignInPresenter_Factory shares this static form, which writes the package-private field
   * directly.
   */
  public static void injectSignInManager(SignInPresenter instance, SignInManager signInManager) {
    instance.mSignInManager = signInManager;
  }
}
