/*
 * Dagger factory for FindPasswordPresenterImpl. Each get() builds a new presenter from the view
 * the provider returns and injects nothing more, so the constructor is its only dependency path.
 * create wraps the provider.
 */
package com.syverex.la.main.modules.findpassword;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindPasswordPresenterFactory implements Factory<FindPasswordPresenterImpl> {
  private final Provider<FindPasswordContract.FindPasswordView> viewProvider;

  public FindPasswordPresenterFactory(Provider<FindPasswordContract.FindPasswordView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public FindPasswordPresenterImpl get() {
    FindPasswordPresenterImpl instance =
        new FindPasswordPresenterImpl(
            viewProvider.get()
            );
    return instance;
  }

  public static Factory<FindPasswordPresenterImpl> create(
      Provider<FindPasswordContract.FindPasswordView> viewProvider) {
    return new FindPasswordPresenterFactory(viewProvider);
  }
}
