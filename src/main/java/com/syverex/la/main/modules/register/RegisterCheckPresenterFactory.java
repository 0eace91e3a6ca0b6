/*
 * Builds RegisterCheckPresenter instances for Dagger in two steps: the constructor receives the
 * view from viewProvider, then RegisterCheckPresenterMembersInjector's static setter stores the
 * RegisterManager in the presenter's field. Nothing is cached, so each get call asks both
 * providers again and returns a new presenter; create wraps the two providers.
 */
package com.syverex.la.main.modules.register;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterCheckPresenterFactory implements Factory<RegisterCheckPresenter> {
  private final Provider<RegisterContract2.View2> viewProvider;

  private final Provider<RegisterManager> registerManagerProvider;

  public RegisterCheckPresenterFactory(Provider<RegisterContract2.View2> viewProvider, Provider<RegisterManager> registerManagerProvider) {  
    this.viewProvider = viewProvider;  
    this.registerManagerProvider = registerManagerProvider;  
  }

  @Override
  public RegisterCheckPresenter get() {  
    return newInstance();
  }

  public RegisterCheckPresenter newInstance() {
    // Constructor injection comes first because the instance must exist before its field can be
    // set.
    RegisterCheckPresenter instance = new RegisterCheckPresenter(viewProvider.get());
    RegisterCheckPresenterMembersInjector.injectRegisterManager(instance, registerManagerProvider.get());
    return instance;
  }

  public static Factory<RegisterCheckPresenter> create(Provider<RegisterContract2.View2> viewProvider, Provider<RegisterManager> registerManagerProvider) {  
    return new RegisterCheckPresenterFactory(viewProvider, registerManagerProvider);
  }
}
