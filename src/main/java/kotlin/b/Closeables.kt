@file:JvmName("b")
package kotlin.b

import java.io.Closeable

import kotlin.PublishedApi
import kotlin.SinceKotlin

/**
 * Closes this resource; when [cause] is not null, an exception thrown while closing
 * is added to [cause] as a suppressed exception instead of being thrown.
 */
@PublishedApi
@SinceKotlin("1.1")
internal fun Closeable?.a(cause: Throwable?) = when {
    this == null -> {}
    cause == null -> close()
    else ->
        try {
            close()
        } catch (closeException: Throwable) {
            cause.addSuppressed(closeException)
        }
}
