/*
 * Declares the Dagger subcomponent that injects ShowQQAccountActivity, installing
 * ShowQQAccountModule. It is listed among this module's subcomponents, so a parent component that
 * includes the module can build it.
 */
package com.syverex.la.main.modules.register.di;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.main.modules.register.ShowQQAccountActivity;

import dagger.Module;
import dagger.android.AndroidInjector;

@Module(subcomponents = {
        ShowQQAccountActivityModule.ShowQQAccountActivitySubcomponent.class
})
public abstract class ShowQQAccountActivityModule{
    @ActivityScope
    @dagger.Subcomponent(modules = {
            ShowQQAccountModule.class
    })
    public interface ShowQQAccountActivitySubcomponent extends AndroidInjector<ShowQQAccountActivity> {

        // Adds nothing to the seedInstance and build it inherits from AndroidInjector.Builder.
        @dagger.Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<ShowQQAccountActivity> {

        }
    }
}
