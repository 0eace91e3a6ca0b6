/*
 * Declares an activity-scoped subcomponent that injects ModifyLoginPwdActivity through
 * dagger.android's builder. It installs only the empty nested module, so dependencies come from
 * the parent graph.
 */
package com.syverex.la.center.modules.di;

import com.syverex.la.center.modules.account.loginPwd.ModifyLoginPwdActivity;
import com.syverex.la.kernal.dagger.annotation.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ModifyLoginPwdModule.ModifyLoginPwdSubcomponent.class)
public abstract class ModifyLoginPwdModule {
    @ActivityScope
    @Subcomponent(modules = ModifyLoginPwdBaseModule.ModifyLoginPwdNestedModule.class)
    public interface ModifyLoginPwdSubcomponent extends AndroidInjector<ModifyLoginPwdActivity>{
        @Subcomponent.Builder
        abstract class ModifyLoginPwdSubcomponentBuilder extends AndroidInjector.Builder<ModifyLoginPwdActivity> {

        }
    }
}
