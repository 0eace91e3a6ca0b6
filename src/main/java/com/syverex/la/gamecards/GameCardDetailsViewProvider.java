/*
 * Dagger factory for the card-details view interface. Each get() obtains the details activity from
 * its provider and passes it to the details module, which returns the activity itself typed as the
 * view contract. A null result throws NullPointerException.
 */
package com.syverex.la.gamecards;

import com.syverex.la.gamecards.carddetails.CardDetailsContract;
import com.syverex.la.gamecards.carddetails.GameCardDetailsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameCardDetailsViewProvider implements Factory<CardDetailsContract.CardDetailsContractView> {
  private final GameCardModule.CardDetailsModule module;
  private final Provider<GameCardDetailsActivity> provider;

  public GameCardDetailsViewProvider(GameCardModule.CardDetailsModule module,
      Provider<GameCardDetailsActivity> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public CardDetailsContract.CardDetailsContractView get() {
    return provideCardDetailsView();
  }

  public CardDetailsContract.CardDetailsContractView provideCardDetailsView() {
    // No new object is created here; the view is whatever activity the provider returns at call
    // time.
    return Preconditions.checkNotNull(module.provideCardDetailsView(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CardDetailsContract.CardDetailsContractView> create(GameCardModule.CardDetailsModule module,
      Provider<GameCardDetailsActivity> provider) {
    return new GameCardDetailsViewProvider(module, provider);
  }
}
