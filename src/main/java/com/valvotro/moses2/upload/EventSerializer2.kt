package com.valvotro.moses2.upload

import com.valvotro.moses2.Lifecycle
import com.valvotro.moses2.event.Event

/**
 * 事件序列化组件
 */
interface EventSerializer2 : Lifecycle {

    /**
     * [events]经过[EventSerializer2]序列化的结果
     */
    fun serialize(events: List<Event>): String

}
