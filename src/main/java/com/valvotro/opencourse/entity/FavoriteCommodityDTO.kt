/*
 * Carries a favorited commodity's fields as nullable strings that start null; even flags and
 * counts such as isOnline and numOfLearned are typed String.
 */
package com.valvotro.opencourse.entity

import android.support.annotation.Keep

@Keep
class FavoriteCommodityDTO {
  var id: String? = null
  var title: String? = null
  var viceTitle: String? = null
  var pic: String? = null
  var picPC: String? = null
  var picApp: String? = null
  var playType: String? = null
  var subjectId: String? = null
  var isOnline: String? = null
  var isOffline: String? = null
  var teacherName: String? = null
  var numOfLearned: String? = null
}
