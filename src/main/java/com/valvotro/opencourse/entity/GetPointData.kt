/*
 * Holds a single read-only point count.
 */
package com.valvotro.opencourse.entity

import android.support.annotation.Keep
import com.valvotro.opencourse.entity.SerializableMapper

@Keep
class GetPointData : SerializableMapper() {
   /**
    * Code outside this class can read it but not assign it.
    */
   var myPoints: Int = 0
     private set
}
