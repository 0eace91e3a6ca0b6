@file:JvmName("a_2")
package kotlin.b

import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.OutputStream

import kotlin.SinceKotlin

/**
 * Copies this stream to the given output stream, returning the number of bytes copied
 *
 * **Note** It is the caller's responsibility to close both of these resources.
 */
public fun InputStream.a(out: OutputStream, bufferSize: Int = 8 * 1024): Long {
  var bytesCopied: Long = 0
  val bytes = ByteArray(bufferSize)
  var read = read(bytes)
  // read returns -1 only at end of stream. A zero-byte read writes nothing and the loop goes on.
  while (read >= 0) {
    out.write(bytes, 0, read)
    bytesCopied += read
    read = read(bytes)
  }
  return bytesCopied
}

/**
 * Allocates a byte array with an optimal size , reads the entire stream content into the byte array and returns it.
 * Not recommended for working with large streams.
 */
@SinceKotlin("1.3")
public fun InputStream.a(): ByteArray {
  // available() is only an estimate. It just sets the starting capacity, which is never below
  // DEFAULT_BUFFER_SIZE and grows as needed.
  var bufferSize = this.available()
  val defaultBufferSize = maxOf(DEFAULT_BUFFER_SIZE, bufferSize)

  val buffer = ByteArrayOutputStream(defaultBufferSize)
  a(buffer)
  return buffer.toByteArray()
}
