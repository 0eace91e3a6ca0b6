/*
 * Holds one comment's data, including its list of ShareReply replies, and reports the COMMENT view
 * type to a multi-item list adapter; Serializable lets the whole object be written with Java
 * serialization.
 */
package com.syverex.la.psychologicalanalyze.modules.course.lessondetail.entity

import android.support.annotation.Keep
import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

/**
 * Tells code shrinkers to keep this class and its members.
 */
@Keep
data class PsychoShareItem(
    var wellDate: String? = "",
    var topDate: String? = "",
    var wellFlag: String? = "",
    var nickName: String? = "",
    var hasStar: Boolean = false,
    var lessonId: Int = 0,
    var topFlag: String? = "",
    var commodityId: Int = 0,
    var commentContent: String? = "",
    var memberPicUrl: String? = "",
    var shareReplyList: ArrayList<ShareReply> = ArrayList(),
    var serverTime: String? = "",
    var id: Long = 0,
    var courseId: Long = 0,
    var starNum: Int = 0,
    var memberId: Long = 0,
    var createDate: Long? = 0
) : MultiItemEntity, Serializable {
    override fun getItemType(): Int {
        // The ordinal is the view type, so reordering PsychoCommentType constants changes the
        // number the adapter matches on.
        return PsychoCommentType.COMMENT.ordinal
    }

    fun getMemberNameOrId(): String {
        // A null, empty or whitespace-only nickname falls back to the member id, e.g. nickName "
        // " with memberId 42 gives "42".
        return if (nickName.isNullOrBlank()) {
            return memberId.toString()
        } else {
            nickName ?: ""
        }
    }
}
