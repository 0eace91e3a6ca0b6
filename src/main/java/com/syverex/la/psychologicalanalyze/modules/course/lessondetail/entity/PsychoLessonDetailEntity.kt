/*
 * Serializable holder for one lesson's detail: its audio and c resource ids and durations, its
 * course and commodity ids, its comment, favorite and share state, and its display strings and
 * image URLs.
 */
package com.syverex.la.psychologicalanalyze.modules.course.lessondetail.entity

import android.support.annotation.Keep

import java.io.Serializable

@Keep
class PsychoLessonDetailEntity: Serializable {
    var audioDuration: Int = 0
    var audioResourceId: Long = 0
    var cDuration: Int = 0
    var cResourceId: Long = 0
    var commodityId: Long = 0
    var commodityTitle: String? = ""
    var courseId: Long = 0
    var currentTime: Long = 0
    var hasComment: Boolean = false
    var hasCommentStar: Boolean = false
    var hasFavorite: Boolean = false
    var lessonId: Long = 0
    var lessonTitle: String? = ""
    var lessonIdx: Int = 0
    var recentUseTime: Long = 0
    var shareTotal: Int = 0
    var shareTopic: String? = ""
    var appShareTopic: String? = ""
    var audioName: String? = ""
    var commentStar: String? = ""
    var memberPicUrl: String? = ""
    var appImgUrl: String? = ""
}
