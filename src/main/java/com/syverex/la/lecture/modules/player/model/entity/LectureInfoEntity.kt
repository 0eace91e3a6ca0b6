/*
 * Holds one lecture's details as mutable fields with zero or null defaults, and @Keep stops code
 * shrinking from removing or renaming the class.
 */
package com.syverex.la.lecture.modules.player.model.entity

import android.support.annotation.Keep

@Keep
class LectureInfoEntity {
    var duration: Int = 0
    var addDigest: Int = 0
    var privateStatus: Int = 0
    var questionId: Int = 0
    var questionVideo: String? = null
    var schoolId: Int = 0
    var playTime: Int = 0
    var id: Int = 0
    var title: String? = null
    var memNickName: String? = null
    var memberId: Int = 0
    var createDate: String? = null
}
