/*
 * Declares an activity-scoped subcomponent that injects GrowmapActivity with the bindings of
 * GrowmapModule. The nested builder comes from AndroidInjector.Builder and is seeded with the
 * activity. Installing this module makes the subcomponent a child of the component that installs
 * it.
 */
package com.syverex.la.study.modules.growmap.inject;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.study.modules.growmap.GrowmapActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = GrowmapSubcomponentModule.GrowmapSubcomponent.class)
public abstract class GrowmapSubcomponentModule {
    @ActivityScope
    @Subcomponent(modules = GrowmapModule.class)
    public interface GrowmapSubcomponent extends AndroidInjector<GrowmapActivity> {
        @Subcomponent.Builder
        public abstract class GrowmapSubcomponentBuilder extends
                AndroidInjector.Builder<GrowmapActivity> {
        }
    }
}
