/*
 * Describes one textbook version with an id, name, image and a mutable checked flag used for
 * selection.
 */
package com.valvotro.opencourse.entity

import android.support.annotation.Keep

import com.valvotro.opencourse.entity.SerializableMapper

@Keep
class TextBookVersionEntity : SerializableMapper() {
    var textbookVersionId: Int = 0
    var textbookVersionName: String = ""
    var isChecked: Boolean = false
    var imgUrl: String = ""
}
