/*
 * Sends a push binding event that pairs the push client's token with the app's push user id. The
 * event goes through one shared HTTP reporter with a retry policy built from fixed values. Nothing
 * is sent unless both values are present and not blank.
 */
package com.syverex.la.main.modules.login

import com.syverex.la.lib.push_analyze.core.PushAnalyzeHelper
import com.valvotro.moses2.upload.EventUploader
import com.valvotro.moses2.common.reporter.HttpReporter
import com.valvotro.moses2.support.Moses
import com.valvotro.moses2.support.util.RetryBackoff

object PushBinder {
    /**
     * Created once when the object is initialised and reused for every report.
     */
    private val pushReporter: EventUploader = HttpReporter("kkl_push_sdk")

    /**
     * 绑定推送TOKEN
     */
    fun bindPushToken() {
        val appPushId = getPushId()
        val pushToken = getPushToken()
        // Either value is null when the helper has no user or client. Blank strings are skipped
        // too, so a partly set-up push client sends no event.
        if (appPushId != null && appPushId.isNotBlank() && pushToken != null && pushToken.isNotBlank()) {
            val event = PushBindEvent(pushToken, appPushId)
            val policy = createRetryPolicy()
            Moses.reportEvent(event, pushReporter, policy)
        }
    }


    private fun getPushId(): String? =
            PushAnalyzeHelper.getPushUser()?.getAppUserId()

    private fun getPushToken(): String? =
            PushAnalyzeHelper.getPushClient()?.getCid()

    /**
     * A new RetryBackoff is built from the same constant arguments on each call.
     */
    private fun createRetryPolicy(): RetryBackoff =
            RetryBackoff(5_000, 5_000, 30_000, 10)

}
