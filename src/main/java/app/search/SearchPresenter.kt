/*
 * Drives the search screen. A blank query or one shorter than two characters shows recent
 * searches. A longer query fetches the first result page and the content langs together and builds
 * a SearchModel from them. Later pages come from loadSearchResults. Each time data is set,
 * onSetData subscribes to four relays whose events change the lang checks, run the search again
 * through the view, or show a recent search. Opening playback also stores the query as a recent
 * search.
 */
package app.search

import app.browse.ProductListPresenter
import app.cache.RecentSearchCache
import app.dialogs.HostView
import app.dialogs.MainScreenView
import app.download.DownloadConnectionSource
import app.ext.toSingleJust
import app.languages.ContentLangAndCheckState
import app.model.ContentSource
import app.notification.base.SchedulersProvider
import app.player.AppPreferences
import app.player.PlayerState
import app.repository2.SearchResultPage
import app.state.ValueRelay
import app.usecase.ContentLangsUseCase
import app.usecase.GetContentLangsParam
import app.usecase.RecentSearchesSource
import app.usecase.ToggleFavouriteUseCase
import app.usecase.searchProducts
import app.view.BrowseView
import app.auth2.UserSession
import com.elnetec.data.memory.entity.ContentLang
import com.elnetec.data.memory.entity.ContentLangs
import com.elnetec.data.memory.entity.Product
import com.elnetec.data.memory.entity.RecentSearch
import timber.log.Timber
import io.reactivex.Single

