/*
 * Marks a spacer row as a ListItem with no fields of its own.
 */
package app.browse

class BrowseSpacerItem: ListItem
