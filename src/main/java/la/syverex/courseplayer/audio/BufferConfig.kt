/*
 * Holds a lazily resolved buffer size and an externally read-only offset.
 */
package la.syverex.courseplayer.audio

class BufferConfig(bufSizeDelegate: Lazy<Int>) {
    val bufSize by bufSizeDelegate
    var offset = 0; private set

    companion object
}
