/*
 * Holds one catalog's numeric id and name, defaulting to 0 and empty.
 */
package com.valvotro.opencourse.entity

import android.support.annotation.Keep
import com.valvotro.opencourse.entity.SerializableMapper

@Keep
class CatalogEntity : SerializableMapper() {
  var id = 0
  var name = ""
}
