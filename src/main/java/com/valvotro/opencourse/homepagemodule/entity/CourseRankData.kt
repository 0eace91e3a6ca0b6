/*
 * Holds two lists of recommended courses, hot and new, each starting empty so callers can iterate
 * without null checks.
 */
package com.valvotro.opencourse.homepagemodule.entity

import android.support.annotation.Keep

import com.valvotro.opencourse.entity.SerializableMapper
import com.valvotro.opencourse.entity.RecommendCourse

import java.util.ArrayList

@Keep
class CourseRankData : SerializableMapper() {
    var hotCourse: ArrayList<RecommendCourse> = ArrayList()
    var newCourse: ArrayList<RecommendCourse> = ArrayList()
}
