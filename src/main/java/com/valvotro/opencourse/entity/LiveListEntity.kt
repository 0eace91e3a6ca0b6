/*
 * Describes one live course for list display. Its text fields default to empty strings, and its
 * status counters have private setters, so outside code can only read them.
 */
package com.valvotro.opencourse.entity

import android.support.annotation.Keep

import com.valvotro.opencourse.entity.SerializableMapper

@Keep
class LiveListEntity : SerializableMapper() {
    val id: String = ""
    val name: String = ""
    val imageUrl: String = ""
    val teacherName: String = ""
    val startDate: String = ""
    val startTime: String = ""

    /**
     * 授课老师头像
     */
    val teacherHeadPhoto: String = ""

    /**
     * 价格
     */
    val suggestedPrice: String = ""
    /**
     * Unlike the flags and counters below, this flag can be changed by callers.
     */
    var isRecommended: Boolean = false
    var hasVideo: Boolean = false
        private set
    var liveStatus: Int = 0
        private set
    /**
     * 已报名的人数
     */
    var numOfBuy: Int = 0
        private set

    var liveType: Int = 0
        private set
}
