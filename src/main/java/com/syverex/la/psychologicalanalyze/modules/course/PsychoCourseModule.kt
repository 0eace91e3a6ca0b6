/*
 * Dagger module with no bindings of its own. It pulls the course list, detail, catalogue, intro,
 * choice, publish and lesson-detail modules into one unit, so a component can include them all
 * through this class.
 */
package com.syverex.la.psychologicalanalyze.modules.course

import com.syverex.la.psychologicalanalyze.modules.course.detail.PsychoCourseModule as PsychoCourseDetailModule
import com.syverex.la.psychologicalanalyze.modules.course.detail.catalogue.CatalogueModule
import com.syverex.la.psychologicalanalyze.modules.course.detail.intro.IntroModule
import com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice.NgcChoiceModule
import com.syverex.la.psychologicalanalyze.modules.course.lessondetail.LessonDetailModule
import com.syverex.la.psychologicalanalyze.modules.course.lessondetail.publish.PsychoPublishModule
import com.syverex.la.psychologicalanalyze.modules.course.list.PsychoCourseListModule
import dagger.Module

@Module(includes = arrayOf(PsychoCourseListModule::class
        , PsychoCourseDetailModule::class
        , CatalogueModule::class
        , IntroModule::class
        , NgcChoiceModule::class
        , PsychoPublishModule::class
        , LessonDetailModule::class))
class PsychoCourseModule
