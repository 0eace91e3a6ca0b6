/*
 * Registers a Dagger subcomponent that injects HasBuyedLessonsActivity. The subcomponent is
 * activity-scoped, includes LessonModule.LessonFragmentModules, and is created through the builder
 * nested inside it.
 */
package com.syverex.la.lesson.purchased;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.lesson.HasBuyedLessonsActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = HasBuyedLessonsActivityModule.HasBuyedLessonsActivitySubcomponent.class)
public abstract class HasBuyedLessonsActivityModule {

    @ActivityScope
    @Subcomponent(modules = LessonModule.LessonFragmentModules.class)
    public interface HasBuyedLessonsActivitySubcomponent extends AndroidInjector<HasBuyedLessonsActivity> {
        @Subcomponent.Builder
        abstract class HasBuyedLessonsActivitySubcomponentBuilder extends AndroidInjector.Builder<HasBuyedLessonsActivity> {

        }
    }
}
