/*
 * Declares an activity-scoped subcomponent that injects FindPasswordFirstActivity using the
 * bindings of FindPasswordFirstModule. The module annotation registers that subcomponent, and its
 * builder inherits everything from AndroidInjector.Builder.
 */
package com.syverex.la.main.modules.login.di;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.main.modules.login.FindPasswordFirstActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = FindPasswordFirstSubcomponentModule.FindPasswordFirstSubcomponent.class)
public abstract class FindPasswordFirstSubcomponentModule {
    @ActivityScope
    @Subcomponent(modules = FindPasswordFirstModule.class)
    public interface FindPasswordFirstSubcomponent extends AndroidInjector<FindPasswordFirstActivity> {

        @Subcomponent.Builder
        abstract class FindPasswordFirstSubcomponentBuilder extends AndroidInjector.Builder<FindPasswordFirstActivity> {
        }
    }
}
