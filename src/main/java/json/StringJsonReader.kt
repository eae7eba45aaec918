/*
 * Reads JSON from an in-memory string by moving the position cursor inherited from JsonReader,
 * where -1 means the input is exhausted. The whitespace, comma and value checks skip blanks and
 * store the cursor back. readString copies a quoted run directly unless a backslash appears before
 * the closing quote, in which case readEscaped takes over. readKeyIfMatches reads ahead through
 * peekToken and the string readers but restores the cursor in every outcome.
 */
package json

internal class StringJsonReader(private val source: String) : JsonReader() {

    /**
     * Maps any index at or past the end to -1.
     */
    override fun checkPosition(position: Int): Int = if (position >= source.length) -1 else position

    override fun skipWhitespace(): Int {
        var position = position
        if (position == -1) return position

        while (position < source.length) {
            val char = source[position]
            when (char) {
                ' ', '\n', '\r', '\t' -> ++position
                else -> break
            }
        }

        this.position = position
        return position
    }

    override fun consumeComma(): Boolean {
        val next = skipWhitespace()
        // Both the end index and -1 mean no more input; on a false result only whitespace has been
        // consumed.
        if (next == source.length || next == -1 || source[next] != ',') return false
        ++position
        return true
    }

    override fun getSource(): String = source

    override fun hasValue(): Boolean {
        var position = position
        if (position == -1) return false

        while (position < source.length) {
            val char = source[position]
            when (char) {
                ' ', '\n', '\r', '\t' -> ++position
                else -> {
                    this.position = position
                    // The cursor is left on the first non-blank character, which is not consumed.
                    return char.isValueStart()
                }
            }
        }

        this.position = position
        return false
    }

    override fun readString(): String {
        expect('"')
        val startPosition = position

        // The first quote found may itself be escaped, so the range before it is scanned for a
        // backslash before it is taken as the end.
        val endPosition = source.indexOf('"', startPosition)
        if (endPosition == -1) fail(1)

        // Some performance tricks
        for (i in startPosition until endPosition)
            if (source[i] == '\\') {
                return readEscaped(source, position, i)
            }

        // With no escapes the cursor moves just past the closing quote.
        position = endPosition + 1
        return source.substring(startPosition, endPosition)
    }

    override fun readKeyIfMatches(keyToMatch: String, isLenient: Boolean): String? {
        val start = position
        try {
            if (peekToken() != 6.toByte()) return null

            val key = if (isLenient) readUnquoted() else readString()
            if (key != keyToMatch) return null

            return if (peekToken() == 5.toByte()) {
                if (isLenient) readLenient() else readUnquoted()
            } else {
                null
            }
        } finally {
            // Restoring the start in finally leaves the cursor unchanged whether the method
            // returns a value, returns null or throws.
            position = start
        }
    }

    override fun peekToken(): Byte {
        val string = source
        while (true) {
            // 10 marks the end of input; tokens of class 3 are skipped
            if (position == -1 || position >= string.length) return 10
            // Each call consumes the character it classifies, so peeking advances the cursor.
            val token = JsonToken.fromChar(string[position++])
            when (token) {
                3.toByte() -> continue
                else -> return token
            }
        }
    }

    override fun expect(c: Char) {
        if (position == -1) failExpected(c)
        val string = source
        while (position < string.length) {
            val symbol = string[position++]
            // Blanks before c are skipped; any other character, or reaching the end, goes to
            // failExpected.
            if (symbol == ' ' || symbol == '\n' || symbol == '\r' || symbol == '\t') continue
            if (symbol == c) return
            failExpected(c)
        }
        failExpected(c)
    }
}
