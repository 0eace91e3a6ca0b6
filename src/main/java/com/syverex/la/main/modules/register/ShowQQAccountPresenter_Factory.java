/*
 * Builds ShowQQAccountPresenter for Dagger. Each get constructs a new presenter around the view
 * the provider returns, with no fields injected afterwards. create is the static entry point that
 * wraps the one view provider.
 */
package com.syverex.la.main.modules.register;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowQQAccountPresenter_Factory implements Factory<ShowQQAccountPresenter> {
  private final Provider<ShowQQAccountContract.ShowQQAccountView> viewProvider;

  public ShowQQAccountPresenter_Factory(Provider<ShowQQAccountContract.ShowQQAccountView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public ShowQQAccountPresenter get() {
    return newInstance();
  }

  public ShowQQAccountPresenter newInstance() {
    return new ShowQQAccountPresenter(viewProvider.get());
  }

  public static Factory<ShowQQAccountPresenter> create(Provider<ShowQQAccountContract.ShowQQAccountView> viewProvider) {
    return new ShowQQAccountPresenter_Factory(viewProvider);
  }
}
