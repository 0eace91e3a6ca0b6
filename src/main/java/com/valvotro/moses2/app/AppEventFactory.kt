/*
 * Builds AppV2Event objects. Each public builder creates an event, stamps the shared device and
 * network fields through fillCommonFields, then sets a fixed event type string and the fields that
 * kind needs, merging any caller extras. Nothing is sent or stored here; callers pass the returned
 * event on.
 */
package com.valvotro.moses2.app

import com.valvotro.moses2.MosesContext
import com.valvotro.moses2.support.util.NetworkMonitor
import com.valvotro.moses2.support.util.UuidGenerator

object AppEventFactory {

    /**
     * 一个会话刚开始
     */
    fun appStart(mosesContext: MosesContext, url: String, reference: String): AppV2Event {
        val event = AppV2Event()
        fillCommonFields(mosesContext, event)
        // appStart and appEnd differ only in this literal.
        event.eventType = "app_start"
        event.url = url
        event.reference = reference
        return event
    }

    /**
     * 一个会话刚结束
     */
    fun appEnd(mosesContext: MosesContext, url: String, reference: String): AppV2Event {
        val event = AppV2Event()
        fillCommonFields(mosesContext, event)
        event.eventType = "app_end"
        event.url = url
        event.reference = reference
        return event
    }

    /**
     * 页面相关的数据
     *
     * @param url 当前页面名称
     * @param duration 页面的访问时长
     * @param reference 上一个页面的名称
     */
    fun page(mosesContext: MosesContext, url: String, reference: String, duration: Long, extra: Map<String, Any?>?): AppV2Event {
        val event = AppV2Event()
        fillCommonFields(mosesContext, event)
        event.eventType = "page"
        event.url = url
        event.reference = reference
        // Numbers are stored as decimal strings, e.g. duration 1500 becomes "1500"; no unit
        // conversion happens here.
        event.duration = duration.toString()
        // A null extra is skipped; otherwise its entries are merged into the event's map, and a
        // repeated key takes the caller's value.
        extra?.let { event.extra.putAll(it) }
        return event
    }


    /**
     * 点击事件
     */
    fun click(mosesContext: MosesContext, url: String, reference: String, netType: String, clickId: String, extra: Map<String, Any?>?): AppV2Event {
        val event = AppV2Event()
        fillCommonFields(mosesContext, event)
        event.eventType = "click"
        event.url = url
        event.reference = reference
        // Overwrites the network type that fillCommonFields just read, so the caller's value wins;
        // running fillCommonFields after this line would discard it.
        event.netType = netType
        event.clickId = clickId
        extra?.let { event.extra.putAll(it) }
        return event
    }


    /**
     * 筛选条件提交
     */
    fun filter(mosesContext: MosesContext, url: String, resultCount: Int, timeCost: String, extra: Map<String, Any?>?): AppV2Event {
        val event = AppV2Event()
        fillCommonFields(mosesContext, event)
        event.eventType = "filter"
        event.url = url
        // The same string conversion applies, e.g. 0 results becomes "0"; timeCost is kept
        // unchanged.
        event.resultCount = resultCount.toString()
        event.timeCost = timeCost
        extra?.let { event.extra.putAll(it) }
        return event
    }

    /**
     * 搜索量统计
     */
    fun search(mosesContext: MosesContext, url: String, keywords: String, resultCount: Int, timeCost: String, extra: Map<String, Any?>?): AppV2Event {
        val event = AppV2Event()
        fillCommonFields(mosesContext, event)
        event.eventType = "search"
        event.url = url
        event.keywords = keywords
        event.resultCount = resultCount.toString()
        event.timeCost = timeCost
        extra?.let { event.extra.putAll(it) }
        return event
    }

    /**
     * 直播/回播，起播时间
     * @param startTime 起播时间
     * @param playType 播放类型
     * @param url 页面名称
     * @param reference 来源页面名
     * @param extra 其他参数
     */
    fun play(mosesContext: MosesContext, startTime: Long, playType: String, url: String, reference: String, extra: Map<String, Any?>?): AppV2Event {
        val event = AppV2Event()
        fillCommonFields(mosesContext, event)
        event.eventType = "play"
        event.startTime = startTime.toString()
        event.playType = playType
        event.url = url
        event.reference = reference
        extra?.let { event.extra.putAll(it) }
        return event
    }


    /**
     * 自定义事件
     */
    fun event(mosesContext: MosesContext, eventType: String, extra: Map<String, Any?>?): AppV2Event {
        val event = AppV2Event()
        fillCommonFields(mosesContext, event)
        // The caller's type is used as given, so it can also repeat a built-in value such as
        // "click".
        event.eventType = eventType
        extra?.let { event.extra.putAll(it) }
        return event
    }

    /**
     * Copies the app, device and user fields from mosesContext.deviceInfo at build time, reads the
     * current network type and draws a new uuid, so two events built from the same inputs still
     * differ in uuid.
     */
    private fun fillCommonFields(mosesContext: MosesContext, event: AppV2Event) {
        val deviceInfo = mosesContext.deviceInfo
        event.appVersion = deviceInfo.appVersion
        event.mosesVersion = deviceInfo.mosesVersion
        event.platform = deviceInfo.platform
        event.platformVersion = deviceInfo.platformVersion
        event.phoneNumber = deviceInfo.phoneNumber
        event.imei = deviceInfo.imei
        event.imsi = deviceInfo.imsi
        event.deviceId = deviceInfo.deviceId
        event.userId = deviceInfo.userId
        event.netType = NetworkMonitor.getNetworkType(mosesContext)
        event.uuid = UuidGenerator.randomUuid()
        // The timestamp is taken from deviceInfo, not computed here.
        event.timestamp = deviceInfo.timestamp
        event.brand = deviceInfo.brand
        event.channel = deviceInfo.channel
        event.resolution = deviceInfo.resolution
        event.carrier = deviceInfo.carrier
        event.model = deviceInfo.model
        event.language = deviceInfo.language
    }
}
