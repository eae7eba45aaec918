/*
 * Lists the kinds of node that a serialized browser media id can name.
 */
package app.auto

enum class MediaIdType {
    ROOT, FAVOURITES, SHELF, DOWNLOADED, PACK_ITEMS, AUDIOBOOK_ID;
}
