/*
 * Reacts to a tapped push notification: reads the optional push_msg extra, asks the handlers in
 * PushConfig for an Intent, and starts it as an activity. A launcher intent is chosen when the app
 * is neither in the foreground nor on the top task.
 */
package com.syverex.la.lib.push.business.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.syverex.la.kernal.util.app.AppUtils
import com.syverex.la.lib.push.config.PushConfig
import com.syverex.la.lib.push.utils.PushLogger

/**
 * 描述: 点击推送元素之后,触发的广播接受器
 */
class NotifyBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {

        intent?.let {
            PushLogger.instance.d("接收到用户点击的广播,开始进行相关处理")

            // A missing extra becomes an empty string before it reaches the handlers.
            val pushMsg= if(it.hasExtra("push_msg")) it.getStringExtra("push_msg") else ""

            val res=buildIntent(context, pushMsg)
            if(res!=null&&context!=null){
                context?.startActivity(res)
            }
            return
        }
        PushLogger.instance.d("广播接收的intent为null")
    }


    private fun buildIntent(context: Context?,pushMsg: String?): Intent? {

        var intent: Intent? = null

        PushConfig.handlers?.let {

            // Each handler overwrites the result, so only the last handler's intent is returned.
            it.forEach {

                // A null context makes this false, so buildPushIntent is used.
                val isAppSlaughtered=(if (context != null) !AppUtils.isAppInForeground(context) else false) and (if (context != null) !AppUtils.isAppOnTopTask(context) else false)
                intent = if (isAppSlaughtered) {
                    PushLogger.instance.d("处理App 完全退出情况下的.")

                    it.buildLauncherIntent(context,pushMsg)

                } else {
                    PushLogger.instance.d("处理App 未完全退出情况下.")
                    it.buildPushIntent(context,pushMsg)
                }
            }

        } ?: kotlin.run {
            PushLogger.instance.d("未初始化业务处理策略.")
        }

        return intent
    }

}
