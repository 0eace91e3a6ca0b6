/*
 * Builds a new CardActivatePresenter on each get call. The constructor receives the view from one
 * provider, and then CardActivatePresenterMembersInjector sets the manager from the other, so the
 * manager field is filled before the instance is returned.
 */
package com.syverex.la.personal;

import com.syverex.la.personal.model.CardRedeemManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardActivatePresenterFactory implements Factory<CardActivatePresenter> {
  private final Provider<CardActivateContract.View2> viewProvider;

  private final Provider<CardRedeemManager> managerProvider;

  public CardActivatePresenterFactory(
      Provider<CardActivateContract.View2> viewProvider,
      Provider<CardRedeemManager> managerProvider) {
    this.viewProvider = viewProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public CardActivatePresenter get() {
    CardActivatePresenter instance = new CardActivatePresenter(viewProvider.get());
    CardActivatePresenterMembersInjector.injectManager(instance, managerProvider.get());
    return instance;
  }

  /**
   * Static entry point that only wraps the two providers in a new factory.
   */
  public static Factory<CardActivatePresenter> create(
      Provider<CardActivateContract.View2> viewProvider,
      Provider<CardRedeemManager> managerProvider) {
    return new CardActivatePresenterFactory(viewProvider, managerProvider);
  }
}
