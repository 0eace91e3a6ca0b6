/*
 * Wraps one topic image address, nullable and mutable, in a Serializable value.
 */
package com.syverex.la.fm.entity

import android.support.annotation.Keep
import java.io.Serializable

@Keep
data class TopicImage(var imgUrl: String? = null/*图片地址*/): Serializable
