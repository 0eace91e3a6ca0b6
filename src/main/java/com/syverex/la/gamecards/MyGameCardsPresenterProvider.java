/*
 * Dagger factory for the card-list presenter interface. Each get() obtains the concrete presenter
 * from its provider and passes it through the card-list module, which returns it unchanged under
 * the contract type. A null result throws NullPointerException with the given message.
 */
package com.syverex.la.gamecards;

import com.syverex.la.gamecards.mygamecards.CardsContract;
import com.syverex.la.gamecards.mygamecards.MyGameCardsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyGameCardsPresenterProvider implements Factory<CardsContract.CardsContractPresenter> {
  private final GameCardModule.MyGameCardsModule module;
  private final Provider<MyGameCardsPresenter> provider;

  public MyGameCardsPresenterProvider(GameCardModule.MyGameCardsModule module,
      Provider<MyGameCardsPresenter> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public CardsContract.CardsContractPresenter get() {
    return provideMyGameCardsPresenter();
  }

  public CardsContract.CardsContractPresenter provideMyGameCardsPresenter() {
    // The provider is resolved here rather than at construction, so whether repeated calls give
    // the same presenter depends on what that provider returns.
    return Preconditions.checkNotNull(module.provideMyGameCardsPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CardsContract.CardsContractPresenter> create(GameCardModule.MyGameCardsModule module,
      Provider<MyGameCardsPresenter> provider) {
    return new MyGameCardsPresenterProvider(module, provider);
  }
}
