/*
 * Empty Dagger module with an empty nested binding module; it binds nothing.
 */
package com.syverex.la.psychologicalanalyze.modules.course.detail

import dagger.Module

@Module
abstract class PsychoCourseModule {
    @Module
    abstract class PsychoCourseBindingModule {
    }
}
