/*
 * Holds the nested module installed by the password screen's subcomponent; both are empty.
 */
package com.syverex.la.center.modules.di;

import dagger.Module;

@Module
public abstract class ModifyLoginPwdBaseModule {
    @Module
    public abstract class ModifyLoginPwdNestedModule{

    }
}
