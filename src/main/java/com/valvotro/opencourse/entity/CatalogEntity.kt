package com.valvotro.opencourse.entity

import android.support.annotation.Keep
import com.syverex.la.framework.model.entity.SerializableMapper

/**
 * Kept so field names survive shrinking and still match their keys.
 */
@Keep
class CatalogEntity : SerializableMapper() {
  var id = 0
  var name = ""
}
