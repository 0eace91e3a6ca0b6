/*
 * Registers an activity-scoped Dagger subcomponent that injects ChooseAccountActivity using
 * ChooseAccountModule's bindings. Any parent component that includes this module can then create
 * that subcomponent.
 */
package com.syverex.la.main.modules.findpassword.di;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.main.modules.findpassword.ChooseAccountActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ChooseAccountSubcomponentModule.ChooseAccountSubcomponent.class)
public abstract class ChooseAccountSubcomponentModule {

    /**
     * The builder's seed instance makes the activity itself bindable, which the view binding in
     * ChooseAccountModule relies on.
     */
    @Subcomponent(modules = ChooseAccountModule.class)
    @ActivityScope
    public interface ChooseAccountSubcomponent extends AndroidInjector<ChooseAccountActivity> {

        @Subcomponent.Builder
        abstract class ChooseAccountSubcomponentBuilder extends AndroidInjector.Builder<ChooseAccountActivity> {

        }
    }
}
