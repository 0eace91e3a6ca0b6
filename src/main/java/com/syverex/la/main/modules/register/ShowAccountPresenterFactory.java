/*
 * Builds a new ShowAccountPresenter on each get by passing the view from viewProvider to its
 * constructor; unlike the register presenter factories, there is no field to inject afterwards.
 */
package com.syverex.la.main.modules.register;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowAccountPresenterFactory implements Factory<ShowAccountPresenter> {
  private final Provider<ShowAccountContract.View2> viewProvider;

  public ShowAccountPresenterFactory(Provider<ShowAccountContract.View2> viewProvider) {  
    this.viewProvider = viewProvider;  
  }

  @Override
  public ShowAccountPresenter get() {  
    return newInstance();
  }

  public ShowAccountPresenter newInstance() {
    return new ShowAccountPresenter(viewProvider.get());
  }

  public static Factory<ShowAccountPresenter> create(Provider<ShowAccountContract.View2> viewProvider) {  
    return new ShowAccountPresenterFactory(viewProvider);
  }
}
