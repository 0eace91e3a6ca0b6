/*
 * Describes a school with its pinyin name, a selection flag and a list of grade numbers.
 */
package com.valvotro.opencourse.entity

import android.support.annotation.Keep

import com.valvotro.opencourse.entity.SerializableMapper

import java.util.ArrayList

@Keep
class SchoolInfoEntity : SerializableMapper() {
    var id: String = ""
    var name: String = ""
    var pinyin: String = ""
    var isSelceted: Boolean = false
    /**
     * Starts as an empty list.
     */
    var grades: List<Int> = ArrayList()
}
