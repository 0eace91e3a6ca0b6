/*
 * Dagger module that declares an activity-scoped subcomponent able to inject the card details
 * activity, using the card details module for its bindings.
 */
package com.syverex.la.gamecards;

import com.syverex.la.gamecards.carddetails.GameCardDetailsActivity;
import com.syverex.la.kernal.dagger.annotation.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = GameCardDetailsSubcomponentModule.GameCardDetailsSubcomponent.class)
public abstract class GameCardDetailsSubcomponentModule {

    @ActivityScope
    @Subcomponent(modules = GameCardModule.CardDetailsModule.class)
    public interface GameCardDetailsSubcomponent extends AndroidInjector<GameCardDetailsActivity> {

        /**
         * Extending AndroidInjector.Builder makes the activity instance the seed of the
         * subcomponent, so that activity can be injected as a binding inside it.
         */
        @Subcomponent.Builder
        abstract class GameCardDetailsSubcomponentBuilder extends AndroidInjector.Builder<GameCardDetailsActivity>{}
    }

}
