/*
 * Declares a Dagger module with two nested Dagger modules, none of which binds or provides
 * anything.
 */
package com.syverex.la.study.modules.course.activity

import dagger.Module

@Module
abstract class CourseModule {


    @Module
    abstract class CourseProvidesModule {

    }

    @Module
    abstract class CourseBindingModule {

    }
}
