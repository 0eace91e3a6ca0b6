/*
 * A course row for a multi-type list, where type picks the row kind and defaults to the Content
 * ordinal, 1.
 */
package com.valvotro.opencourse.homepagemodule.entity

import android.support.annotation.Keep

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.valvotro.opencourse.entity.CourseEntity

@Keep
data class SubjectCourseEntity(
    var catalogBackId: Int = 0,

    var catalogBackname: String? = "",

    var containFree: Boolean = false,

    var containQuestions: Boolean = false,

    var courseBuyStatus: Int = 0,

    var id: Int = 0,

    var lessionCount: Int = 0,

    var name: String? = "",

    var percent: Int = 0,

    var smlImg1Url: String? = "",

    var teacherName: String? = "",

    var courseTypeId: Int = 0,

    var courseTypeName: String? = "",

    var type: Int = ItemType.Content.ordinal
) : MultiItemEntity {
    /**
     * Builds a content row from a CourseEntity by copying its course fields, with catalog id and
     * name supplied by the caller (defaults 0 and empty); type is left at its default, so rows
     * built this way are always Content.
     */
    constructor(entity: CourseEntity, catalogBackId: Int = 0, catalogBackname: String? = "")
            : this(
        catalogBackId = catalogBackId,
        catalogBackname = catalogBackname,
        containFree = entity.containFree,
        containQuestions = entity.containQuestions,
        courseBuyStatus = entity.courseBuyStatus,
        id = entity.id,
        lessionCount = entity.lessionCount,
        name = entity.name,
        percent = entity.percent,
        smlImg1Url = entity.smlImg1Url,
        teacherName = entity.teacherName,
        courseTypeId = entity.courseTypeId,
        courseTypeName = entity.courseTypeName
    )

    /**
     * Returns the stored type, so a Title row needs type set to ItemType.Title.ordinal explicitly.
     */
    override fun getItemType(): Int = type
}
