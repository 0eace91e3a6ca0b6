/*
 * Keeps per-user live-play settings in the "LIVE_PREFERENCE" store. Each key is the user id joined
 * with a fixed suffix and no separator. For example, user "42" gets the key "42prefer_definition".
 * The preferred definition defaults to an empty string and chat defaults to enabled.
 */
package com.syverex.la.allaboutplay.liveplay

import com.syverex.la.framework.base.BaseTask
import com.syverex.la.framework.http.api.ApiRequest
import com.syverex.la.kernal.lf.d.PrefsStore
import com.syverex.la.kernal.lf.facade.AppContext
import com.valvotro.opencourse.entity.LiveSummarizeData
import javax.inject.Inject

/**
 * 直播播放偏好
 */
class LivePlayPreferences @Inject constructor() : BaseTask() {
  private val request = ApiRequest.POST("03019", LiveSummarizeData::class.java)
  private var preferences: PrefsStore = PrefsStore.open(AppContext.getContext(), "LIVE_PREFERENCE")

  fun setPreferredDefinition(userId: String, definitionCode: String) {
    preferences.put(userId + "prefer_definition", definitionCode)
  }

  fun getPreferredDefinition(userId: String): String {
    return preferences.getString(userId + "prefer_definition", "")
  }

  fun setChatEnabled(userId: String, isChat: Boolean) {
    preferences.putBoolean(userId + "chat_state", isChat)
  }

  fun isChatEnabled(userId: String): Boolean {
    return preferences.getBoolean(userId + "chat_state", true)
  }

  companion object
}
