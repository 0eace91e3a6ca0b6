/*
 * Holds the static nested module that the cards screen's subcomponent installs; both are empty.
 */
package com.syverex.la.center.modules.di;

import dagger.Module;

@Module
public abstract class MyCardsBaseModule {

    @Module
    public static abstract class MyCardsNestedModule {

    }
}
