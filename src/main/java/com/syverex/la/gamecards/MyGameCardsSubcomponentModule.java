/*
 * Dagger module that declares an activity-scoped subcomponent for injecting the card-list
 * activity, with the card-list module supplying its presenter and view bindings.
 */
package com.syverex.la.gamecards;

import com.syverex.la.gamecards.mygamecards.MyGameCardsActivity;
import com.syverex.la.kernal.dagger.annotation.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = MyGameCardsSubcomponentModule.MyGameCardsSubcomponent.class)
public abstract class MyGameCardsSubcomponentModule {

    @ActivityScope
    @Subcomponent(modules = GameCardModule.MyGameCardsModule.class)
    public interface MyGameCardsSubcomponent extends AndroidInjector<MyGameCardsActivity> {
        /**
         * Extending AndroidInjector.Builder makes the activity the seed instance, so it is bound
         * inside the subcomponent and can serve as the view.
         */
        @Subcomponent.Builder
        abstract class MyGameCardsSubcomponentBuilder extends AndroidInjector.Builder<MyGameCardsActivity> {}
    }


}
