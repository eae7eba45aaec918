/*
 * Shelf-specific state type that adds nothing to ProductListState.
 */
package home.shelf

import productlist2.ProductListState

class ShelfState : ProductListState()
