/*
 * Holds one psychological test's data: id, icon and content links, descriptions, tags and counts.
 * Every field has a default, so a no-argument constructor exists.
 */
package com.syverex.la.fm.entity

import android.support.annotation.Keep
import java.io.Serializable

@Keep
data class PsychicTest(var id: Int = 0/*心理测试id*/, var imgUrl: String? = null/*测试图标地址*/,
			var h5Url: String? = null/*测试内容链接*/, var description: String? = null/*测试描述*/,
			var classifyTag: Int = 0, var answerTime: Long = 0/*题目准备做题时间*/,
			var markWords: String? = null/*测试页面标示语*/, var questionNum: Int = 0/*题目数量*/,
			var sceneTag: Int = 0, var shortDesc: String? = null/*测试简短描述*/,
			var showSeq: Int = 0, var showTag: String? = null/*显示的标签*/,
			var testNum: Int = 0/*测试次数*/, var title: String? = null/*测试名称*/,
			var type: Int = 0): Serializable
