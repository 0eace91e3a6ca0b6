/*
 * Wraps a list of titled course groups, reusing the scene recommendation type; it starts empty.
 */
package com.valvotro.opencourse.homepagemodule.entity

import android.support.annotation.Keep

import com.valvotro.opencourse.entity.SerializableMapper

import java.util.ArrayList

@Keep
class CourseSpecialData : SerializableMapper() {
    var specialCourses: ArrayList<HomePageSceneRecommendEntity> = ArrayList()
}
