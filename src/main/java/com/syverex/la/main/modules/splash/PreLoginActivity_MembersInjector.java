/*
 * Writes a given presenter straight into a PreLoginActivity's presenter field.
 */
package com.syverex.la.main.modules.splash;

public final class PreLoginActivity_MembersInjector {

  public static void injectPresenter(PreLoginActivity instance, PreLoginContract.PreLoginPresenter presenter) {
    instance.presenter = presenter;
  }
}
