/*
 * Course identity and its lesson list, handed to the view's summary section.
 */
package com.syverex.la.psychologicalanalyze.modules.course.detail

class PsychoCourseSummary(
        val id: String?,
        val courseId: String?,
        val courseTitle: String?,
        val orderStatus: String?,
        val lessons: List<PsychoSectionEntity>?
)
