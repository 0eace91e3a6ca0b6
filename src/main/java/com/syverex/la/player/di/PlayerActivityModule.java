/*
 * Empty Dagger module that holds an empty nested ActivityBindingModule with no bindings.
 */
package com.syverex.la.player.di;

import dagger.Module;

@Module
public abstract class PlayerActivityModule {

    @Module
    public abstract class ActivityBindingModule {

    }

}
