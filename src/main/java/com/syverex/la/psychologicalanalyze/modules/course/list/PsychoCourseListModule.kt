/*
 * Dagger module for the course list screen; none of its nested modules declares any binding.
 */
package com.syverex.la.psychologicalanalyze.modules.course.list

import dagger.Module

@Module
abstract class PsychoCourseListModule {
    @Module
    abstract class RepositoryModule {
        @Module
        abstract class RepositoryBindingModule {
        }
    }

    @Module
    abstract class PresenterBindingModule {
    }
}
