/*
 * Binds the push channel's id to the app's cid by sending a tracker event, but only once both ids
 * are available. start() runs bindIfReady, which reads the push id from the configured
 * HandlerStrategy and the cid from the configured CidProvider. If either config entry is absent or
 * its id is null or empty, it returns without doing anything. Otherwise it registers the event's
 * SN with the Moses registry and then passes both ids to the bind model.
 */
package com.syverex.la.lib.push_analyze.business

import android.text.TextUtils
import com.syverex.la.lib.push.core.strategy.HandlerStrategy
import com.syverex.la.lib.push_analyze.cid.CidProvider
import com.syverex.la.lib.push_analyze.config.PushAnalyzeConfig
import com.syverex.la.lib.push_analyze.entity.BindDeviceEvent
import com.valvotro.moses2.support.Moses

object CidBindManager {

    /**
     * Created on the first bind that gets past both id checks, then reused for every later bind.
     */
    private val mBindModel: ICidBindContract.IPushCidBindModel by lazy {
        DeviceBindSender()
    }

    fun start() {
        bindIfReady()
    }

    private fun registerBindEvent() {
        // With no SN configured, registration is skipped, but bindIfReady still goes on to send
        // the event.
        val sn = PushAnalyzeConfig.getBindEventSn() ?: return
        val support = Moses.mosesContext.getSnRegistry()
        support.registerSN(BindDeviceEvent::class.java, sn)
    }

    private fun bindIfReady() {
        val pushCid = getPushCid()
        if (TextUtils.isEmpty(pushCid)) {
            return
        }

        var cid = getCidFromProvider()
        if (TextUtils.isEmpty(cid)) {
            return
        }

        // The SN goes to the tracker's context of this start before each bind, as the tracker's
        // serializers do, so the event can be sent after the tracker starts again.
        registerBindEvent()
        mBindModel.bind(pushCid, cid)
    }

    private fun getCidFromProvider(): String? {
        val cidProvider: CidProvider = PushAnalyzeConfig.getCidProvider() ?: return null
        return cidProvider.getCid()
    }

    private fun getPushCid(): String? {
        val strategy: HandlerStrategy? = PushAnalyzeConfig.getHandlerStrategy() ?: return null
        return strategy?.getPushCid()
    }
}
