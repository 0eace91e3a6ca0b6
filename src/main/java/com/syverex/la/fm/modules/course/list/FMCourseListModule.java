/*
 * Declares a FragmentScope subcomponent that injects FMCourseListFragment with bindings from
 * CourseListFragmentModule. Its abstract builder extends AndroidInjector.Builder, which takes the
 * fragment instance when the subcomponent is built.
 */
package com.syverex.la.fm.modules.course.list;

import com.syverex.la.kernal.dagger.annotation.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = FMCourseListModule.FMCourseListSubcomponent.class)
public abstract class FMCourseListModule {

  @FragmentScope
  @Subcomponent(modules = {CourseListFragmentModule.class})
  public interface FMCourseListSubcomponent extends AndroidInjector<FMCourseListFragment> {

    @Subcomponent.Builder
    abstract
    class FMCourseListSubcomponentBuilder extends AndroidInjector.Builder<FMCourseListFragment> {
    }
  }
}
