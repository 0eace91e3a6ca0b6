/*
 * Holds the course detail as parsed from the network response; the presenter treats an empty
 * lessons list as no data and splits the rest into base info, summary, intro and badge objects.
 */
package com.syverex.la.psychologicalanalyze.modules.course.detail

import android.support.annotation.Keep

/**
 * Keeps the class and its fields from being stripped or renamed by the shrinker, so field names
 * still match the response.
 */
@Keep
class PsychoCourseDetailEntity(
        var id: String?,
        var courseId: String?,
        var courseType: String?,
        var courseTypeCN: String?,
        var commodityName: String?,
        var appImgUrl: String?,
        var basePrice: String?,
        var lowestPrice: String?,
        var learnCount: String?,
        var teacherId: String?,
        var teacherName: String?,
        var status: String?,
        var orderStatus: String?,
        var commodityDesc: String?,
        var courseTitle: String?,
        var courseViceTitle: String?,
        var cDuration: String?,
        var lessonCount: String?,                      //课程总节数
        var  hasFavorite: String?,
        var wellCommentCount: String?,
        var serverTime: String?,
        var lessons: List<PsychoSectionEntity>?
)
