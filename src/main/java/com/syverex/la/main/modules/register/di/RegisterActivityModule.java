/*
 * Declares the Dagger subcomponent that injects RegisterActivity with the bindings of
 * RegisterActivityProvidesModule. It is listed as a subcomponent of whichever component installs
 * this module.
 */
package com.syverex.la.main.modules.register.di;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.main.modules.register.RegisterActivity;

import dagger.Module;
import dagger.android.AndroidInjector;

@Module(subcomponents = {
        RegisterActivityModule.RegisterActivitySubcomponent.class
})
public abstract class RegisterActivityModule {
    @ActivityScope
    @dagger.Subcomponent(modules = {
            RegisterActivityProvidesModule.class
    })
    public interface RegisterActivitySubcomponent extends AndroidInjector<RegisterActivity> {

        // The activity passed to seedInstance is what the module's provideIntent and
        // provideRegisterActivityView receive.
        @dagger.Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<RegisterActivity> {

        }
    }
}
