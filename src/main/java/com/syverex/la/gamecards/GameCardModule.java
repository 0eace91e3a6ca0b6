/*
 * Holds the two activity-level Dagger modules for the card screens. Each pairs a presenter binding
 * with a view binding, and each method returns its argument unchanged, so the concrete presenter
 * and the activity are exposed under their contract interfaces.
 */
package com.syverex.la.gamecards;

import com.syverex.la.gamecards.carddetails.CardDetailsContract;
import com.syverex.la.gamecards.carddetails.CardDetailsPresenter;
import com.syverex.la.gamecards.carddetails.GameCardDetailsActivity;
import com.syverex.la.gamecards.mygamecards.CardsContract;
import com.syverex.la.gamecards.mygamecards.MyGameCardsActivity;
import com.syverex.la.gamecards.mygamecards.MyGameCardsPresenter;
import com.syverex.la.kernal.dagger.annotation.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class GameCardModule {

    @Module
    public static class MyGameCardsModule{

        /**
         * Activity scope means one presenter per subcomponent instance, so the activity and
         * anything else injected there share it.
         */
        @ActivityScope
        @Provides
        public CardsContract.CardsContractPresenter provideMyGameCardsPresenter(MyGameCardsPresenter presenter){
            return presenter;
        }
        @ActivityScope
        @Provides
        public CardsContract.CardsContractView provideMyGameCardsView( MyGameCardsActivity activity){
            return activity;
        }

    }

    @Module
    public static class CardDetailsModule{

        @ActivityScope
        @Provides
        public CardDetailsContract.CardDetailsContractPresenter provideCardDetailsPresenter(CardDetailsPresenter presenter){
            return presenter;
        }
        /**
         * As with the cards list, the activity must already be bound in the subcomponent for this
         * binding to resolve.
         */
        @ActivityScope
        @Provides
        public CardDetailsContract.CardDetailsContractView provideCardDetailsView(GameCardDetailsActivity activity){
            return activity;
        }

    }

}
