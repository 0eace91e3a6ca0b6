/*
 * Dagger factory that builds a SignInPresenter in two steps: constructor injection with the view
 * from viewProvider, then field injection of SignInManager through the members injector.
 */
package com.syverex.la.signin;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} for generating instances of {@link SignInPresenter}.
 */
public final class SignInPresenter_Factory implements Factory<SignInPresenter> {
  private final Provider<SignInContract.SignInViewContract> viewProvider;
  private final Provider<SignInManager> signInManagerProvider;

  public SignInPresenter_Factory(Provider<SignInContract.SignInViewContract> viewProvider, Provider<SignInManager> signInManagerProvider) {
    this.viewProvider = viewProvider;
    this.signInManagerProvider = signInManagerProvider;
  }

  @Override
  public SignInPresenter get() {
    return newInstance();
  }

  public SignInPresenter newInstance() {
    // Every get pulls a view from the provider and creates a new presenter.
    SignInPresenter instance = new SignInPresenter(viewProvider.get());
    // This must follow construction: until it runs, mSignInManager is null and any submitted
    // sign-in task would fail.
    SignInPresenter_MembersInjector.injectSignInManager(instance, signInManagerProvider.get());
    return instance;
  }

  public static Factory<SignInPresenter> create(Provider<SignInContract.SignInViewContract> viewProvider, Provider<SignInManager> signInManagerProvider) {
    return new SignInPresenter_Factory(viewProvider, signInManagerProvider);
  }
}
