/*
 * Serializable course summary record; @Keep stops code shrinkers removing or renaming it.
 */
package com.syverex.la.fm.entity

import android.support.annotation.Keep
import java.io.Serializable

@Keep
data class FMCourse(
        var id: Int = 0,
        var numOfLearned: Int = 0,
        var title: String? = null,
        var teacherName: String? = null,
        var appImg:String? = null

) : Serializable
