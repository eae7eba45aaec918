package storage

/**
 * Units for storage sizes; inBytes is the number of bytes in one unit.
 */
enum class SizeUnit(private val bytes: Long) {
    B(1L),
    KB(1024L),
    MB(1024L * 1024L),
    GB(1024L * 1024L * 1024L);

    fun inBytes(): Long = bytes
}
