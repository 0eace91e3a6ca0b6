/*
 * Serializable audio item holding its source URL, image, anchor, times and counts, plus an
 * isClickLike flag; numbers default to zero and strings to null.
 */
package com.syverex.la.fm.entity

import android.support.annotation.Keep
import java.io.Serializable

@Keep
data class FMEntity(
        var anchor: String? = null, /*主播*/
        var appListImg: String? = null, /*图片地址*/
        var hit: Int = 0,  /*点击量*/
        var id: Int = 0, /*语音id*/
        var isClickLike: Boolean = false,
        var mp3Url: String? = null, /*资源*/
        var playTime: String? = null,
        var publishTime: String? = null, /*时间*/
        var reply: Int = 0, /*评论数*/
        var resourceFlag: Int = 0,
        var resourceId: String? = null,
        var title: String? = null,
        var type: String? = null,
        var up: Int = 0 /*点赞数*/
) : Serializable
