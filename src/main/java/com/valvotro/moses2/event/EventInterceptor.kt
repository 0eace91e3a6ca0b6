/*
 * Returns null to drop an event; later interceptors run only if it calls chain.proceed.
 */
package com.valvotro.moses2.event

interface EventInterceptor {
    fun intercept(event:Event, chain:InterceptorChain): Event?
}
