/*
 * Groups interest circles, relationship circles and type-name pairs into three lists that start
 * empty rather than null.
 */
package com.valvotro.opencourse.entity

import android.support.annotation.Keep
import java.io.Serializable
import java.util.ArrayList

@Keep
class CircleData : Serializable {
  var interestCircleList:ArrayList<InterestCircleListBean> = arrayListOf()
  var circleList: ArrayList<RelationshipCircleEntity> = arrayListOf()
  var typeName: ArrayList<TypeName> = arrayListOf()

  /**
   * Pairs a type string with its display name.
   */
  @Keep
  class TypeName : Serializable {
    var type = ""
    var name = ""
  }

  @Keep
  class InterestCircleListBean : Serializable {
    var circleId = 0
    var type = 0
    var imageUrl = ""
    var name = ""
    var tag = ""
    var title = ""
  }
}
