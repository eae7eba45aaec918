package app.browse

/**
 * Marks the items that a browse list shows (products, recent searches, headers, footers).
 */
interface ListItem
