/*
 * Declares a Dagger subcomponent that injects LoginActivity from the LoginModule bindings under
 * ActivityScope, so each activity gets its own scoped graph.
 */
package com.syverex.la.main.modules.login.di;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.main.modules.login.LoginActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = {LoginActivityModule.LoginActivitySubcomponent.class})
public abstract class LoginActivityModule {
    @ActivityScope
    @Subcomponent(modules = {LoginModule.class})
    public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
        // AndroidInjector.Builder takes the LoginActivity instance as its seed, which makes the
        // activity available to the LoginModule bindings.
        @Subcomponent.Builder
        abstract class LoginActivitySubcomponentBuilder extends AndroidInjector.Builder<LoginActivity> { }
    }
}
