/*
 * One lesson of a course as parsed from the response; valid defaults to false when it is
 * constructed without that argument.
 */
package com.syverex.la.psychologicalanalyze.modules.course.detail

import android.support.annotation.Keep

@Keep
class PsychoSectionEntity(
    var lessonId: String?,
    var lessonTitle: String?,
    var lessonIdx: String?,// 课程课时序号:1、2、3...
    var free: String?,
    var percent: String?,
    var appShareTopic: String?,
    var valid: Boolean = false
)
