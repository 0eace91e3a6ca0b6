/*
 * Declares the Dagger subcomponent that injects ShowAccountActivity, installing ShowAccountModule.
 * It is listed among this module's subcomponents, so a parent component that includes the module
 * can build it.
 */
package com.syverex.la.main.modules.register.di;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.main.modules.register.ShowAccountActivity;

import dagger.Module;
import dagger.android.AndroidInjector;

@Module(subcomponents = {
        ShowAccountActivityModule.ShowAccountActivitySubcomponent.class
})
public abstract class ShowAccountActivityModule{
    @ActivityScope
    @dagger.Subcomponent(modules = {
            ShowAccountModule.class
    })
    public interface ShowAccountActivitySubcomponent extends AndroidInjector<ShowAccountActivity> {

        // Adds nothing to the seedInstance and build it inherits from AndroidInjector.Builder.
        @dagger.Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<ShowAccountActivity> {

        }
    }
}
