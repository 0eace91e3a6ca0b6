/*
 * Dagger module that declares an activity-scoped subcomponent injecting FmDetailActivity. Its
 * bindings come from the detail package's FmDetailModule, which is named by its full package
 * because it shares this class's simple name.
 */
package com.syverex.la.fm;

import com.syverex.la.fm.modules.detail.FmDetailActivity;
import com.syverex.la.kernal.dagger.annotation.ActivityScope;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = FmDetailModule.FmDetailSubcomponent.class)
public abstract class FmDetailModule {

    @ActivityScope
    @Subcomponent(modules = com.syverex.la.fm.modules.detail.FmDetailModule.class)
    public interface FmDetailSubcomponent extends AndroidInjector<FmDetailActivity> {
        @Subcomponent.Builder
        abstract class FmDetailSubcomponentBuilder extends Builder<FmDetailActivity> {
        }
    }
}
