/*
 * Holds one course level's id and name together with the course types grouped under it.
 */
package com.valvotro.opencourse.entity

import android.support.annotation.Keep
import com.valvotro.opencourse.entity.SerializableMapper

@Keep
class CourseLevelEntity : SerializableMapper() {
  var courseLevelId = 0
  var courseLevelName = ""
  var courseTypeList = arrayListOf<CourseTypeEntity>()

}
