/*
 * Dagger factory for the login-name manager: create() returns one shared factory, while get()
 * builds a new manager on every call because its constructor takes no dependencies.
 */
package com.syverex.la.center.modules.account.loginName;

import dagger.internal.Factory;

public final class ModifyLoginNameManager_Factory implements Factory<ModifyLoginNameManager> {
  private static final ModifyLoginNameManager_Factory INSTANCE = new ModifyLoginNameManager_Factory();

  @Override
  public ModifyLoginNameManager get() {
    return newInstance();
  }

  public static Factory<ModifyLoginNameManager> create() {
    return INSTANCE;
  }

  public ModifyLoginNameManager newInstance() {
    return new ModifyLoginNameManager();
  }
}
