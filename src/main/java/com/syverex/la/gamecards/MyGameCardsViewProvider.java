/*
 * Dagger factory for the card-list view interface. Each get() takes the card-list activity from
 * its provider and passes it to the card-list module, which returns the same activity typed as the
 * view contract. A null result throws NullPointerException.
 */
package com.syverex.la.gamecards;

import com.syverex.la.gamecards.mygamecards.CardsContract;
import com.syverex.la.gamecards.mygamecards.MyGameCardsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyGameCardsViewProvider implements Factory<CardsContract.CardsContractView> {
  private final GameCardModule.MyGameCardsModule module;
  private final Provider<MyGameCardsActivity> provider;

  public MyGameCardsViewProvider(GameCardModule.MyGameCardsModule module,
      Provider<MyGameCardsActivity> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public CardsContract.CardsContractView get() {
    return provideMyGameCardsView();
  }

  public CardsContract.CardsContractView provideMyGameCardsView() {
    // Nothing is constructed here; the view is whatever activity the provider returns at call
    // time.
    return Preconditions.checkNotNull(module.provideMyGameCardsView(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CardsContract.CardsContractView> create(GameCardModule.MyGameCardsModule module,
      Provider<MyGameCardsActivity> provider) {
    return new MyGameCardsViewProvider(module, provider);
  }
}
