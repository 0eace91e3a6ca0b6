/*
 * Registers an activity-scoped AndroidInjector subcomponent for CourseRankActivity, whose bindings
 * come from CourseModule.CourseBindingModule. Listing it under subcomponents lets Dagger create it
 * through the nested builder when that activity is injected.
 */
package com.syverex.la.study.modules.course.activity;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.valvotro.opencourse.homepagemodule.activity.CourseRankActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = CourseRankModule.CourseRankSubcomponent.class)
public abstract class CourseRankModule {

  @ActivityScope
  @Subcomponent(modules = {CourseModule.CourseBindingModule.class})
  public interface CourseRankSubcomponent extends AndroidInjector<CourseRankActivity> {
    @Subcomponent.Builder
    abstract class CourseRankSubcomponentBuilder extends AndroidInjector.Builder<CourseRankActivity> {}
  }
}
