/*
 * Carries two counts held as strings, each starting as an empty string.
 */
package com.valvotro.opencourse.entity

import android.support.annotation.Keep

import com.valvotro.opencourse.entity.SerializableMapper

/**
 * 随堂兴趣度BEAN
 */
@Keep
class InterestData : SerializableMapper() {

    val loveNum: String = ""

    val interestNum: String = ""

}
