/*
 * Registers a fragment-scoped subcomponent that injects the PsychoCourseListFragment from the
 * serial package. It uses only PsychoCourseListModule.RepositoryModule.RepositoryBindingModule.
 */
package com.syverex.la.psychologicalanalyze.modules.course.list;

import com.syverex.la.kernal.dagger.annotation.FragmentScope;
import com.syverex.la.psychologicalanalyze.modules.course.list.serial.PsychoCourseListFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = CourseListFragmentModule.CourseListFragmentSubcomponent.class)
public abstract class CourseListFragmentModule {

    /**
     * Unlike the activity subcomponent, this one lists only the nested repository binding module,
     * so no presenter binding comes from here.
     */
    @FragmentScope
    @Subcomponent(modules = {
    PsychoCourseListModule.RepositoryModule.RepositoryBindingModule.class
    })
    public interface CourseListFragmentSubcomponent extends AndroidInjector<PsychoCourseListFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PsychoCourseListFragment>{
        }

    }



}
