/*
 * Declares the Dagger subcomponent that injects SelectClassNameActivity using
 * SelectClassNameProvidesModule. It is listed as a subcomponent, so any component installing this
 * module can create it.
 */
package com.syverex.la.main.modules.register.di;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.main.modules.register.SelectClassNameActivity;

import dagger.Module;
import dagger.android.AndroidInjector;

@Module(subcomponents = {
        SelectClassNameActivityModule.SelectClassNameActivitySubcomponent.class
})
public abstract class SelectClassNameActivityModule{
    @ActivityScope
    @dagger.Subcomponent(modules = {
            SelectClassNameProvidesModule.class
    })
    public interface SelectClassNameActivitySubcomponent extends AndroidInjector<SelectClassNameActivity> {

        // seedInstance binds the activity from which SelectClassNameProvidesModule.provideIntent
        // reads its intent.
        @dagger.Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<SelectClassNameActivity> {

        }
    }
}
