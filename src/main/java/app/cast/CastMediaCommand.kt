/*
 * Holds the parameters for one cast playback command. toJsonObject writes each of them under a key
 * that matches the property name.
 */
package app.cast

import org.json.JSONObject

data class CastMediaCommand(
    private val apiEntry: String,
    private val apiToken: String,
    private val audiobookId: String,
    private val autoPlay: Boolean,
    private val playbackSpeed: Float,
    private val absolutePositionInMs: Int
) {

    fun toJsonObject(): JSONObject {
        val obj = JSONObject()
        obj.put("apiEntry", apiEntry)
        obj.put("apiToken", apiToken)
        obj.put("audiobookId", audiobookId)
        obj.put("autoPlay", autoPlay)
        obj.put("playbackSpeed", playbackSpeed)
        obj.put("absolutePositionInMs", absolutePositionInMs)
        return obj
    }

    /**
     * JSONObject.toString gives compact single-line JSON with no indentation.
     */
    fun toJsonString(): String {
        return toJsonObject().toString()
    }

    companion object {
    }
}
