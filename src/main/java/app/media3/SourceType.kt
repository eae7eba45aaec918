/*
 * Pairs each source type with the URI scheme StreamSource uses.
 */
package app.media3

enum class SourceType(val serialized: String) {
    DASH("widevinedash"),
    AUDIO_FILES("audiofiles");
}
