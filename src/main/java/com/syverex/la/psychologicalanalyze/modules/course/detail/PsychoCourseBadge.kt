/*
 * Holds a badge's private, nullable id and badgeNum values.
 */
package com.syverex.la.psychologicalanalyze.modules.course.detail

class PsychoCourseBadge(
        private val id: String?,
        private val badgeNum: String?
)
