/*
 * Marker list item with no members, implementing ListItem only.
 */
package app.browse

class RecentSearchesHeaderItem : ListItem
