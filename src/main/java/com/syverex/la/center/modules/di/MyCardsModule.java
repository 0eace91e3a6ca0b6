/*
 * Declares an activity-scoped subcomponent that injects MyCardsActivity through dagger.android's
 * builder. Its only module is the empty static nested module, so bindings come from the parent.
 */
package com.syverex.la.center.modules.di;

import com.syverex.la.center.modules.card.MyCardsActivity;
import com.syverex.la.kernal.dagger.annotation.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = MyCardsModule.MyCardsSubcomponent.class)
public abstract class MyCardsModule {

    @ActivityScope
    @Subcomponent(modules = MyCardsBaseModule.MyCardsNestedModule.class)
    public interface MyCardsSubcomponent extends AndroidInjector<MyCardsActivity> {


        @Subcomponent.Builder
        abstract class MyCardsSubcomponentBuilder extends AndroidInjector.Builder<MyCardsActivity> {

        }
    }
}
