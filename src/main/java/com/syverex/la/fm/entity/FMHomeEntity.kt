/*
 * Groups four counts, a page size and four nullable item lists into one Serializable value, each
 * field defaulting to zero or null.
 */
package com.syverex.la.fm.entity

import android.support.annotation.Keep
import java.io.Serializable

@Keep
data class FMHomeEntity(
        var fmTotal: Int = 0,
        var growUpCourseTotal: Int = 0,
        var soulTopicTotal: Int = 0,
        var psyTestPageSize: Int = 0,
        var psyTestTotal: Int = 0,
        var fmList: List<FMEntity>? = null,
        var growUpCourseList: List<FMCourse>? = null,
        var soulTopicList: List<FMTopic>? = null,
        var psyTests: List<PsychicTest>? = null
) : Serializable
