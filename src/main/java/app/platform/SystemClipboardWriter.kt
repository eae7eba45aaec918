/*
 * Puts text on the system clipboard as a plain-text clip under the given label, replacing the
 * current primary clip.
 */
package app.platform

import android.content.ClipData
import android.content.ClipboardManager

class SystemClipboardWriter(
    private val clipboardManager: ClipboardManager
) : ClipboardWriter {

    override fun write(label: String, text: String) {
        val clip = ClipData.newPlainText(label, text)
        clipboardManager.setPrimaryClip(clip)
    }
}
