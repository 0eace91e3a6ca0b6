/*
 * Dagger module for the publish screen; neither it nor its nested binding module declares any
 * binding.
 */
package com.syverex.la.psychologicalanalyze.modules.course.lessondetail.publish

import dagger.Module

@Module
abstract class PsychoPublishModule {
    @Module
    abstract class PsychoPublishBindingModule {
    }
}
