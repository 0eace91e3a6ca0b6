/*
 * Factory that builds a LoginPwdPresenter. Each get() takes a view from its provider, calls the
 * constructor, and then sets the manager field through LoginPwdPresenter_MembersInjector.
 */
package com.syverex.la.center.modules.account.loginPwd;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPwdPresenter_Factory implements Factory<LoginPwdPresenter> {
  private final Provider<LoginPwdContract.View2> viewProvider;

  private final Provider<ModifyLoginPwdManager> managerProvider;

  public LoginPwdPresenter_Factory(
      Provider<LoginPwdContract.View2> viewProvider,
      Provider<ModifyLoginPwdManager> managerProvider) {
    this.viewProvider = viewProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public LoginPwdPresenter get() {
    LoginPwdPresenter presenter = new LoginPwdPresenter(viewProvider.get());
    // Field injection has to follow construction, so the manager is only available once get()
    // returns, never inside the presenter's constructor.
    LoginPwdPresenter_MembersInjector.injectFields(presenter, managerProvider.get());
    return presenter;
  }

  public static Factory<LoginPwdPresenter> create(
      Provider<LoginPwdContract.View2> viewProvider,
      Provider<ModifyLoginPwdManager> managerProvider) {
    // Returns a new factory on every call rather than a shared instance.
    return new LoginPwdPresenter_Factory(viewProvider, managerProvider);
  }
}
