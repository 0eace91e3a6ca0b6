/*
 * Holds the speaking-practice data for English listening and speaking; speak stays null until set.
 */
package com.syverex.la.english.model.entity

import android.support.annotation.Keep

import com.valvotro.opencourse.entity.SerializableMapper

/**
 * 英语练口语与听力
 */
@Keep
class EnglishListenAndSpeakEntity : SerializableMapper() {

	var speak: EnglishSpeakEntity? = null
}
