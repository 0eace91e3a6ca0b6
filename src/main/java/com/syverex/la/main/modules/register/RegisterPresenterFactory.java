/*
 * Creates RegisterPresenter2 instances for Dagger: the view from viewProvider goes into the
 * constructor, then RegisterPresenterMembersInjector's static setter stores the RegisterManager
 * from registerManagerProvider in the presenter's field. No instance is cached, so each get call
 * builds a new presenter and asks both providers again.
 */
package com.syverex.la.main.modules.register;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterPresenterFactory implements Factory<RegisterPresenter2> {
  private final Provider<SelectClassNameContract.SelectClassNameView> viewProvider;

  private final Provider<RegisterManager> registerManagerProvider;

  public RegisterPresenterFactory(Provider<SelectClassNameContract.SelectClassNameView> viewProvider, Provider<RegisterManager> registerManagerProvider) {  
    this.viewProvider = viewProvider;  
    this.registerManagerProvider = registerManagerProvider;  
  }

  @Override
  public RegisterPresenter2 get() {  
    return newInstance();
  }

  public RegisterPresenter2 newInstance() {
    RegisterPresenter2 instance = new RegisterPresenter2(viewProvider.get());
    // Runs right after construction so registerManager is set before any request method can use
    // it.
    RegisterPresenterMembersInjector.injectRegisterManager(instance, registerManagerProvider.get());
    return instance;
  }

  public static Factory<RegisterPresenter2> create(Provider<SelectClassNameContract.SelectClassNameView> viewProvider, Provider<RegisterManager> registerManagerProvider) {  
    return new RegisterPresenterFactory(viewProvider, registerManagerProvider);
  }
}
