/*
 * Holds one page of subject course results: a total count plus several catalog-related lists, all
 * starting empty.
 */
package com.valvotro.opencourse.homepagemodule.entity

import android.support.annotation.Keep

import com.valvotro.opencourse.entity.SerializableMapper
import com.valvotro.opencourse.entity.CatalogEntity
import com.valvotro.opencourse.entity.CourseCatalogEntity
import com.valvotro.opencourse.entity.CourseLevelEntity

import java.util.ArrayList

@Keep
class HomePageSubjectCourseData : SerializableMapper() {
    /**
     * Inferred as Int and starting at 0; it is stored separately, so nothing here ties it to the
     * size of any list.
     */
    var totalCount = 0
    var teacherList: ArrayList<CatalogEntity> = ArrayList()
    var catalogBackList: ArrayList<CatalogEntity> = ArrayList()
    var commodityInfoList: ArrayList<CourseCatalogEntity> = ArrayList()
    var courseLevelList: ArrayList<CourseLevelEntity> = ArrayList()
}
