/*
 * Dagger factory for the card-details presenter interface. On each get() it obtains the concrete
 * presenter from its provider and passes it through the details module, which returns that same
 * object typed as the contract interface. A null result throws NullPointerException.
 */
package com.syverex.la.gamecards;

import com.syverex.la.gamecards.carddetails.CardDetailsContract;
import com.syverex.la.gamecards.carddetails.CardDetailsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CardDetailsProvider implements Factory<CardDetailsContract.CardDetailsContractPresenter> {
  private final GameCardModule.CardDetailsModule module;
  private final Provider<CardDetailsPresenter> provider;

  public CardDetailsProvider(GameCardModule.CardDetailsModule module, Provider<CardDetailsPresenter> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public CardDetailsContract.CardDetailsContractPresenter get() {
    return provideCardDetailsPresenter();
  }

  public CardDetailsContract.CardDetailsContractPresenter provideCardDetailsPresenter() {
    // The provider is resolved here rather than in the constructor, so whether repeated calls give
    // the same presenter depends on what that provider returns.
    return Preconditions.checkNotNull(module.provideCardDetailsPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CardDetailsContract.CardDetailsContractPresenter> create(GameCardModule.CardDetailsModule module, Provider<CardDetailsPresenter> provider) {
    return new CardDetailsProvider(module, provider);
  }
}
