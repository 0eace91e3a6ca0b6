/*
 * Empty Dagger module for the course screen; it declares no bindings.
 */
package com.syverex.la.fm.modules.course

import dagger.Module

@Module
abstract class CourseModule {
}
