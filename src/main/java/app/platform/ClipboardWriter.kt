package app.platform

/** Puts text on the clipboard. */
interface ClipboardWriter {
    fun write(label: String, text: String)
}
