/*
 * Creates a fresh FindPasswordPresenter on every get(). The view goes to the constructor, and the
 * login manager is then set through FindPasswordFirstPresenterMembersInjector's static helper;
 * create() just wraps the constructor.
 */
package com.syverex.la.main.modules.login;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindPasswordFirstPresenterFactory implements Factory<FindPasswordPresenter> {
  private final Provider<FindPasswordContract.View2> viewProvider;

  private final Provider<LoginManager> loginManagerProvider;

  public FindPasswordFirstPresenterFactory(
      Provider<FindPasswordContract.View2> viewProvider,
      Provider<LoginManager> loginManagerProvider) {
    this.viewProvider = viewProvider;
    this.loginManagerProvider = loginManagerProvider;
  }

  @Override
  public FindPasswordPresenter get() {
    // loginManager is still unset while this constructor runs, because it is assigned only on the
    // next line.
    FindPasswordPresenter presenter = new FindPasswordPresenter(viewProvider.get());
    FindPasswordFirstPresenterMembersInjector.injectLoginManager(presenter, loginManagerProvider.get());
    return presenter;
  }

  public static Factory<FindPasswordPresenter> create(
      Provider<FindPasswordContract.View2> viewProvider,
      Provider<LoginManager> loginManagerProvider) {
    return new FindPasswordFirstPresenterFactory(
        viewProvider, loginManagerProvider);
  }
}
