/*
 * Declares empty Dagger module classes for the lesson detail screen, nested by presenter, view,
 * model, service and repository; none of them declares any binding.
 */
package com.syverex.la.psychologicalanalyze.modules.course.lessondetail

import dagger.Module

@Module
abstract class LessonDetailModule {

    @Module
    abstract class PresenterModule {

        @Module
        abstract inner class ViewModule {
        }
    }

    @Module
    abstract class ModelModule {
    }

    @Module
    abstract class ServiceModule {
    }


    @Module
    abstract class RepositoryModule {
        @Module
        @Suppress("UNUSED")
        abstract class BindingModule {
        }
    }
}
