/*
 * A Dagger factory that builds a new CardDetailsPresenter on every get(), passing it the view that
 * viewProvider returns at that moment. create wraps a view provider in a new factory.
 */
package com.syverex.la.gamecards.carddetails;

import com.syverex.la.gamecards.carddetails.CardDetailsContract.CardDetailsContractView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardDetailsPresenterFactory
    implements Factory<CardDetailsPresenter> {
  private final Provider<CardDetailsContractView> viewProvider;

  public CardDetailsPresenterFactory(Provider<CardDetailsContractView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public CardDetailsPresenter get() {
    return new CardDetailsPresenter(viewProvider.get());
  }

  public static Factory<CardDetailsPresenter> create(
      Provider<CardDetailsContractView> viewProvider) {
    return new CardDetailsPresenterFactory(viewProvider);
  }
}
