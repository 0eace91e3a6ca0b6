/*
 * Builds MyFavoritesPresenter instances on demand for Dagger. Each get() constructs a new
 * presenter with a view from viewProvider, then sets its manager through
 * MyFavoritesMembersInjector's static setter. No instance is cached, so every call yields a
 * separate presenter.
 */
package com.syverex.la.personal;

import com.syverex.la.personal.model.MyFavoritesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyFavoritesFactory implements Factory<MyFavoritesPresenter> {
  private final Provider<MyFavoritesContract.MyFavoritesView> viewProvider;

  private final Provider<MyFavoritesManager> managerProvider;

  public MyFavoritesFactory(
      Provider<MyFavoritesContract.MyFavoritesView> viewProvider,
      Provider<MyFavoritesManager> managerProvider) {
    this.viewProvider = viewProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public MyFavoritesPresenter get() {
    return provideInstance();
  }

  public MyFavoritesPresenter provideInstance() {
    // The constructor receives only the view from viewProvider. The manager is set after
    // construction, so the constructor cannot use it.
    MyFavoritesPresenter instance = new MyFavoritesPresenter(viewProvider.get());
    MyFavoritesMembersInjector.injectManager(instance, managerProvider.get());
    return instance;
  }

  /**
   * Static entry point that returns a factory bound to the given providers. Neither provider is
   * called until get() runs.
   */
  public static Factory<MyFavoritesPresenter> create(
      Provider<MyFavoritesContract.MyFavoritesView> viewProvider,
      Provider<MyFavoritesManager> managerProvider) {
    return new MyFavoritesFactory(viewProvider, managerProvider);
  }
}
