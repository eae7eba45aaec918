/*
 * View contract of the product card pager, bound to CardsPresModel.
 */
package cards

import productlist2.ProductListView

interface CardsView : ProductListView<CardsPresModel>
