package productlist2

import app.browse.ProductListView as BaseProductListView
import com.elnetec.data.memory.entity.Product
import com.elnetec.data.memory.entity.enums.SortType

interface ProductListView<M : ProductListState> : BaseProductListView<M> {

    fun showProducts(products: List<Product>, nextPageLink: String?)

    /** A next page failed to load: clears the loading flag, so the page can be asked for again. */
    fun showPageFailure()


    /**
     * Default no-ops, so views without sorting need not implement these.
     */
    fun showSortType(sortType: SortType) {}

    fun showSortMenu() {}
}
