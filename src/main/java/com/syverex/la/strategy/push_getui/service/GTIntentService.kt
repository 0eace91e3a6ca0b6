/*
 * Receives push SDK callbacks and routes incoming payloads. Message bytes become a string, which
 * is checked by the filter from PushConfig and parsed into a DetailedPushMessage. The message is
 * then either broadcast to NotifyBroadcastReceiver or, as a pass-through message, shown through
 * the configured show strategy and push manager. Client ids go to every listener registered in
 * PushConfig, and the other callbacks only log. Strategies are read from PushConfig on each call,
 * so a missing filter or parser logs and drops the message.
 */
package com.syverex.la.strategy.push_getui.service

import android.content.Context
import android.content.Intent
import com.igexin.sdk.message.GTCmdMessage
import com.igexin.sdk.message.GTTransmitMessage
import com.syverex.la.kernal.util.app.AppUtils
import com.syverex.la.lib.push.business.broadcast.NotifyBroadcastReceiver
import com.syverex.la.lib.push.config.PushConfig
import com.syverex.la.lib.push.model.DetailedPushMessage
import com.syverex.la.lib.push.strategy.message.MessageShowStrategy
import com.syverex.la.lib.push.utils.MessageUtils
import com.syverex.la.strategy.push_getui.utils.PushLogger

/**
 *@class name：GTIntentService
 *@description 该类主要完成消息的实际业务处理。当收到客户端消息，绑定别名，设置标签等返回结果时，{@link GTIntentService} 将收到对应的回调通知。
 */
class GTIntentService : com.igexin.sdk.GTIntentService() {

    override fun onReceiveServicePid(context: Context?, pid: Int) {
        PushLogger.getLogger().info("推送服务进程:$pid")
    }

    override fun onReceiveMessageData(cx: Context?, msg: GTTransmitMessage?) {
        // A null message or payload becomes an empty byte array, so the filter always receives a
        // string, possibly empty.
        val payload = msg?.payload ?: ByteArray(0)
        val msgData: String = String(payload)
        PushLogger.getLogger().info("获取到的数据:$msgData")
        var filter = PushConfig.getMessageFilter() ?: run {
            PushLogger.getLogger().info("未初始化数据校验策略")
            return@onReceiveMessageData
        }
        if (filter.isSchemeSupported(msgData)) {
            val parser = PushConfig.getMessageParser() ?: run {
                PushLogger.getLogger().info("未初始化数据解析策略")
                return@onReceiveMessageData
            }
            // A parser result that is not a DetailedPushMessage becomes null and ends in the
            // parse-error log.
            val message = parser.parse(msgData) as? DetailedPushMessage
            message?.also {
                // Elvis binds tighter than != here, so a null summary counts as "" and goes to the
                // notification path; only a summary of exactly "0" is treated as pass-through.
                if (it.summary ?: "" != "0") {
                    PushLogger.getLogger().info("非透传")
                    handleNotification(cx, it)
                } else {
                    PushLogger.getLogger().info("透传数据")
                    // A null switch value counts as disabled, because only true lets the message
                    // through.
                    if (PushConfig.isTransmitEnabled() != true) {
                        PushLogger.getLogger()
                            .info("已关闭透传消息处理开关.该消息不进行处理")
                    } else {
                        handleTransmission(cx, it)
                    }
                }
            } ?: PushLogger.getLogger().info("数据解析异常")
        } else {
            PushLogger.getLogger().info("非Acme格式的推送数据")
        }
    }

    /**
     * 内部通知栏点击事件的处理
     *
     * @param context 上下文对象
     * @param message 消息体
     */
    private fun handleNotification(context: Context?, message: DetailedPushMessage?) {
        if (context == null) {
            PushLogger.getLogger().info("推送库的上下文对象初始化有问题.")
            return
        }
        message?.also {
            // Without a url no broadcast is sent, since the url is the only data the receiver
            // gets.
            val url = it.url ?: run {
                PushLogger.getLogger().info("非透传消息数据为null")
                return
            }
            PushLogger.getLogger().info("发送广播,处理用户点击行为")
            //处理来自个推的消息数据
            val intent = Intent(context.applicationContext, NotifyBroadcastReceiver::class.java)
            // The receiver reads the url under the key "push_msg".
            intent.putExtra("push_msg", url)
            sendBroadcast(intent)
        } ?: run {
            PushLogger.getLogger().info("非透传消息数据为null")
        }
    }

    /**
     * 透传消息的处理
     *
     * @param context 上下文对象
     * @param message 消息体
     */
    private fun handleTransmission(
        context: Context?,
        message: DetailedPushMessage?
    ) {
        val showStrategy: MessageShowStrategy? =
            PushConfig.getShowStrategy()
        // A null message yields an empty subtitle, and the message info is derived before the
        // strategy check.
        val subtitle = message?.subtitle ?: ""
        val messageInfo = MessageUtils.getMessageInfo(subtitle)
        if (showStrategy == null) {
            PushLogger.getLogger()
                .info("已关闭透传消息显示开关.该消息不进行处理")
            return
        }

        // A null context is treated as neither foreground nor top task.
        val inForeground = context != null && AppUtils.isAppInForeground(context)
        val onTopTask = context != null && AppUtils.isAppOnTopTask(context)
        // Only a true result from the strategy shows the message; false or null goes to the
        // blocked log.
        if (showStrategy.shouldShow(inForeground, onTopTask, messageInfo) == true) {
            if (message != null) {
                val pushManager = PushConfig.getPushManager()
                // A missing push manager drops the message without logging.
                if (pushManager == null) {
                    return
                }
                PushLogger.getLogger().info("调用显示逻辑进行显示.")
                pushManager.show(message)
            }
        } else {
            PushLogger.getLogger().info("该透传消息类型,在屏蔽策略中,不进行相关处理.")
        }
    }

    override fun onReceiveClientId(context: Context?, cid: String?) {
        // A null listener list skips notification; each listener receives the id as given, even
        // when it is null.
        val clientIdListeners = PushConfig.getClientIdListeners()
        clientIdListeners?.also {
            for (listener in it) {
                listener.onTokenReceived(cid)
            }
        }
    }

    override fun onReceiveOnlineState(context: Context?, online: Boolean) {
        PushLogger.getLogger().info("推送在线状态:$online")
    }

    override fun onReceiveCommandResult(context: Context?, msg: GTCmdMessage?) {
        PushLogger.getLogger().info("推送命令结果:${msg?.action}")
    }
}
