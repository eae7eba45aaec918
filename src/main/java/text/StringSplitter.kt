package text

object StringSplitter {

    /** The first maxLength characters of the text; a shorter text stays as it is. */
    fun truncate(text: String, maxLength: Int): String =
        if (text.length <= maxLength) text else text.substring(0, maxLength)
}
