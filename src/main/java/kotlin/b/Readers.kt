@file:JvmName("d")
package kotlin.b

import java.io.BufferedReader

import kotlin.sequences.constrainOnce

/**
 * Returns a [Sequence] to iterate over lines of the underlying [Reader].
 *
 * The [Reader] must be open while the [Sequence] is iterated.
 * The [Reader] is not automatically closed after the iteration is complete.
 */
public fun BufferedReader.a(): Sequence<String> = c(this).constrainOnce()
