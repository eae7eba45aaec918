/*
 * Pager state: the product list plus the initial and current card.
 */
package cards

import productlist2.ProductListState

data class CardsPresModel(
    val initialProductId: String? = null,
    var currentItemIndex: Int = 0
) : ProductListState()
