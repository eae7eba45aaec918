/*
 * Copies stream bytes through a fixed buffer, and reads a whole stream into memory using that
 * copy.
 */
package app.fileutil

import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.OutputStream

fun InputStream.copyTo(out: OutputStream, bufferSize: Int = DEFAULT_BUFFER_SIZE): Long {
    var bytesCopied: Long = 0
    val buffer = ByteArray(bufferSize)
    var bytes = read(buffer)
    // The loop ends only when read returns a negative count at end of stream, so a read that
    // returns 0 bytes just goes round again.
    while (bytes >= 0) {
        out.write(buffer, 0, bytes)
        bytesCopied += bytes
        bytes = read(buffer)
    }
    return bytesCopied
}

fun InputStream.readBytes(): ByteArray {
	// The initial capacity is DEFAULT_BUFFER_SIZE or available(), whichever is larger.
	val buffer = ByteArrayOutputStream(maxOf(DEFAULT_BUFFER_SIZE, available()))
	copyTo(buffer)
	return buffer.toByteArray()
}
