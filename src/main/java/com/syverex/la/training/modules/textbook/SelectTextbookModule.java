/*
 * Declares a Dagger module that registers an activity-scoped subcomponent for injecting
 * SelectTextbookActivity. The subcomponent takes its bindings from SelectTextbookViewModule, and
 * its builder comes from AndroidInjector.Builder, which is seeded with the activity instance.
 */
package com.syverex.la.training.modules.textbook;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = SelectTextbookModule.SelectTextbookSubcomponent.class)
public abstract class SelectTextbookModule {
    @ActivityScope
    @Subcomponent(modules = SelectTextbookActivityModule.SelectTextbookViewModule.class)
    public interface SelectTextbookSubcomponent extends AndroidInjector<SelectTextbookActivity> {
        @Subcomponent.Builder
        abstract class SelectTextbookSubcomponentBuilder
                extends AndroidInjector.Builder<SelectTextbookActivity> {}
    }
}
