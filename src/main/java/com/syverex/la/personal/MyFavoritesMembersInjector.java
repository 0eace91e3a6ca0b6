/*
 * Fills the manager field of an already built MyFavoritesPresenter from a provider.
 * MyFavoritesFactory calls the static injectManager right after construction, so both paths set
 * the field the same way.
 */
package com.syverex.la.personal;

import com.syverex.la.personal.model.MyFavoritesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFavoritesMembersInjector implements MembersInjector<MyFavoritesPresenter> {
  private Provider<MyFavoritesManager> managerProvider;

  public MyFavoritesMembersInjector(Provider<MyFavoritesManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public void injectMembers(MyFavoritesPresenter instance) {
    injectFields(instance);
  }

  public void injectFields(MyFavoritesPresenter instance) {
    injectManager(instance, managerProvider.get());
  }

  public static void injectManager(
      MyFavoritesPresenter instance, MyFavoritesManager manager) {
    instance.manager = manager;
  }
}
