/*
 * Creates SetPasswordPresenter instances: each get() passes a view from its provider to the
 * constructor and then sets the package-visible loginManager field from the second provider.
 */
package com.syverex.la.main.modules.login;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new SetPasswordPresenter on every get(); like FindPasswordFirstPresenterFactory, only
 * a LoginManager is field-injected.
 */
public final class SetPasswordPresenter_Factory implements Factory<SetPasswordPresenter> {
  private final Provider<SetPasswordContract.View2> viewProvider;

  private final Provider<LoginManager> loginManagerProvider;

  public SetPasswordPresenter_Factory(
      Provider<SetPasswordContract.View2> viewProvider,
      Provider<LoginManager> loginManagerProvider) {
    this.viewProvider = viewProvider;
    this.loginManagerProvider = loginManagerProvider;
  }

  @Override
  public SetPasswordPresenter get() {
    SetPasswordPresenter presenter = new SetPasswordPresenter(viewProvider.get());
    // The field is written here directly rather than through a members injector, so the
    // constructor runs before loginManager is set and must not use it.
    presenter.loginManager = loginManagerProvider.get();
    return presenter;
  }

  public static Factory<SetPasswordPresenter> create(
      Provider<SetPasswordContract.View2> viewProvider,
      Provider<LoginManager> loginManagerProvider) {
    return new SetPasswordPresenter_Factory(viewProvider, loginManagerProvider);
  }
}
