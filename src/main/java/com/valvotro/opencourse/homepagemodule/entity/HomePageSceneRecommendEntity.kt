/*
 * One titled group of recommended courses; both the list and the title default to empty, never
 * null.
 */
package com.valvotro.opencourse.homepagemodule.entity

import android.support.annotation.Keep

import com.valvotro.opencourse.entity.SerializableMapper
import com.valvotro.opencourse.entity.RecommendCourse

import java.util.ArrayList

@Keep
class HomePageSceneRecommendEntity : SerializableMapper() {
    var courseList: ArrayList<RecommendCourse> = ArrayList()
    var title: String = ""
}
