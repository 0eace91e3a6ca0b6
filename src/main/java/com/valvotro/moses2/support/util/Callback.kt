/*
 * Declares a callback whose optional listener receives results and a completion signal.
 */
package com.valvotro.moses2.support.util

interface Callback<in T> {

    val listener: Listener<T>?

    interface Listener<in T> {

        fun onResult(result: T)

        fun onComplete()
    }
}
