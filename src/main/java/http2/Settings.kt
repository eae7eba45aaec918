package http2

/** HTTP/2 connection settings. */
class Settings{
    /**
     * Indexed by setting id; only ids 0 to 9 fit, and set drops any other id.
     */
    private val values = IntArray(10)

    /**
     * Stores [value] for [id] and marks it as set.
     */
    fun set(id: Int, value: Int): Settings {
        if (id < 0 || id >= values.size) {
            return this // Discard unknown settings.
        }
        // Bit id of setFlags records that the id holds a value. For example, id 5 ORs in 0x20,
        // which is FLAG_MAX_FRAME_SIZE.
        setFlags = setFlags or (1 shl id)
        values[id] = value
        return this
    }

    fun isSet(id: Int): Boolean {
        val bit = 1 shl id
        return setFlags and bit != 0
    }

    /**
     * Has no range or isSet check: an unset id returns 0, and an id outside 0 to 9 throws.
     */
    operator fun get(id: Int): Int = values[id]

    /**
     * Counts the ids that have been set, not the array length. After set(1, x) and set(7, y) this
     * is 2.
     */
    val size: Int
        get() = Integer.bitCount(setFlags)

    private var setFlags: Int = 0

    /** Returns the max frame size setting, or [defaultValue] if it is not set. */
    fun getMaxFrameSize(defaultValue: Int): Int {
        return if (setFlags and FLAG_MAX_FRAME_SIZE != 0) values[MAX_FRAME_SIZE] else defaultValue
    }

    /** Returns the max concurrent streams setting, or Integer.MAX_VALUE if it is not set. */
    val maxConcurrentStreams: Int
        get() {
            return if (setFlags and FLAG_MAX_CONCURRENT_STREAMS != 0) values[MAX_CONCURRENT_STREAMS] else Integer.MAX_VALUE
        }

    /** Returns the enable push setting, or -1 if it is not set. */
    val enablePush: Int
        get() {
            return if (setFlags and FLAG_ENABLE_PUSH != 0) values[ENABLE_PUSH] else -1
        }

    val initialWindowSize: Int
        get() {
            return if (setFlags and FLAG_INITIAL_WINDOW_SIZE != 0) values[INITIAL_WINDOW_SIZE] else DEFAULT_INITIAL_WINDOW_SIZE
        }

    /** Merge values from [other].  */
    fun merge(other: Settings) {
        for (i in 0 until COUNT) {
            // Only ids set in other overwrite; ids unset there keep this object's values.
            if (other.isSet(i)) set(i, other[i])
        }
    }

    companion object {
        /**
         * Each FLAG_ constant equals 1 shl its id: 0x2 for 1, 0x10 for 4, 0x20 for 5, 0x80 for 7.
         */
        const val FLAG_MAX_CONCURRENT_STREAMS = 0x10
        const val FLAG_MAX_FRAME_SIZE = 0x20
        const val FLAG_INITIAL_WINDOW_SIZE = 0x80
        const val FLAG_ENABLE_PUSH = 0x2

        const val ENABLE_PUSH = 1
        const val MAX_CONCURRENT_STREAMS = 4
        const val MAX_FRAME_SIZE = 5
        const val INITIAL_WINDOW_SIZE = 7
        /** Total number of settings.  */
        const val COUNT = 10

        private const val DEFAULT_INITIAL_WINDOW_SIZE = 65535
    }
}
