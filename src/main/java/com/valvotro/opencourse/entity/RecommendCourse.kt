/*
 * Describes a recommended course card, combining course data with UI state such as a loading flag
 * and an item type.
 */
package com.valvotro.opencourse.entity

import android.support.annotation.Keep

import com.syverex.la.english.model.entity.EnglishListenAndSpeakEntity
import com.valvotro.opencourse.entity.SerializableMapper

@Keep
class RecommendCourse : SerializableMapper() {
    var name: String = ""
    var smlImg1Url: String = ""
    var id: String = ""
    var numOfLearned: Long = 0
    var startDate: Long = 0
    var courseSightName: String = ""
    var courseSightType: Int = 0
    var playType: Int = 0

    /**
     * 授课老师
     */
    var teacherName: String = ""

    /**
     * 课程类型名称
     */
    var courseTypeName: String = ""

    /**
     * 课程类型id
     */
    var courseTypeId: Int = 0

    /**
     * 英语听说课程 model entity
     */
    var englishListenAndSpeakEntity: EnglishListenAndSpeakEntity?= null

    /**
     * Mutable UI state kept apart from the course data, starting as false.
     */
    var isTaskLoading:Boolean = false

    /**
     * Every new instance starts with item type 2.
     */
    var itemType = 2

    /**
     * Stays null until it is assigned.
     */
    var mTaskAccessEntity: TaskAccessEntity? =null
}
