/*
 * Wraps BinaryVersion numbers and judges compatibility against INSTANCE. read builds a version
 * from a stream holding an int count followed by that many ints.
 */
package gallalia

import versioning.BinaryVersion
import java.io.DataInputStream
import java.io.InputStream

class MetadataVersion(vararg numbers: Int) : BinaryVersion(*numbers) {
    val isCompatible: Boolean
        get() = isCompatibleTo(INSTANCE)

    companion object {
        @JvmField
        val INSTANCE = MetadataVersion(1, 0, 7)

        @JvmField
        val EMPTY = MetadataVersion()

        fun read(stream: InputStream): MetadataVersion {
            val data = DataInputStream(stream)
            // DataInputStream reads big-endian ints, and a count of zero or less gives an empty
            // version because the range 1..size is then empty.
            val size = data.readInt()

            // The count is followed by that many version numbers
            val array = (1..size).map { data.readInt() }.toIntArray()

            return MetadataVersion(*array)
        }
    }
}
