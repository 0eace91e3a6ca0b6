package com.valvotro.opencourse.entity

import android.support.annotation.Keep

import com.syverex.la.framework.model.entity.SerializableMapper

@Keep
class TextBookVersionEntity : SerializableMapper() {
    var textbookVersionId: Int = 0
    var textbookVersionName: String = ""
    /**
     * Starts unchecked. Only code that sets this field changes it.
     */
    var isChecked: Boolean = false
    var imgUrl: String = ""
}