class SearchPresenter(
    sp: SchedulersProvider,
    dem: DownloadConnectionSource,
    ap: PlayerState,
    cp: AppPreferences,
    private val appTracker: BrowseView,
    private val dialogNavigator: HostView,
    fn: MainScreenView,
    private val recentSearchStore: RecentSearchCache,
    private val searchInteractor: ToggleFavouriteUseCase,
    private val getContentLangsInteractor: ContentLangsUseCase,
    private val userManager: UserSession,
    private val getRecentSearchesInteractor: RecentSearchesSource,
    private val recentSearchesCleaned: ValueRelay.ProgressRelay,
    private val recentSearchCleaned: ValueRelay.RecentSearchRelay,
    private val searchWithPreferredLangsChosen: ValueRelay.SleepTimerRelay,
    private val searchWithNonPreferredLangChosen: ValueRelay.ContentLangRelay
) : ProductListPresenter<SearchView2, SearchModel>(
    sp, dem, ap, cp, appTracker, dialogNavigator, fn
) {

    override val currentFilter = ContentSource.SEARCH

    /**
     * "a" and "   " count as too short, while "ab" does not.
     */
    private fun isQueryTooShort(query: String): Boolean =
        query.isBlank() || query.length < 2

    /**
     * This only logs a bottom-menu search click, when the screen was not shown exclusively and the
     * args say it came from the bottom menu.
     */
    fun closeSearchIfNeeded(view: SearchView2, showedExclusively: Boolean, args: SearchFragment.Args) {
        if (!showedExclusively && args.isFromBottomMenu) {
            appTracker.logBottomSearchClick()
        }
    }

    // Splits the content langs into the user's preferred ones and the rest
    private fun buildPresModel(
        query: String,
        contentLangAndCheckStates: List<ContentLangAndCheckState>?,
        searchPage: SearchResultPage,
        langs: ContentLangs
    ): SearchModel {
        // Throws if the session has no permissions. With permissions {"en"} and langs [en, de],
        // preferred is [en] and non-preferred is [de].
        val permissions = userManager.permissions!!
        val preferredLangs = langs.langs.filter { it.iso in permissions }
        val nonPreferredLangs = langs.langs.filterNot { it.iso in permissions }
        val nextPageIndex = searchPage.nextPageIndex
        // Given check states are kept as they are; otherwise every non-preferred lang starts
        // unchecked. The list is mutable because selectContentLang and clearNonPreferredChecks
        // refill it in place.
        val presModel = SearchModel(
            currentQuery = query,
            nextPageIndex = nextPageIndex,
            prefferedLangs = preferredLangs,
            nonPrefferedLangAndCheckStates = (contentLangAndCheckStates
                ?: nonPreferredLangs.map { ContentLangAndCheckState(it, false) }).toMutableList()
        )
        presModel.products.addAll(searchPage.products)
        return presModel
    }

    /**
     * Hands the current check states to the dialog navigator to show.
     */
    fun setNonPreferredLangs(nonPrefferedLangAndCheckStates: List<ContentLangAndCheckState>) {
        dialogNavigator.showCatalogItems(nonPrefferedLangAndCheckStates)
    }

    fun loadData(
        refresh: Boolean,
        query: String,
        contentLangAndCheckStates: List<ContentLangAndCheckState>?
    ) {
        // The guard skips building the log message when no Timber tree is planted.
        if (Timber.treeCount > 0) {
            Timber.d("loadData [refresh $refresh] [query $query]")
        }
        // A short query makes no search request and shows recent searches wrapped in a model that
        // carries the query.
        if (isQueryTooShort(query)) {
            val recentSearchesSource = getRecentSearchesInteractor.getResult()
                .map { recentSearches -> SearchModel(query, recentSearches.toMutableList()) }
            recentSearchesSource.applySingleSchedulers().bindLceSub(refresh)
        } else {
            val loadSearchPage = loadSearchPage(query, 0, contentLangAndCheckStates)
            val getContentLangs =
                getContentLangsInteractor.singleOne(GetContentLangsParam(false))
            // The page-0 search and the lang request run together. The model is built only when
            // both succeed, and a failure in either fails the whole load.
            val source = Single.zip(loadSearchPage, getContentLangs) { searchPage, langs ->
                buildPresModel(query, contentLangAndCheckStates, searchPage, langs)
            }
            source.applySingleSchedulers().bindLceSub(refresh)
        }
    }

    fun loadSearchResults(
        query: String,
        pageIndex: Int,
        contentLangAndCheckStates: List<ContentLangAndCheckState>?
    ) {
        // This fetches later pages. Results are passed to the view through enqueue, and errors go
        // to the network-error dialog.
        loadSearchPage(query, pageIndex, contentLangAndCheckStates).applySingleSchedulers().subscribeSingle(
            { searchPage -> enqueue { view -> view.showSearchResults(searchPage.products, searchPage.nextPageIndex) } },
            { dialogNavigator.showNetworkError(it) }
        )
    }

    private fun loadSearchPage(
        query: String,
        pageIndex: Int,
        contentLangAndCheckStates: List<ContentLangAndCheckState>?
    ): Single<SearchResultPage> = when {
        // A short query yields an empty page with no next index, without any request.
        isQueryTooShort(query) -> SearchResultPage(listOf(), 0, null).toSingleJust()
        else -> {
            // Only the ISO codes of checked langs are sent. The set is null when no states were
            // given and empty when none are checked, so the two cases reach searchProducts
            // differently.
            val nonPreferredLangs: Set<String>? = contentLangAndCheckStates?.filter { it.isChecked }
                ?.map { it.contentLang.iso }
                ?.toSet()
            searchInteractor.searchProducts(query, pageIndex, nonPreferredLangs, true)
        }
    }

    override fun openPlaybackQueue(product: Product, products: List<Product>) {
        // Remembers the query together with the covers of its first results
        enqueue { view ->
            val query = view.getQuery()
            // The search is stored only when the view has a query and it differs from the query in
            // its search args. It keeps up to ten result image URLs and is keyed by the query
            // text.
            if (query != null && view.getSearchState().query != query) {
                val search = RecentSearch(
                    query,
                    products.take(10).map { it.imageUrl }.toTypedArray()
                )
                recentSearchStore.putAsync(search.query, search).applyCompletableAsDisposable()
            }
        }
        // The base behaviour runs right away, whatever happens in the queued block.
        super.openPlaybackQueue(product, products)
    }

    override fun onSetData(refresh: Boolean, data: SearchModel) {
        super.onSetData(refresh, data)
        // These handlers capture this data instance, so lang choices change this model's check
        // list. Each subscription uses a fixed subId per relay.
        searchWithPreferredLangsChosen.observe().subscribeFlowable(
            { clearNonPreferredChecks(data) },
            subId = ID_SEARCH_WITH_PREFERRED_LANGS_CHOSEN_SUB
        )
        searchWithNonPreferredLangChosen.observe().subscribeFlowable(
            { selectContentLang(data, it) },
            subId = ID_SEARCH_WITH_NON_PREFERRED_LANG_CHOSEN_SUB
        )
        // Clearing all recent searches reruns the search so the list reloads, while a single
        // cleared search is passed to the view as it is.
        recentSearchesCleaned.observe().applyFlowableSchedulers().subscribeFlowable(
            { enqueue { view -> view.performSearch(true) } },
            subId = ID_RECENT_SEARCHES_CLEANED_SUB
        )
        recentSearchCleaned.observe().applyFlowableSchedulers().subscribeFlowable(
            { recentSearch -> enqueue { view -> view.showRecentSearch(recentSearch) } },
            subId = ID_RECENT_SEARCH_CLEANED_SUB
        )
    }

    // Checks only the clicked non-preferred lang and searches again
    private fun selectContentLang(presModel: SearchModel, clickedLang: ContentLang) {
        enqueue { view ->
            presModel.nonPrefferedLangAndCheckStates!!.map {
                // With [de checked, fr] and a click on fr, the result is [de, fr checked].
                // Clearing and refilling keeps the same list object inside the model.
                it.copy(isChecked = it.contentLang == clickedLang)
            }.also {
                presModel.nonPrefferedLangAndCheckStates.clear()
                presModel.nonPrefferedLangAndCheckStates.addAll(it)
            }
            view.setData(presModel)
            view.performSearch(true)
        }
    }

    private fun clearNonPreferredChecks(presModel: SearchModel) {
        enqueue { view ->
            presModel.nonPrefferedLangAndCheckStates!!.map { it.copy(isChecked = false) }
                .also {
                    presModel.nonPrefferedLangAndCheckStates.clear()
                    presModel.nonPrefferedLangAndCheckStates.addAll(it)
                }
            view.setData(presModel)
            view.performSearch(true)
        }
    }

    companion object {
        private const val ID_SEARCH_WITH_PREFERRED_LANGS_CHOSEN_SUB =
            "search_with_preferred_langs_chosen_sub_id"
        private const val ID_SEARCH_WITH_NON_PREFERRED_LANG_CHOSEN_SUB =
            "search_with_non_preferred_lang_chosen_sub_id"
        private const val ID_RECENT_SEARCHES_CLEANED_SUB = "recent_searches_cleaned_sub_id"
        private const val ID_RECENT_SEARCH_CLEANED_SUB = "recent_search_cleaned_sub_id"
    }
}
