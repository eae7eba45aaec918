/*
 * Marks the empty-list row as a ListItem with no fields of its own.
 */
package app.browse

class BrowseEmptyItem: ListItem
