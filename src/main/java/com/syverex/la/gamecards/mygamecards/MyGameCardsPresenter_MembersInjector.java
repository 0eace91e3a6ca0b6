/*
 * Sets a MyGameCardsPresenter's mCardsManager from the manager provider; injectMembers delegates
 * to injectFields.
 */
package com.syverex.la.gamecards.mygamecards;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyGameCardsPresenter_MembersInjector implements MembersInjector<MyGameCardsPresenter> {
  private Provider<GameCardsManager> managerProvider;

  public MyGameCardsPresenter_MembersInjector(Provider<GameCardsManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public void injectMembers(MyGameCardsPresenter instance) {
    injectFields(instance);
  }

  public void injectFields(MyGameCardsPresenter instance) {
    injectCardsManager(instance, managerProvider.get());
  }

  /**
   * Static, so MyGameCardsPresenterFactory can inject a manager without creating an injector
   * instance.
   */
  public static void injectCardsManager(MyGameCardsPresenter instance, GameCardsManager mCardsManager) {
    instance.mCardsManager = mCardsManager;
  }
}
