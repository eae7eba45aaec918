/*
 * Shows a search screen that has two modes: a list of recent searches, or paged product results
 * with a language-choice header. The toolbar search box sends text changes, 300 ms after typing
 * stops, to the presenter. The presenter answers through setData, which stores a SearchModel in
 * `state` and picks the mode, and through showSearchResults, which appends further pages.
 * PagingCallback reads and writes the same `state` to drive Paginate. The state must be set before
 * paging starts. Subscriptions and the pager are created with the view and released in
 * onDestroyView.
 */
package app.search

import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.appcompat.widget.SearchView as AppCompatSearchView
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.browse.EmptyStateConfig
import app.ext.clearFocusOnScroll
import app.ext.clearQueryFocus
import app.ext.hide
import app.ext.setTitleFromResource
import app.ext.setupPagination
import app.ext.show
import app.ext.subscribeObservableLogged
import app.mvp.viewstate.MvpViewState
import app.search.SearchView2 as SearchView
import app.search.HiltSearchFragment as BaseLceFragment
import app.mvp.viewstate.DefaultPresenterFactory
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetec.R
import com.elnetec.data.memory.entity.Product
import com.elnetec.data.memory.entity.RecentSearch
import com.elnetec.databinding.FragmentLceRecyclerWithHeaderBinding
import com.jakewharton.rxbinding3.appcompat.queryTextChanges
import com.jakewharton.rxbinding3.view.clicks
import com.paginate.Paginate
import dagger.Lazy
import io.reactivex.disposables.Disposable
import kotlinx.parcelize.Parcelize
import timber.log.Timber
import java.util.concurrent.TimeUnit

