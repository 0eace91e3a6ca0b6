package com.syverex.la.fm.entity

import android.support.annotation.Keep
import java.io.Serializable

/**
 * 话题
 */
@Keep
data class FMTopic(
        var id: Int=0,
        var clickNum: Int=0,
        var isDeductedPoint: Boolean=false,
        var isHot: Boolean=false,
        var isNew: Boolean=false,
        var isStickyize: Boolean=false,
        var isTop: Boolean=false,
        var loveNum: Int=0,
        var memAvatar: String?=null,
        var memId: Int=0,
        var memNickname: String?=null,
        var needPoints: Int=0,
        var publishTime: Long=0L,
        var replyNum: Int=0,
        var title: String?=null,
        var topicContent: String?=null,
        var topicType: Int=0,
        var appImgs: List<TopicImage>?=null
) :Serializable
