/*
 * Dagger module that declares an activity-scoped subcomponent for FmCourseActivity, built from
 * both the course module and the course list module. Including it lets dagger.android create that
 * subcomponent's builder, which then injects the activity.
 */
package com.syverex.la.fm;

import com.syverex.la.fm.modules.course.FmCourseActivity;
import com.syverex.la.kernal.dagger.annotation.ActivityScope;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = FmCourseModule.FmCourseSubcomponent.class)
public abstract class FmCourseModule {

    @ActivityScope
    @Subcomponent(modules = {com.syverex.la.fm.modules.course.CourseModule.class, com.syverex.la.fm.modules.course.list.CourseListModule.class})
    public interface FmCourseSubcomponent extends AndroidInjector<FmCourseActivity> {
        @Subcomponent.Builder
        abstract class FmCourseSubcomponentBuilder extends AndroidInjector.Builder<FmCourseActivity> {
        }
    }
}