class SearchFragment : BaseLceFragment<
        SearchFragment.Args,
        SwipeRefreshLayout,
        SearchModel,
        SearchView,
        SearchPresenter>(R.layout.fragment_lce_recycler_with_header), SearchView {
    /**
     * Binds lazily to the fragment's root view through requireView(), so it can only be used while
     * the view exists.
     */
    private val binding by viewBinding({ fragment: Fragment ->
        FragmentLceRecyclerWithHeaderBinding.bind(fragment.requireView())
    })

    /**
     * Returns null until the presenter has delivered a model.
     */
    override fun getQuery() = state?.currentQuery

    /**
     * Prefers the query held in the model, then the query passed in the arguments, and falls back
     * to an empty string, so a search always gets a non-null query.
     */
    private val queryText get() = state?.currentQuery ?: parcelableArgument.query ?: ""

    companion object

    /**
     * Runs on a header button click and passes the non-preferred language list to the presenter;
     * it does nothing when there is no state or no such list.
     */
    private fun renderResults() {
        state?.apply {
            val result = nonPrefferedLangAndCheckStates ?: return
            presenter.setNonPreferredLangs(result)
        }
    }

    private var pager: Paginate? = null

    private var queryDisposable: Disposable? = null

    private var headerClickDisposable: Disposable? = null


    /**
     * Removes the first stored recent search whose query matches the given one, then shows the
     * shortened list; it does nothing if there is no recent list or no match.
     */
    override fun showRecentSearch(recentSearch: RecentSearch) {
        state?.apply {
            val searches = recentSearches ?: return
            val search = searches.firstOrNull { it.query == recentSearch.query } ?: return
            searches.remove(search)
            setAdapterData(searches)
        }
    }

    /**
     * The flag is forwarded unchanged as the first argument of loadData, so a pull-to-refresh call
     * passes its pullToRefresh value here.
     */
    override fun performSearch(sorted: Boolean) {
        presenter.loadData(sorted, queryText, state?.nonPrefferedLangAndCheckStates)
    }

    override fun loadData(pullToRefresh: Boolean) = performSearch(pullToRefresh)

    /**
     * Must be assigned before createPresenter runs; otherwise reading this lateinit property
     * throws.
     */
    lateinit var lazyPresenter: Lazy<SearchPresenter>

    override fun createPresenter(): SearchPresenter {
        return lazyPresenter.get()
    }

    override fun createViewState(): MvpViewState<SearchModel, SearchView> {
        return DefaultPresenterFactory()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_search_uncollapsible, menu)
        val searchViewMenuItem = menu.findItem(R.id.search)
        searchViewMenuItem.expandActionView()
        val searchView = searchViewMenuItem.actionView as AppCompatSearchView
        searchView.setIconifiedByDefault(false)
        searchView.isFocusable = true
        searchView.isIconified = false
        // Disposes the previous subscription first, because the menu can be created again for the
        // same view.
        queryDisposable?.dispose()
        // The current text is emitted on subscribe, and setQuery below changes it straight away.
        // Both fall in one 300 ms debounce window, so a single value comes out, and skip(1) drops
        // it. Only text the user types triggers a reload, always with the first argument set to
        // true.
        queryDisposable = searchView.queryTextChanges()
                .debounce(300L, TimeUnit.MILLISECONDS, schedulersProvider.mainScheduler())
                .skip(1)
                .subscribeObservableLogged({ text ->
                    presenter.loadData(true, text.toString(), state?.nonPrefferedLangAndCheckStates)
                })

        searchView.setQuery(queryText, false)
        searchView.clearQueryFocus()
        // Needs the recycler view, so the menu must be created after the view exists.
        searchView.clearFocusOnScroll(recyclerView!!)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Releases everything bound to this view's widgets; onViewCreated and onCreateOptionsMenu
     * rebuild them for a new view.
     */
    override fun onDestroyView() {
        pager?.unbind()
        pager = null
        queryDisposable?.dispose()
        queryDisposable = null
        headerClickDisposable?.dispose()
        headerClickDisposable = null
        super.onDestroyView()
    }

    /**
     * Lets Paginate read the model. The `!!` calls assume that setData has already stored a model
     * before pagination is set up.
     */
    inner class PagingCallback : Paginate.Callbacks {
        override fun isLoading(): Boolean {
            return state!!.isLoadingPage
        }

        override fun hasLoadedAllItems(): Boolean {
            return state!!.nextPageIndex == null
        }

        override fun onLoadMore() {
            if (Timber.treeCount > 0) Timber.d("onLoadMore")
            state!!.nextPageIndex?.let {
                // Setting the flag before the request makes isLoading return true, so Paginate
                // does not ask for the same page twice; showSearchResults clears the flag.
                state!!.isLoadingPage = true
                presenter.loadSearchResults(state!!.currentQuery, state!!.nextPageIndex!!, state?.nonPrefferedLangAndCheckStates)
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitleFromResource(R.string.label_search)
        binding.floatingHeaderView.sortRoot.hide()
        binding.floatingHeaderView.headerLeftBtn.text = getString(R.string.button_choose_languages)
        headerClickDisposable?.dispose()
        headerClickDisposable = binding.floatingHeaderView.headerLeftBtn.clicks().subscribeObservableLogged({
            renderResults()
        })
        binding.floatingHeaderView.headerLeftBtn.show()
        // The second argument is true when the fragment is restored from saved state, so the
        // presenter can tell a fresh open from a recreation.
        presenter.closeSearchIfNeeded(this, savedInstanceState != null, parcelableArgument)
    }


    var state: SearchModel? = null

    override fun provideData(): SearchModel? = state

    /**
     * Stores the model restored by the view state without rendering it.
     */
    override fun bindData(data: SearchModel) {
        state = data
    }

    override fun getSearchState(): Args = parcelableArgument

    override fun setData(data: SearchModel) {
        this.state = data
        val recentSearches = data.recentSearches
        // A null recent-search list selects the results mode; a non-null list, even an empty one,
        // selects the recent-searches mode.
        if (recentSearches == null) {
            emptyView?.bindEmptyListConfig(EmptyStateConfig(
                    R.string.empty_search_list,
                    R.drawable.vic_search))
            if (adapter!!.options.isDisableDecorations) {
                setAdapterConfig(adapter!!.options.copy(
                        isDisableDecorations = false
                ))
            }
            setAdapterData(data.products, false)
            // Pagination is enabled only when the model has a next page index; the header shows
            // only when non-preferred languages exist.
            pager = setupPagination(recyclerView!!, pager, data.nextPageIndex != null, PagingCallback())
            setFloatingHeaderHidden(!data.hasCheckedStates())
        } else {
            emptyView?.bindEmptyListConfig(EmptyStateConfig(
                    R.string.search_empty_recent_searches_label,
                    R.drawable.vic_search))
            if (!adapter!!.options.isDisableDecorations) {
                setAdapterConfig(adapter!!.options.copy(
                        isDisableDecorations = true
                ))
            }
            setAdapterData(recentSearches)
            // Recent searches are not paged, so the pager is removed.
            pager?.unbind()
            pager = null
            setFloatingHeaderHidden(true)
        }
    }

    @Parcelize
    data class Args(val isFromBottomMenu: Boolean = false, val query: String? = null) : Parcelable
    /**
     * Appends one page to both the model and the adapter; a null nextPageIndex marks the last
     * page, which ends paging through hasLoadedAllItems.
     */
    override fun showSearchResults(products: List<Product>, nextPageIndex: Int?) {
        state!!.apply {
            this.nextPageIndex = nextPageIndex
            isLoadingPage = false
            this.products.addAll(products)
        }
        adapter!!.addItems(products, nextPageIndex != null)
    }

}
