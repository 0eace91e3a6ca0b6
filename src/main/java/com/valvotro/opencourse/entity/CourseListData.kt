/*
 * Holds a page of course lessons and the total count.
 */
package com.valvotro.opencourse.entity

import android.support.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class CourseListData : Serializable {
  /**
   * Gson accepts either JSON key here, and the field stays null if neither is present.
   */
  @SerializedName(value = "courseLessions", alternate = arrayOf("courseLessonListVO"))
  var courseLessions: List<CourseLessons>? = null
  var total = 0
}
