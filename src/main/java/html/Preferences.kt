package html

/** Shortens HTML text for views that can't render very long content. */
interface Preferences {
    /** At most maxLength characters of the HTML, cut outside a tag, with its open tags closed. */
    fun truncate(html: String, maxLength: Int): String
}
