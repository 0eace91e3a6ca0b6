/*
 * Dagger factory for the password manager: create() always returns the one static factory, and
 * each get() or newInstance() builds a fresh manager that has no dependencies.
 */
package com.syverex.la.center.modules.account.loginPwd;

import dagger.internal.Factory;

public final class ModifyLoginPwdManager_Factory implements Factory<ModifyLoginPwdManager> {
  private static final ModifyLoginPwdManager_Factory INSTANCE = new ModifyLoginPwdManager_Factory();

  @Override
  public ModifyLoginPwdManager get() {
    return newInstance();
  }

  public static Factory<ModifyLoginPwdManager> create() {
    return INSTANCE;
  }

  public ModifyLoginPwdManager newInstance() {
    return new ModifyLoginPwdManager();
  }
}
