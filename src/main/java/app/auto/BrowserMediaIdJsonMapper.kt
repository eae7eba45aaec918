/*
 * Converts a BrowserMediaId to and from a JSON string with the supplied Gson instance.
 */
package app.auto

import com.google.gson.Gson

class BrowserMediaIdJsonMapper(private val gson: Gson) {

    fun serialize(browserMediaId: BrowserMediaId): String = gson.toJson(browserMediaId)

    fun deserialize(json: String): BrowserMediaId = gson.fromJson(json, BrowserMediaId::class.java)
}
