/*
 * Holds one banner's image path, link, ids and business scene, defaulting to empty strings and
 * zero.
 */
package com.valvotro.opencourse.entity

import android.support.annotation.Keep
import com.valvotro.opencourse.entity.SerializableMapper

@Keep
class AppBannerEntity : SerializableMapper() {
    var imagePath: String = ""
    var businessId: String = ""
    var businessScene: Int = 0
    var id: String = ""
    var url: String = ""
    /**
     * Stays null, not an empty map, when no extra values are set.
     */
    var extra: Map<String, String>? = null
}
