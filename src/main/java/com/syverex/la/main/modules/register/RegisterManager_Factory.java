/*
 * Supplies RegisterManager for Dagger. create always returns the one static factory, while get and
 * newInstance construct a new RegisterManager on every call.
 */
package com.syverex.la.main.modules.register;

import dagger.internal.Factory;

public final class RegisterManager_Factory implements Factory<RegisterManager> {
  private static final RegisterManager_Factory INSTANCE = new RegisterManager_Factory();

  @Override
  public RegisterManager get() {
    return newInstance();
  }

  public RegisterManager newInstance() {
    return new RegisterManager();
  }

  public static Factory<RegisterManager> create() {
    return INSTANCE;
  }
}
