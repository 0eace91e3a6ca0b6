/*
 * Holds one back-end catalog's id and name with the course entities listed under it.
 */
package com.valvotro.opencourse.entity

import android.support.annotation.Keep
import com.valvotro.opencourse.entity.SerializableMapper

@Keep
class CourseCatalogEntity : SerializableMapper() {
  var catalogBackId = 0
  var catalogBackname = ""
  var commodityList = arrayListOf<CourseEntity>()
}
