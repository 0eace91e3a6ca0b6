/*
 * Holds a course type's id and name along with performenceId, defaulting to zero or empty.
 */
package com.valvotro.opencourse.entity

import android.support.annotation.Keep
import com.valvotro.opencourse.entity.SerializableMapper

@Keep
class CourseTypeEntity : SerializableMapper() {
  var performenceId = 0
  var courseTypeId = 0
  var courseTypeName = ""
}
