/*
 * Shelf list state that adds nothing to the shared product list state.
 */
package shelf3

import productlist2.ProductListState

class ShelfParams : ProductListState() {
}
