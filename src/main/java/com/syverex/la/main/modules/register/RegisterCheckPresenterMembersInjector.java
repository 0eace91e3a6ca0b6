/*
 * Sets the registerManager field of an existing RegisterCheckPresenter; the static setter is
 * shared with RegisterCheckPresenterFactory, while injectMembers serves callers that hold only an
 * Object.
 */
package com.syverex.la.main.modules.register;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterCheckPresenterMembersInjector implements MembersInjector {
  private Provider<RegisterManager> registerManagerProvider;

  public RegisterCheckPresenterMembersInjector(Provider<RegisterManager> registerManagerProvider) {
    this.registerManagerProvider = registerManagerProvider;
  }

  @Override
  public void injectMembers(Object instance) {  
    // Any instance that is not a RegisterCheckPresenter makes this cast throw ClassCastException.
    injectFields((RegisterCheckPresenter) instance);
  }

  public void injectFields(RegisterCheckPresenter instance) {  
    injectRegisterManager(instance, registerManagerProvider.get());
  }

  public static void injectRegisterManager(RegisterCheckPresenter instance, RegisterManager registerManager) {  
    instance.registerManager = registerManager;
  }
}
