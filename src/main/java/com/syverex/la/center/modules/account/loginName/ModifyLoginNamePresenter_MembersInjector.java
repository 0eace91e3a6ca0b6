/*
 * Dagger members injector that fills the presenter's manager field from a provider. The static
 * helper is also called by the presenter factory, so both paths assign the field in the same way.
 */
package com.syverex.la.center.modules.account.loginName;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyLoginNamePresenter_MembersInjector implements MembersInjector<ModifyLoginNamePresenter> {
  private final Provider<ModifyLoginNameManager> managerProvider;

  public ModifyLoginNamePresenter_MembersInjector(
      Provider<ModifyLoginNameManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public void injectMembers(ModifyLoginNamePresenter instance) {
    injectPresenter(instance);
  }

  public void injectPresenter(ModifyLoginNamePresenter instance) {
    // The provider is read again on each call.
    injectModifyLoginNameManager(instance, managerProvider.get());
  }

  public static void injectModifyLoginNameManager(ModifyLoginNamePresenter instance,
      ModifyLoginNameManager modifyLoginNameManager) {
    instance.mModifyLoginNameManager = modifyLoginNameManager;
  }
}
