package json

/**
 * Keeps only the low four bits and maps 0-9 to '0'-'9' and 10-15 to 'a'-'f'.
 */
private fun hexDigit(x: Int): Char {
    val d = x and 0xF
    return if (d < 10) d.toChar() + '0'.code else d.toChar() + ('a' - 10).code
}

internal val escapeTable: Array<String?> = run {
    // Control chars
    val array = arrayOfNulls<String>(ESCAPE_TABLE_SIZE)
    for (i in 0 until 0x20) {
        val c = i.toChar()
        array[c.code] = "\\u${hexDigit(i shr 12)}${hexDigit(i shr 8)}${hexDigit(i shr 4)}${hexDigit(i)}"
    }
    array['"'.code] = "\\\""
    array['\\'.code] = "\\\\"
    array['\t'.code] = "\\t"
    array['\b'.code] = "\\b"
    array['\n'.code] = "\\n"
    array['\r'.code] = "\\r"
    array[0xC] = "\\f"
    return@run array
}

private const val STR_ESCAPE: Byte = 1
const val ESCAPE_TABLE_SIZE = 93 // '\\' - maximum

internal val escapeFlags: ByteArray = ByteArray(ESCAPE_TABLE_SIZE).apply {
    // Control chars
    for (i in 0 until 0x20) {
        this[i] = STR_ESCAPE
    }
    // Short escapes store the letter that follows the backslash, while other control characters
    // keep the marker 1.
    this['"'.code] = '"'.code.toByte()
    this['\\'.code] = '\\'.code.toByte()
    this['\t'.code] = 't'.code.toByte()
    this['\b'.code] = 'b'.code.toByte()
    this['\n'.code] = 'n'.code.toByte()
    this['\r'.code] = 'r'.code.toByte()
    this[0xC] = 'f'.code.toByte()
}

internal fun StringBuilder.appendQuoted(value: String) {
    append('\"')
    // lastPos marks the start of the run not yet copied, so for a"b the loop appends a, then \",
    // and the tail appends b.
    var lastPos = 0
    val len = value.length

    for (i in 0 until len) {
        val c = value[i]
        if (c.code < escapeTable.size && escapeTable[c.code] != null) {
            append(value, lastPos, i)
            append(escapeTable[c.code])
            lastPos = i + 1
        }
    }

    // lastPos stays 0 only when nothing was escaped, so the whole string is appended in one call.
    if (lastPos != 0) append(value, lastPos, value.length)
    else append(value)

    append('\"')
}

internal fun String.parseBooleanOrNull(): Boolean? = when {
    this.equals("true", ignoreCase = true) -> true
    this.equals("false", ignoreCase = true) -> false
    else -> null
}
