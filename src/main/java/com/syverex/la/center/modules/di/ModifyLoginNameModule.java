/*
 * Declares an activity-scoped subcomponent that injects ModifyLoginNameActivity through
 * dagger.android's builder. It installs only the empty nested module, so every dependency comes
 * from the parent graph.
 */
package com.syverex.la.center.modules.di;

import com.syverex.la.center.modules.account.loginName.ModifyLoginNameActivity;
import com.syverex.la.kernal.dagger.annotation.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ModifyLoginNameModule.ModifyLoginNameSubcomponent.class)
public abstract class ModifyLoginNameModule {
    @ActivityScope
    @Subcomponent(modules = ModifyLoginNameBaseModule.ModifyLoginNameNestedModule.class)
    public interface ModifyLoginNameSubcomponent extends AndroidInjector<ModifyLoginNameActivity>{
        @Subcomponent.Builder
        abstract class ModifyLoginNameSubcomponentBuilder extends AndroidInjector.Builder<ModifyLoginNameActivity> {

        }
    }
}
