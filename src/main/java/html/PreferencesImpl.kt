/*
 * Cuts HTML to its first maxLength characters, drops any tag left unfinished by the cut, then
 * appends an ellipsis and closing tags for the elements still open, innermost first.
 */
package html

import javax.inject.Inject

class PreferencesImpl @Inject constructor() : Preferences {

    override fun truncate(html: String, maxLength: Int): String {
        if (html.length <= maxLength) return html
        var cut = html.substring(0, maxLength)
        // A cut inside a tag drops the unfinished tag.
        val tagStart = cut.lastIndexOf('<')
        if (tagStart > cut.lastIndexOf('>')) cut = cut.substring(0, tagStart)

        val openTags = ArrayDeque<String>()
        TAG.findAll(cut).forEach { match ->
            val (closing, name, selfClosing) = match.destructured
            when {
                selfClosing.isNotEmpty() || name.lowercase() in VOID_TAGS -> Unit
                closing.isEmpty() -> openTags.addLast(name)
                // A closing tag pops only when it matches the innermost open tag, ignoring case;
                // any other closing tag is ignored.
                openTags.lastOrNull().equals(name, ignoreCase = true) -> openTags.removeLast()
            }
        }
        // For example, "<b>hello world</b>" with maxLength 8 is cut to "<b>hello" and returns
        // "<b>hello…</b>".
        return buildString {
            append(cut).append('…')
            while (openTags.isNotEmpty()) append("</").append(openTags.removeLast()).append('>')
        }
    }

    private companion object {
        val TAG = Regex("<(/?)([a-zA-Z][a-zA-Z0-9]*)[^>]*?(/?)>")
        val VOID_TAGS = setOf("br", "img", "hr", "input", "meta", "link")
    }
}
