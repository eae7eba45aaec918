/*
 * Holds the set of catalogs, with their selection flags, for the selection screen.
 */
package app.catalog.select

class CatalogsState(val catalogAndStates: Set<AvailableCatalogAndSelectionState>)
