/*
 * A Dagger factory that builds a MyGameCardsPresenter on every get() with the current view, then
 * injects a GameCardsManager into it.
 */
package com.syverex.la.gamecards.mygamecards;

import com.syverex.la.gamecards.mygamecards.CardsContract.CardsContractView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyGameCardsPresenterFactory
    implements Factory<MyGameCardsPresenter> {
  private final Provider<CardsContractView> viewProvider;

  private final Provider<GameCardsManager> managerProvider;

  public MyGameCardsPresenterFactory(
      Provider<CardsContractView> viewProvider, Provider<GameCardsManager> managerProvider) {
    this.viewProvider = viewProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public MyGameCardsPresenter get() {
    MyGameCardsPresenter instance = new MyGameCardsPresenter(viewProvider.get());
    // The manager field is null from construction until this line; it is set afterwards because
    // mCardsManager is an injected field, not a constructor parameter.
    MyGameCardsPresenter_MembersInjector.injectCardsManager(instance, managerProvider.get());
    return instance;
  }

  public static Factory<MyGameCardsPresenter> create(
      Provider<CardsContractView> viewProvider, Provider<GameCardsManager> managerProvider) {
    return new MyGameCardsPresenterFactory(viewProvider, managerProvider);
  }
}
