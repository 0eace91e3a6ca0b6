/*
 * Declares an activity-scoped subcomponent that injects BindingAccountActivity using the bindings
 * of BindingAccountModule. The module annotation registers that subcomponent, and its builder
 * inherits all of its behaviour from AndroidInjector.Builder.
 */
package com.syverex.la.main.modules.login.di;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.main.modules.login.BindingAccountActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = BindingAccountSubcomponentModule.BindingAccountSubcomponent.class)
public abstract class BindingAccountSubcomponentModule {
    @ActivityScope
    @Subcomponent(modules = BindingAccountModule.class)
    public interface BindingAccountSubcomponent extends AndroidInjector<BindingAccountActivity> {

        @Subcomponent.Builder
        abstract class BindingAccountSubcomponentBuilder extends AndroidInjector.Builder<BindingAccountActivity> {
        }
    }
}
