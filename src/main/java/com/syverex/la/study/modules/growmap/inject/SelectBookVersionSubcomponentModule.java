/*
 * Registers an activity-scoped subcomponent that injects SelectBookVersionActivity using the
 * bindings of SelectBookVersionModule2.
 */
package com.syverex.la.study.modules.growmap.inject;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.study.modules.growmap.SelectBookVersionActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = SelectBookVersionSubcomponentModule.SelectBookVersionSubcomponent.class)
public abstract class SelectBookVersionSubcomponentModule {

    @ActivityScope
    @Subcomponent(modules = SelectBookVersionModule2.class)
    public interface SelectBookVersionSubcomponent extends AndroidInjector<SelectBookVersionActivity> {

        /**
         * The builder inherits AndroidInjector.Builder, which seeds the subcomponent with the
         * activity instance that provideIntent and provideView rely on.
         */
        @Subcomponent.Builder
        abstract class SelectBookVersionSubcomponentBuilder extends AndroidInjector.Builder<SelectBookVersionActivity> {
        }
    }

}
