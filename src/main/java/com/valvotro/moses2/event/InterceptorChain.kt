/*
 * Walks the interceptors in order, and each proceed call advances one shared iterator, so a chain
 * serves one event. Once the interceptors are exhausted, it returns the event unchanged.
 */
package com.valvotro.moses2.event

class InterceptorChain(private val interceptors: Iterator<EventInterceptor>) {

    fun proceed(event: Event): Event? {
        return if (interceptors.hasNext()) {
            val interceptor = interceptors.next()
            interceptor.intercept(event, this@InterceptorChain)
        } else {
            event
        }
    }

}
