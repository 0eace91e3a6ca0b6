/*
 * Returns the larger of two values, or a when they compare equal.
 */
@file:JvmName("c")
package kotlin.a

import kotlin.SinceKotlin

@SinceKotlin(version = "1.1")
public fun <T : Comparable<T>> b(a: T, b: T): T {
    return if (a >= b) a else b
}
