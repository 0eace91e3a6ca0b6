/*
 * Dagger module that declares an activity-scoped subcomponent injecting FMListActivity with the
 * list package's FMListModule bindings. Including it in a parent component lets dagger.android
 * build injectors for that activity.
 */
package com.syverex.la.fm;

import com.syverex.la.fm.modules.list.FMListActivity;
import com.syverex.la.kernal.dagger.annotation.ActivityScope;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = FMListModule.FMListSubcomponent.class)
public abstract class FMListModule {
    @ActivityScope
    @Subcomponent(modules = com.syverex.la.fm.modules.list.FMListModule.class)
    public interface FMListSubcomponent extends AndroidInjector<FMListActivity> {
        @Subcomponent.Builder
        abstract class FMListSubcomponentBuilder extends Builder<FMListActivity> {
        }
    }
}
