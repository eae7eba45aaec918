/*
 * Streams a file through MD5 in buffer-sized chunks and compares its hex digest with an expected
 * one.
 */
package app.optional

import java.io.File
import java.security.MessageDigest

object FileChecksum {

    /** Whether the file's MD5, as hex, equals md5 (case ignored). */
    fun checkFile(md5: String, file: File): Boolean {
        val digest = MessageDigest.getInstance("MD5")
        file.inputStream().use { input ->
            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                digest.update(buffer, 0, read)
            }
        }
        // Each digest byte gives two lowercase hex digits (10 as 0a, -1 as ff).
        val hex = digest.digest().joinToString("") { "%02x".format(it) }
        return hex.equals(md5, ignoreCase = true)
    }
}
