/*
 * Dagger factory that builds a new SignInManager on every get call.
 */
package com.syverex.la.signin;

import dagger.internal.Factory;

/**
 * A {@link Factory} for generating instances of {@link SignInManager}.
 */
public final class SignInManager_Factory implements Factory<SignInManager> {
  /**
   * The factory holds no state, so create always returns this single shared instance.
   */
  private static final SignInManager_Factory INSTANCE = new SignInManager_Factory();

  @Override
  public SignInManager get() {
    return newInstance();
  }

  public SignInManager newInstance() {
    return new SignInManager();
  }

  public static Factory<SignInManager> create() {
    return INSTANCE;
  }
}
