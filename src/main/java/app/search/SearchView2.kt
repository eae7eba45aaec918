/*
 * Declares what the search screen offers the presenter: its query, its search args, results
 * paging, recent-search display and starting a new search.
 */
package app.search

import app.browse.ProductListView
import com.elnetec.data.memory.entity.Product
import com.elnetec.data.memory.entity.RecentSearch

interface SearchView2 : ProductListView<SearchModel> {
  fun getSearchState(): SearchFragment.Args
  fun getQuery(): String?
  fun showSearchResults(products: List<Product>, nextPageIndex: Int?)
  fun showRecentSearch(recentSearch: RecentSearch)
  fun performSearch(sorted: Boolean)
}
