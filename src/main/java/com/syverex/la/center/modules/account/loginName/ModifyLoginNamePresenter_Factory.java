/*
 * Dagger factory that builds the login-name presenter. Each get() constructs a presenter with the
 * view from its provider and then injects the manager field, so the manager stays null while the
 * constructor is running.
 */
package com.syverex.la.center.modules.account.loginName;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModifyLoginNamePresenter_Factory implements Factory<ModifyLoginNamePresenter> {
  private final Provider<LoginNameContract.View2> viewProvider;

  private final Provider<ModifyLoginNameManager> managerProvider;

  public ModifyLoginNamePresenter_Factory(Provider<LoginNameContract.View2> viewProvider,
      Provider<ModifyLoginNameManager> managerProvider) {
    this.viewProvider = viewProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public ModifyLoginNamePresenter get() {
    return newInstance();
  }

  public ModifyLoginNamePresenter newInstance() {
    ModifyLoginNamePresenter result = new ModifyLoginNamePresenter(viewProvider.get());
    // Field injection happens after the constructor, so the constructor must not use
    // mModifyLoginNameManager.
    ModifyLoginNamePresenter_MembersInjector.injectModifyLoginNameManager(result, managerProvider.get());
    return result;
  }

  public static Factory<ModifyLoginNamePresenter> create(Provider<LoginNameContract.View2> viewProvider,
      Provider<ModifyLoginNameManager> managerProvider) {
    return new ModifyLoginNamePresenter_Factory(viewProvider, managerProvider);
  }
}
