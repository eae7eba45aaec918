/*
 * Keeps a TextView's links clickable but removes their underline. It swaps each URLSpan for a
 * subclass over the same range and keeps the original URL.
 */
package app.text

import android.text.SpannableString
import android.text.TextPaint
import android.text.style.URLSpan
import android.widget.TextView

object LinkUnderlineRemover {
    private class UnderlineFreeUrlSpan(url: String) : URLSpan(url) {
        override fun updateDrawState(ds: TextPaint) {
            // Default link styling runs first, so the link color stays and only the underline flag
            // is cleared afterwards.
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }

    fun removeUnderlines(textView: TextView) {
        val text = textView.text
        // Works on a spannable copy, which is written back at the end so the view shows the
        // replaced spans.
        val string = SpannableString(text)
        val spans = string.getSpans(0, string.length, URLSpan::class.java)

        for (span in spans) {
            val start = string.getSpanStart(span)
            val end = string.getSpanEnd(span)
            val url = span.url
            val underlineFree = UnderlineFreeUrlSpan(url)
            string.removeSpan(span)
            string.setSpan(underlineFree, start, end, 0)
        }
        textView.text = string
    }
}
