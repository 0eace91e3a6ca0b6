/*
 * Holds one reply to a comment. The adapter copies replyMemberNickname, replyContent,
 * replyParentId and shareCommentId from it into a ShareReplyItem.
 */
package com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice

import android.support.annotation.Keep

@Keep
class PsychoNgcChoiceReplyEntity(
    var id: String?,
    var commodityId: String?,
    var courseId: String?,
    var lessonId: String?,
    var shareCommentId: String?,
    var replyContent: String?,
    var replyParentId: String?,
    var memberId: String?,
    var nickname: String?,
    var replyMemberId: String?,
    var replyMemberNickname: String?,
    var createDate: String?
)
