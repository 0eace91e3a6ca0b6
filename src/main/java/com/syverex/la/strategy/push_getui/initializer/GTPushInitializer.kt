/*
 * Starts the push SDK for the app. Given a context, it initializes the SDK with GTPushService and
 * then registers GTIntentService to receive the SDK's callbacks.
 */
package com.syverex.la.strategy.push_getui.initializer

import android.content.Context
import com.igexin.sdk.PushManager
import com.syverex.la.lib.push.strategy.initializer.PushInitializer
import com.syverex.la.strategy.push_getui.service.GTIntentService
import com.syverex.la.strategy.push_getui.service.GTPushService

/**
 *@class name：GTPushInitializer
 *@description 个推初始化方法
 */
class GTPushInitializer : PushInitializer {

    override fun init(context: Context?) {
        // With a null context both calls are skipped silently, so push stays uninitialized.
        if(context != null){
            //个推初始化
            PushManager.getInstance().initialize(context, GTPushService::class.java)
             //个推的消息接受服务
            PushManager.getInstance().registerPushIntentService(
                context,
                GTIntentService::class.java
            )
        }
    }
}
