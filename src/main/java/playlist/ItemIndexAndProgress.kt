/*
 * Pairs a playlist item index with the playback offset inside that item.
 */
package playlist

data class ItemIndexAndProgress(val itemIndex: Int, val itemProgressInMs: Int)
