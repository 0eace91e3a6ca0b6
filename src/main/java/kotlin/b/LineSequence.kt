/*
 * Turns a BufferedReader into a lazy sequence of lines. hasNext reads one line ahead and caches
 * it, next hands the cached line out, and a flag records end of input so the reader is not read
 * again.
 */
package kotlin.b

import java.io.BufferedReader

/**
 * A sequence that returns the lines from the underlying [reader].
 */
internal class c(private val reader: BufferedReader) : Sequence<String> {
    override fun iterator() = object : Iterator<String> {
        private var b: String? = null
        private var c_3 = false

        override fun hasNext(): Boolean {
            if (b == null && !c_3) {
                b = reader.readLine()
                if (b == null) c_3 = true
            }
            return b != null
        }

        override fun next(): String {
            if (!hasNext()) {
                throw NoSuchElementException()
            }
            val answer = b
            // Clearing the cache makes the next hasNext read a new line.
            b = null
            return answer!!
        }
    }
}
