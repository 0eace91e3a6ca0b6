/*
 * Builds MediaV2Event objects for the media category in three shapes: a general event with status,
 * stay time and point fields, an action event with an action code and an operation time span, and
 * a live event whose type is fixed to "live". Each builder creates an empty event, fills the
 * shared device and network fields through fillCommonFields, then sets its own fields. Every
 * number is stored as its decimal string.
 */
package com.valvotro.moses2.media

import com.valvotro.moses2.MosesContext
import com.valvotro.moses2.support.util.NetworkMonitor
import com.valvotro.moses2.support.util.UuidGenerator

object MediaEventFactory {
    fun createEvent(mosesContext: MosesContext, eventType: String, beginTime: Long, status: String, stayTime: Long, pointId: String, pointTime: String, url: String, extra: Map<String, Any>?): MediaV2Event {
        val event = MediaV2Event()
        fillCommonFields(mosesContext, event)
        event.type = eventType
        event.beginTime = beginTime.toString()
        event.status = status
        event.stayTime = stayTime.toString()
        event.pointId = pointId
        event.pointTime = pointTime
        event.url = url
        // Extra entries are copied into the event's own extra map; a null map adds nothing.
        if (extra != null) {
            event.extra.putAll(extra)
        }
        return event
    }

    fun createActionEvent(mosesContext: MosesContext, eventType: String, beginTime: Long, action: Int, operationStart: Long, operationEnd: Long, url: String, extra: Map<String, Any>?): MediaV2Event {
        val event = MediaV2Event()
        fillCommonFields(mosesContext, event)
        event.type = eventType
        event.beginTime = beginTime.toString()
        // The Int action and Long times become strings, so action 3 with times 1000 and 2500 is
        // stored as "3", "1000" and "2500".
        event.action = action.toString()
        event.operationStart = operationStart.toString()
        event.operationEnd = operationEnd.toString()
        event.url = url
        if (extra != null) {
            event.extra.putAll(extra)
        }
        return event
    }

    fun createLiveEvent(mosesContext: MosesContext, beginTime: Long, status: String, stayTime: Long, url: String, extra: Map<String, Any>?): MediaV2Event {
        val event = MediaV2Event()
        fillCommonFields(mosesContext, event)
        event.type = "live"
        event.beginTime = beginTime.toString()
        event.status = status
        event.stayTime = stayTime.toString()
        event.url = url
        if (extra != null) {
            event.extra.putAll(extra)
        }
        return event
    }

    /**
     * Reads device details from the context on every call, so an event reflects the device info
     * current when it is built.
     */
    private fun fillCommonFields(mosesContext: MosesContext, event: MediaV2Event) {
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
        // Only "NO_NETWORK" gives "2"; any other net type, null included, counts as online and
        // gives "1".
        event.online = if ("NO_NETWORK" == event.netType) "2" else "1"
        // A fresh UUID per event, so two events built from the same input still differ.
        event.uuid = UuidGenerator.randomUuid()
        event.timestamp = deviceInfo.timestamp
        event.brand = deviceInfo.brand
        event.channel = deviceInfo.channel
        event.resolution = deviceInfo.resolution
        event.carrier = deviceInfo.carrier
        event.model = deviceInfo.model
        event.language = deviceInfo.language
    }
}
