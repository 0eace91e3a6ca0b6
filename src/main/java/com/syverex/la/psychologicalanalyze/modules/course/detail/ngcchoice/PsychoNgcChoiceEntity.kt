/*
 * Holds one comment as deserialized, with its replies. Every scalar field is a nullable string,
 * including the dates, counts and flags.
 */
package com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice

import android.support.annotation.Keep
import android.text.TextUtils

@Keep
class PsychoNgcChoiceEntity(
    var id: String? = null,
    var commodityId: String? = null,
    var courseId: String? = null,
    var lessonId: String? = null,
    var memberId: String? = null,
    var nickName: String? = null,
    var memberPicUrl: String? = null,
    var memberGender: String? = null,
    var commentContent: String? = null,

    var wellFlag: String? = null,
    var wellDate: String? = null,
    var starNum: String? = null,
    var topFlag: String? = null,

    var topDate: String? = null,
    var createDate: String? = null,
    var hasStar: String? = null,
    var serverTime: String? = null,
    var replyCount: String? = null,

    var shareReplyList: List<PsychoNgcChoiceReplyEntity>
) {

    /**
     * TextUtils.equals accepts null, so a missing gender returns false and does not throw.
     */
    fun checkMemberGenderIsWomen(): Boolean {
        return TextUtils.equals("F", memberGender)
    }
}
