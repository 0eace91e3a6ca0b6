/*
 * Holds the nested module installed by the login-name screen's subcomponent; both are empty.
 */
package com.syverex.la.center.modules.di;

import dagger.Module;

@Module
public abstract class ModifyLoginNameBaseModule {

    @Module
    public abstract class ModifyLoginNameNestedModule{

    }
}
