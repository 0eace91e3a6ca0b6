/*
 * Describes one circle, with string fields defaulting to empty, an integer circleType and a
 * separate boolean isCircleType flag.
 */
package com.valvotro.opencourse.entity

import android.support.annotation.Keep

import java.io.Serializable

@Keep
class RelationshipCircleEntity : Serializable {
    var id: String = ""
    var imgUrl: String = ""
    var title: String = ""
    var sumTopic: String = ""
    var name: String = ""
    var circleType: Int = 0
    var tag: String = ""
    var isCircleType: Boolean = false
}
