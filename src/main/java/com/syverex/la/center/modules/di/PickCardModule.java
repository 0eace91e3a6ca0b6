/*
 * Declares an activity-scoped subcomponent that injects PickCardActivity through dagger.android's
 * builder. It installs PickCardBaseModule itself rather than a nested module, and that module is
 * empty.
 */
package com.syverex.la.center.modules.di;

import com.syverex.la.center.modules.task.PickCardActivity;
import com.syverex.la.kernal.dagger.annotation.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = PickCardModule.PickCardSubcomponent.class)
public abstract class PickCardModule {
    @ActivityScope
    @Subcomponent(modules = PickCardBaseModule.class)
    public interface PickCardSubcomponent extends AndroidInjector<PickCardActivity>{
        @Subcomponent.Builder
        abstract class PickCardSubcomponentBuilder extends AndroidInjector.Builder<PickCardActivity> {

        }
    }
}
