/*
 * Declares a Dagger subcomponent that injects BindQQActivity with the bindings of
 * BindQQPresenterModule. Listing it under subcomponents lets any parent component that installs
 * this module build it.
 */
package com.syverex.la.main.modules.register.di;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.main.modules.register.BindQQActivity;

import dagger.Module;
import dagger.android.AndroidInjector;

@Module(subcomponents = {
        BindQQActivityModule.BindQQActivitySubcomponent.class
})
public abstract class BindQQActivityModule {
    @ActivityScope
    @dagger.Subcomponent(modules = {
            BindQQPresenterModule.class
    })
    public interface BindQQActivitySubcomponent extends AndroidInjector<BindQQActivity> {

        // The activity given to seedInstance is the instance the subcomponent's
        // BindQQPresenterModule bindings can receive.
        @dagger.Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BindQQActivity> {

        }
    }
}
