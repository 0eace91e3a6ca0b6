package com.valvotro.moses2.support.event

import com.valvotro.moses2.event.Event
import java.util.concurrent.ConcurrentHashMap

/**
 * The sn (log stream name) of event classes whose sn is only known at run time. HttpReporter uses
 * it for an event class without an @SN annotation.
 */
class SnRegistry {

    private val sns = ConcurrentHashMap<Class<*>, String>()

    fun registerSN(eventClass: Class<out Event>, sn: String) {
        sns[eventClass] = sn
    }

    fun findSN(eventClass: Class<*>): String? = sns[eventClass]
}
