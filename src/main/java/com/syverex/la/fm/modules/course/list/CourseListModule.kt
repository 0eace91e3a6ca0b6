/*
 * Empty Dagger module for the course list; it declares no bindings.
 */
package com.syverex.la.fm.modules.course.list

import dagger.Module

@Module
abstract class CourseListModule {

}
