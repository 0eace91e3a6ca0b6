/*
 * Holds a hot-topic response as two lists: banners and topics. Each item is a serializable bean,
 * and both lists start empty rather than null, so callers can iterate them without null checks.
 */
package com.valvotro.opencourse.entity

import android.support.annotation.Keep

import java.io.Serializable

@Keep
open class HotTopicEntity : Serializable {

    /**
     * Starts as an empty list and is never null unless reassigned.
     */
    var bannerList: ArrayList<BannerListBean> = arrayListOf()
    var topicList: ArrayList<TopicListBean> = arrayListOf()

    @Keep
    class BannerListBean : Serializable {
        var id: Int = 0
        var title: String = ""
        var imagePath: String = ""
        var linkUrl: String= ""
        var type: Int = 0
        var businessId: Int = 0
        var circleType: Int = 0
    }

    @Keep
    class TopicListBean : Serializable {
        var id: Int = 0
        var topicId: Int = 0
        var title: String= ""
        var imagePath: String = ""
        var nickName: String= ""
        var clickCount: Int = 0
        var replyCount: Int = 0
        var linkUrl: String = ""
    }
}
