package com.syverex.la.personal;

import com.syverex.la.personal.model.MyFavoritesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new presenter; nothing is cached.
 */
public final class MyFavoritesFactory implements Factory<MyFavoritesPresenter> {
  private final Provider<MyFavoritesContract.MyFavoritesView> presenterProvider;

  private final Provider<MyFavoritesManager> managerProvider;

  public MyFavoritesFactory(
      Provider<MyFavoritesContract.MyFavoritesView> presenterProvider,
      Provider<MyFavoritesManager> managerProvider) {
    this.presenterProvider = presenterProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public MyFavoritesPresenter get() {
    return provideInstance();
  }

  public MyFavoritesPresenter provideInstance() {
    // The constructor receives only the view from presenterProvider. The manager is set after
    // construction, so the constructor cannot use it.
    MyFavoritesPresenter instance = new MyFavoritesPresenter(presenterProvider.get());
    MyFavoritesMembersInjector.injectManager(instance, managerProvider.get());
    return instance;
  }

  public static Factory<MyFavoritesPresenter> create(
      Provider<MyFavoritesContract.MyFavoritesView> presenterProvider,
      Provider<MyFavoritesManager> managerProvider) {
    return new MyFavoritesFactory(presenterProvider, managerProvider);
  }
}
