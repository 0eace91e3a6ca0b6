/*
 * Declares an activity-scoped subcomponent that injects ChapterDetailActivity using
 * ChapterDetailModule. Any component that installs this module gets the subcomponent as a child.
 * Its builder extends AndroidInjector.Builder, which is seeded with the activity instance.
 */
package com.syverex.la.study.modules.growmap.inject;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.study.modules.growmap.ChapterDetailActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ChapterDetailSubcomponentModule.ChapterDetailSubcomponent.class)
public abstract class ChapterDetailSubcomponentModule {
    @ActivityScope
    @Subcomponent(modules = ChapterDetailModule.class)
    public interface ChapterDetailSubcomponent extends AndroidInjector<ChapterDetailActivity> {
        @Subcomponent.Builder
        public abstract class ChapterDetailSubcomponentBuilder extends
                AndroidInjector.Builder<ChapterDetailActivity> {
        }
    }
}
