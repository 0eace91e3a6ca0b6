/*
 * Carries one reply for CommentReplyView. Its two ids are private, so only the nickname and
 * content can be read.
 */
package com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice

class ShareReplyItem(val replierNickname: String?, val replyContent: String?, private val replyId: String?, private val commentId: String?)
