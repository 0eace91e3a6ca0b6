/*
 * Declares an activity-scoped subcomponent that injects RecentlyLearnActivity using
 * RecentlyLearnModule. Its builder, taken from AndroidInjector.Builder, is seeded with the
 * activity. The subcomponent becomes a child of any component that installs this module.
 */
package com.syverex.la.study.modules.growmap.inject;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.study.modules.growmap.RecentlyLearnActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = RecentlyLearnSubcomponentModule.RecentlyLearnSubcomponent.class)
public abstract class RecentlyLearnSubcomponentModule {
    @ActivityScope
    @Subcomponent(modules = RecentlyLearnModule.class)
    public interface RecentlyLearnSubcomponent extends AndroidInjector<RecentlyLearnActivity> {
        @Subcomponent.Builder
        public abstract class RecentlyLearnSubcomponentBuilder extends
                AndroidInjector.Builder<RecentlyLearnActivity> {
        }
    }
}
