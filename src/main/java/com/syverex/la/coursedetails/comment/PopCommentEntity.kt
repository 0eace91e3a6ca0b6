/*
 * Holds a lesson-comment response: two flags and a nullable row list.
 */
package com.syverex.la.coursedetails.comment

import android.support.annotation.Keep

@Keep
data class PopCommentEntity(var forceCommentFlag:Int,var bannedComment:Int,var lessonCommentStatusList:List<CommentListEntity>?){
}
