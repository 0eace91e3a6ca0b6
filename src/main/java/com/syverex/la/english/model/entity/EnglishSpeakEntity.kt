package com.syverex.la.english.model.entity

import android.support.annotation.Keep

import com.valvotro.opencourse.entity.SerializableMapper

/**
 * 练口语实体
 */
@Keep
class EnglishSpeakEntity : SerializableMapper() {

	/** 连续打卡天数  */
	var continuousDays: Int = 0
	/** 今日是否已完成打卡  */
	var isPracticeToday: Boolean = false
}
