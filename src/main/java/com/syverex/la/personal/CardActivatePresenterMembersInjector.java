/*
 * Fills CardActivatePresenter's manager field, either from the stored provider through
 * injectMembers or through the static injectManager that the factory calls.
 */
package com.syverex.la.personal;

import com.syverex.la.personal.model.CardRedeemManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardActivatePresenterMembersInjector
    implements MembersInjector<CardActivatePresenter> {
  private Provider<CardRedeemManager> managerProvider;

  public CardActivatePresenterMembersInjector(Provider<CardRedeemManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public void injectMembers(CardActivatePresenter instance) {
    injectManager(instance, managerProvider.get());
  }

  public static void injectManager(CardActivatePresenter instance, CardRedeemManager manager) {
    // Assigns the package-private field directly, so this class must stay in the presenter's
    // package.
    instance.manager = manager;
  }
}
