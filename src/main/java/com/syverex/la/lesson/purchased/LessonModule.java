/*
 * Declares nested Dagger modules that have no binding methods. The subcomponents in this package
 * name LessonFragmentModules and its two inner modules as their modules.
 */
package com.syverex.la.lesson.purchased;

import com.syverex.la.kernal.dagger.annotation.FragmentScope;

import dagger.Module;

@Module
public abstract class LessonModule {

    @FragmentScope
    @Module
    public abstract class LessonFragmentModules {

        @FragmentScope
        @Module
        public abstract class RecordLessonFragmentModule {
        }

        @FragmentScope
        @Module
        public abstract class LiveLessonFragmentModule {
        }
    }
}
