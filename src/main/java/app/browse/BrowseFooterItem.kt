/*
 * Marks the footer row as a ListItem with no fields of its own.
 */
package app.browse

class BrowseFooterItem: ListItem
