/*
 * Immutable header data for the course detail screen; the presenter fills price from the entity's
 * lowestPrice and goodIds from its id.
 */
package com.syverex.la.psychologicalanalyze.modules.course.detail

class PsychoCourseBaseInfo(
        val orderStatus: String?,
        val appImgUrl: String?,
        val courseId: String?,
        val courseTitle: String?,
        val courseTypeCN: String?,
        val price: String?,
        val goodIds: String?,
        val hasFavorite: String?,
        val wellCommentCount: String?,
        val commodityName: String?,
        val status: String?
)
