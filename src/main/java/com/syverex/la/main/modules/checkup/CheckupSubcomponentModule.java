/*
 * Registers an activity-scoped Dagger subcomponent that injects CheckupActivity through
 * AndroidInjector. Its builder lets a dispatching injector create the subcomponent and inject an
 * activity, using the nested Checkup activity module.
 */
package com.syverex.la.main.modules.checkup;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = {
        CheckupSubcomponentModule.CheckupActivitySubcomponent.class
})
public abstract class CheckupSubcomponentModule {

    @Subcomponent(modules = {
            CheckupModule.CheckupActivityModule.class,
    })
    @ActivityScope
    public interface CheckupActivitySubcomponent extends AndroidInjector<CheckupActivity> {

        @Subcomponent.Builder
        abstract class CheckupActivitySubcomponentBuilder extends AndroidInjector.Builder<CheckupActivity> {

        }
    }
}
