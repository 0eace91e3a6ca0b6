/*
 * Fills the registerManager field of an already built RegisterPresenter2; the static setter is
 * also called by RegisterPresenterFactory, and injectMembers casts a plain Object before
 * delegating.
 */
package com.syverex.la.main.modules.register;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterPresenterMembersInjector implements MembersInjector {
  private Provider<RegisterManager> registerManagerProvider;

  public RegisterPresenterMembersInjector(Provider<RegisterManager> registerManagerProvider) {
    this.registerManagerProvider = registerManagerProvider;
  }

  @Override
  public void injectMembers(Object instance) {  
    injectFields((RegisterPresenter2) instance);
  }

  public void injectFields(RegisterPresenter2 instance) {  
    // Asks the provider for a RegisterManager on every call.
    injectRegisterManager(instance, registerManagerProvider.get());
  }

  public static void injectRegisterManager(RegisterPresenter2 instance, RegisterManager registerManager) {  
    instance.registerManager = registerManager;
  }
}
