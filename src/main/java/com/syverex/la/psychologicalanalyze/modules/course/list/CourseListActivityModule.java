/*
 * Registers the activity-scoped subcomponent that injects PsychoCourseListActivity. It combines
 * the presenter binding module and the repository module nested in PsychoCourseListModule.
 */
package com.syverex.la.psychologicalanalyze.modules.course.list;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = CourseListActivityModule.CourseListActivitySubcomponent.class)
public abstract class CourseListActivityModule {

    /**
     * Bindings marked ActivityScope get one instance per built subcomponent.
     */
    @ActivityScope
    @Subcomponent(modules = {
    PsychoCourseListModule.PresenterBindingModule.class,
            PsychoCourseListModule.RepositoryModule.class
    })
    public interface CourseListActivitySubcomponent extends AndroidInjector<PsychoCourseListActivity>{

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PsychoCourseListActivity>{

        }

    }


}
