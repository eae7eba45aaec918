/*
 * Concrete list state type shared by this package's fragment and presenter.
 */
package productlist

import productlist2.ProductListState

class ProductListModel : ProductListState()
