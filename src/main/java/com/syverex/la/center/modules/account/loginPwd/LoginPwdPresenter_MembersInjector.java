/*
 * Fills LoginPwdPresenter's injected manager field. The value comes either from the stored
 * provider (injectMembers, injectFields(instance)) or from a value passed to the static
 * injectFields, which is the form LoginPwdPresenter_Factory uses.
 */
package com.syverex.la.center.modules.account.loginPwd;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPwdPresenter_MembersInjector
    implements MembersInjector<LoginPwdPresenter> {
  private Provider<ModifyLoginPwdManager> managerProvider;

  public LoginPwdPresenter_MembersInjector(Provider<ModifyLoginPwdManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public void injectMembers(LoginPwdPresenter instance) {
    injectFields(instance);
  }

  public void injectFields(LoginPwdPresenter instance) {
    // Each call asks the provider again, so whether the same manager is reused depends on the
    // provider.
    injectFields(instance, managerProvider.get());
  }

  public static void injectFields(
      LoginPwdPresenter instance, ModifyLoginPwdManager mModifyLoginPwdManager) {
    instance.mModifyLoginPwdManager = mModifyLoginPwdManager;
  }
}
