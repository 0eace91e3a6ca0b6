/*
 * Registers the per-activity Dagger subcomponent that injects ChapterSelectActivity and installs
 * ChapterSelectProvidesModule, so its @ActivityScope bindings are created once per subcomponent.
 * The builder receives the activity instance through AndroidInjector.Builder, and that instance is
 * what the providers requesting ChapterSelectActivity receive.
 */
package com.syverex.la.training.modules.chapterselect.di;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.training.modules.chapterselect.ChapterSelectActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = {ChapterSelectSubcomponentModule.ChapterSelectSubcomponent.class})
public abstract class ChapterSelectSubcomponentModule {
    @ActivityScope
    @Subcomponent(modules = {ChapterSelectModule.ChapterSelectProvidesModule.class})
    public interface ChapterSelectSubcomponent extends AndroidInjector<ChapterSelectActivity> {
        @Subcomponent.Builder
        abstract class ChapterSelectSubcomponentBuilder extends AndroidInjector.Builder<ChapterSelectActivity> {
        }
    }
}
