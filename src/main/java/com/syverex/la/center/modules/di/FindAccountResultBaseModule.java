/*
 * Holds the nested module installed by the result screen's subcomponent; both are empty.
 */
package com.syverex.la.center.modules.di;

import dagger.Module;

@Module
public abstract class FindAccountResultBaseModule {
    @Module
    public abstract class FindAccountResultNestedModule{

    }
}
