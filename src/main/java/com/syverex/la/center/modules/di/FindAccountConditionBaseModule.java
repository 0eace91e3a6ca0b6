/*
 * Holds the nested module that the condition screen's subcomponent installs; neither one declares
 * bindings.
 */
package com.syverex.la.center.modules.di;

import dagger.Module;

@Module
public abstract class FindAccountConditionBaseModule {

    @Module
    public abstract class FindAccountConditionNestedModule {

    }
}
