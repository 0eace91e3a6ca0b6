/*
 * Declares an activity-scoped subcomponent that injects FindPasswordSecondActivity using the
 * bindings of FindPasswordSecondModule. The module annotation registers that subcomponent, and its
 * builder inherits everything from AndroidInjector.Builder.
 */
package com.syverex.la.main.modules.login.di;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.main.modules.login.FindPasswordSecondActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = FindPasswordSecondSubcomponentModule.FindPasswordSecondSubcomponent.class)
public abstract class FindPasswordSecondSubcomponentModule {
    @ActivityScope
    @Subcomponent(modules = FindPasswordSecondModule.class)
    public interface FindPasswordSecondSubcomponent extends AndroidInjector<FindPasswordSecondActivity> {

        @Subcomponent.Builder
        abstract class FindPasswordSecondSubcomponentBuilder extends AndroidInjector.Builder<FindPasswordSecondActivity> {
        }
    }
}
