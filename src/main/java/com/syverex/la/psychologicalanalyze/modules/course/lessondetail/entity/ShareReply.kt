/*
 * Holds one reply to a shared comment. Its IDs tie it to a commodity, course, lesson and parent
 * comment, and it carries the names of the member who replied and the member replied to. It acts
 * as a reply row in a multi-type adapter list and is Serializable.
 */
package com.syverex.la.psychologicalanalyze.modules.course.lessondetail.entity

import android.support.annotation.Keep
import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

@Keep
data class ShareReply(
    var id: Long = 0,
    var commodityId: Long = 0,
    var courseId: Long = 0,
    var lessonId: Long = 0,
    var shareCommentId: Long = 0,
    var replyParentId: Long? = 0,
    var memberId: Long? = 0,
    var nickname: String? = "",
    var replyMemberId: Long = 0,
    var replyMemberNickname: String? = "",
    var replyContent: String? = "",
    var createDate: Long? = 0
): MultiItemEntity, Serializable {
    override fun getItemType(): Int {
        // The item type is the enum ordinal, so reordering PsychoCommentType's constants changes
        // the value returned here.
        return PsychoCommentType.REPLY.ordinal
    }

    fun getReplyMemberNameOrId(): String {
        // A null, empty or blank nickname falls back to the ID, so replyMemberNickname "  " with
        // replyMemberId 42 gives "42".
        return replyMemberNickname.takeIf { !it.isNullOrBlank() } ?: replyMemberId.toString()
    }

    fun getMemberNameOrId(): String {
        return nickname.takeIf { !it.isNullOrBlank() } ?: memberId.toString()
    }
}
