/*
 * Adds a sort header with a popup menu and endless paging to the product list fragment. A click on
 * the header goes to presenter.requestSortMenu, which calls back showSortMenu; picking an item
 * goes to presenter.changeSort, which calls back showSortType. Paging runs through Paginate,
 * installed in setData with LoadMoreCallbacks: onLoadMore sets the state's loading flag and asks
 * the presenter for the page, and showProducts or showPageFailure clears it. Paging and sort state
 * live in data, which every callback reads with !!, so data must be set before they run.
 */
package productlist2

import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.browse.ProductListFragment
import app.ext.requireHostActivity
import app.ext.setupPagination
import app.mvp.viewstate.MvpViewState
import com.elnetec.R
import com.elnetec.data.memory.entity.Product
import com.elnetec.data.memory.entity.enums.SortType
import com.jakewharton.rxbinding3.view.clicks
import app.model.ProductListType
import com.paginate.Paginate
import app.mvp.viewstate.DefaultPresenterFactory

// P := presenter type fro super
abstract class SortableProductListFragment<
        A : Parcelable,
        CV : SwipeRefreshLayout,
        M : ProductListState,
        V : ProductListView<M>,
        P : ProductListPresenter<V, M>
        >
    :
        ProductListFragment<A, CV, M, V, P>(com.elnetec.R.layout.fragment_lce_recycler_with_header),
        ProductListView<M> {

    private var sortPopupMenu: PopupMenu? = null

    private var sortContainer: ViewGroup? = null

    private var sortLabel: TextView? = null

    /**
     * The Paginate instance is passed back into setupPagination on each setData and unbound when
     * the view is destroyed.
     */
    private var loadMore: Paginate? = null

    private fun requestSort() {
        presenter.requestSortMenu()
    }

    /**
     * An item id that SortType.from does not map returns false, leaving the click unconsumed.
     */
    private fun onSortMenuItemSelected(item: MenuItem): Boolean {
        val type = SortType.from(item.itemId)
        return if (type != null) {
            presenter.changeSort(type)
            true
        } else false
    }

    /**
     * The link is stored before the adapter is told whether a next page exists, so hasNextPage
     * already reflects this page.
     */
    override fun showProducts(products: List<Product>, nextPageLink: String?) {
        data!!.setNextPageLink(nextPageLink)
        data!!.setLoading(false)
        data!!.products.addAll(products)
        adapter!!.addItems(products, data!!.hasNextPage())
    }

    override fun showPageFailure() {
        data!!.setLoading(false)
    }

    /**
     * The type is stored before loadData(false) runs, so that call already sees the new sort.
     */
    override fun showSortType(sortType: SortType) {
        data!!.setSortType(sortType)
        loadData(false)
    }

    override fun onProductMoreClicked(product: Product, products: List<Product>) {
        presenter.openProduct(product, products, data?.getNextPageLink())
    }

    override fun showSortMenu() {
        sortPopupMenu = PopupMenu(requireHostActivity(), sortContainer!!, Gravity.END)
                .apply {
                    inflate(R.menu.menu_popup_sort)

                    // Each sort type the sorting source lists is made visible; a null source
                    // leaves the menu items as inflated.
                    getSortingSource().let { it?.availableSortTypes }?.forEach {
                        menu.findItem(it.menuItemId).isVisible = true
                    }

                    data!!.getSortType()?.let { type ->
                        menu.findItem(type.menuItemId).isChecked = true
                    }

                    setOnMenuItemClickListener { item -> onSortMenuItemSelected(item) }
                }
        sortPopupMenu!!.show()
    }

    override fun createViewState(): MvpViewState<M, V> =
            DefaultPresenterFactory()

    override fun setData(data: M) {
        super.setData(data)

        with(data) {
            getSortType()?.let { currentSortType ->

                    val resId = currentSortType.stringRes
                    // The content description joins the button_sort string, a space and the sort
                    // name.
                    sortContainer?.setContentDescription(getString(R.string.button_sort) + " " + getString(resId))
                    sortLabel?.text = getString(resId)

            }
        }
        loadMore = setupPagination(recyclerView!!, loadMore, data.hasNextPage(), LoadMoreCallbacks())
    }

    /**
     * Views are dropped and Paginate is unbound before the base teardown.
     */
    override fun onDestroyView() {
        sortContainer = null
        sortLabel = null
        loadMore?.unbind()
        loadMore = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The header is wired only when a sorting source exists, which is also the only case in
        // which sortContainer gets set and showSortMenu can anchor to it.
        if (getSortingSource() != null) {
            sortContainer = view.findViewById(R.id.sortRoot)
            sortLabel = view.findViewById(R.id.sortLabel)

            // Ask the presenter for the sort menu on each event of the sort container
            sortContainer
                    ?.clicks()
                    ?.subscribeObservable { requestSort() }
        } else {
            setFloatingHeaderHidden(true)
        }
    }

    protected abstract fun getSortingSource(): ProductListType?


    inner class LoadMoreCallbacks : Paginate.Callbacks {

        override fun onLoadMore() {
            // A null link means there are no more pages, so no request is made. The loading flag
            // stays set until showProducts or showPageFailure clears it.
            val nextPageLink = data!!.getNextPageLink()
            if (nextPageLink != null) {
                data!!.setLoading(true)
                presenter.loadPage(nextPageLink)
            }
        }

        override fun hasLoadedAllItems(): Boolean =
                !data!!.hasNextPage()

        override fun isLoading(): Boolean =
                data!!.isLoading()
    }
}
