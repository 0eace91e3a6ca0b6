/*
 * Hands out LoginManager objects from one shared, stateless factory; each get() builds a new
 * LoginManager, which needs no dependencies.
 */
package com.syverex.la.main.modules.login;

import dagger.internal.Factory;

public final class LoginManagerFactory implements Factory<LoginManager> {
  private static final LoginManagerFactory INSTANCE = new LoginManagerFactory();

  @Override
  public LoginManager get() {
    return newInstance();
  }

  public LoginManager newInstance() {
    return new LoginManager();
  }

  public static Factory<LoginManager> create() {
    return INSTANCE;
  }
}
