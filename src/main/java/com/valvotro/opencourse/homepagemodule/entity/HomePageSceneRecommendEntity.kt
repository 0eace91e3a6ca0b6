package com.valvotro.opencourse.homepagemodule.entity

import android.support.annotation.Keep

import com.syverex.la.framework.model.entity.SerializableMapper
import com.valvotro.opencourse.entity.RecommendCourse

import java.util.ArrayList

/**
 * Kept through shrinking; courseList starts empty and title starts as an empty string, not null.
 */
@Keep
class HomePageSceneRecommendEntity : SerializableMapper() {
    var courseList: ArrayList<RecommendCourse> = ArrayList()
    var title: String = ""
}
