/*
 * Pairs a media id type with an optional item id, which defaults to null.
 */
package app.auto

data class BrowserMediaId(val type: MediaIdType, val itemId: String? = null)
