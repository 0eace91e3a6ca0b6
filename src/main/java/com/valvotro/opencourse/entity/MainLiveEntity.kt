/*
 * Describes one live course entry for the main live lists, with read-only text fields that default
 * to empty strings.
 */
package com.valvotro.opencourse.entity

import android.support.annotation.Keep

import com.valvotro.opencourse.entity.SerializableMapper

@Keep
class MainLiveEntity: SerializableMapper() {
    val id: String = ""
    val name: String = ""
    val imageUrl: String = ""
    val startDate: String = ""
    val startTime: String = ""

    val teacherName: String = ""
    /**
     * 价格
     */
    val suggestedPrice: String = ""

    /**
     * Has a public setter, unlike liveStatus and numOfBuy, so callers may toggle it.
     */
    var isRecommended: Boolean = false
    var liveStatus: Int = 0
        private set
    /**
     * 已报名的人数
     */
    var numOfBuy: Int = 0
        private set
}
