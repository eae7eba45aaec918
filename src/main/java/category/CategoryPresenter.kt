/*
 * Loads one category and a page of its products and exposes them to the category screen as
 * CategoryData. loadData fetches the category, adds language and club filters to its product link,
 * loads a page, and merges both results. bindLceSub then delivers the merged data to the view.
 * Once data is set, changes to the club filter or preferred languages call refreshData. The other
 * methods forward navigation to MainScreenView.
 */
package category

import app.auth2.UserSession
import app.dialogs.HostView
import app.dialogs.MainScreenView
import app.download.DownloadConnectionSource
import app.model.ContentSource
import app.notification.base.SchedulersProvider
import app.platform.UrlParamRewriter
import app.player.AppPreferences
import app.player.PlayerState
import app.state.ValueRelay
import app.usecase.CategoriesRequest
import app.usecase.ProductsPageCache
import app.usecase.RequestResponseUseCase
import app.view.BrowseView
import com.elnetec.AppFlavor
import com.elnetec.data.memory.entity.Category
import com.elnetec.data.memory.entity.enums.SortType
import club.ClubVisibility
import productlist2.ProductListPresenter
import productlist2.ProductListView

class CategoryPresenter(
    sp: SchedulersProvider,
    dem: DownloadConnectionSource,
    private val appPrefs: PlayerState,
    cp: AppPreferences,
    private val appTracker: BrowseView,
    dn: HostView,
    gapi: ProductsPageCache,
    private val getCategoryInteractor: RequestResponseUseCase,
    private val urlHelper: UrlParamRewriter,
    private val userManager: UserSession,
    private val appFlavor: AppFlavor,
    private val fragmentNavigator: MainScreenView,
    prefferedLangsChanged: ValueRelay.PlayerStateRelay,
    private val clubInfoProvider: ClubVisibility
) : ProductListPresenter<ProductListView<CategoryData>, CategoryData>(
    sp,
    dem,
    appPrefs,
    cp,
    appTracker,
    dn,
    fragmentNavigator,
    gapi
) {

    private val languagesChangedSource = prefferedLangsChanged

    /**
     * Fixed at CATALOG for every category list.
     */
    override val currentFilter: ContentSource?
        get() = ContentSource.CATALOG

    override fun onSetData(changingConfiguration: Boolean, data: CategoryData) {
        super.onSetData(changingConfiguration, data)
        // Reload on later changes of the club filter setting
        appPrefs.observeClubFilterEnabled().skip(1).subscribeObservable(
            onNext = {
                refreshData()
            },
            subId = "refresh_when_is_club_filter_enabled_changed_sub_id"
        )

        // No emission is skipped here, so every value from observe() causes a refresh.
        languagesChangedSource.observe().subscribeFlowable(
            onNext = { refreshData() }, subId = "refresh_when_preferred_languages_changed_sub_id"
        )
    }

    fun openLanguageSettings() {
        fragmentNavigator.showPreferredLanguages()
    }

    fun openProductList(
        categoryId: String,
        categoryName: String,
        parentCategoryName: String?,
        hideClubToggle: Boolean
    ) {
        fragmentNavigator.showOptions(
            categoryId, categoryName, parentCategoryName, true, hideClubToggle
        )
    }

    fun openCategory(category: Category) {
        fragmentNavigator.showCategory(category)
    }

    override val refreshPolicy: mvp.lce.LcePresenter.RefreshPolicy =
        mvp.lce.LcePresenter.RefreshPolicy.AFTER_FIRST_SHOW_CONTENT

    @Suppress("LongParameterList")
    fun loadData(
        refresh: Boolean,
        currentData: CategoryData?,
        categoryId: String,
        sortType: SortType,
        forceAllLangs: Boolean,
        isHideToggleAndForceClub: Boolean
    ) {
        // Chained so that the product link comes from the fetched category, and the page request
        // starts only after the category arrives.
        val categoryWithPage = getCategoryInteractor.singleOne(CategoriesRequest(categoryId)).flatMap {
            val linkProductList = it.category.linkProductList

            appTracker.logCategoryListView(it.category.name)

            // With forceAllLangs the set is empty; otherwise it holds the user's preferred codes,
            // and user must not be null.
            val isoSet = if (forceAllLangs) {
                emptySet()
            } else {
                userManager.user!!.preferredLangIsos.toSet()
            }

            val elUrlLang = urlHelper.withPreferredLanguages(linkProductList, isoSet)

            // Needs the club tab exposed and either the setting or the forced-club argument:
            // setting off, argument true, tab exposed gives true; tab hidden always gives false.
            val showClubs = (appPrefs.isClubFilterEnabled() || isHideToggleAndForceClub) && clubInfoProvider.isClubTabExposed()

            loadPageObs(urlHelper.withClubFilter(elUrlLang, showClubs), refresh, sortType).map { page ->
                Pair(it, page)
            }
        }

        val categoryData = categoryWithPage.map { (categoryResult, productPage) ->
            val isShowLanguageSettingsButton =
                userManager.user?.preferredLangIsos?.isEmpty() == true && appFlavor.isLangsHeadersEnabled

            // The club toggle is hidden when the argument forces club mode or the club tab is not
            // exposed.
            CategoryData(
                category = categoryResult.category,
                hasSubcategories = categoryResult.hasSubcategories,
                isShowHeaderClubToggle = !isHideToggleAndForceClub && clubInfoProvider.isClubTabExposed(),
                isShowLanguageSettingsButton = isShowLanguageSettingsButton
            ).apply {
                // Stores the page's products, next-page link and sort, so later loads can continue
                // and keep the sort.
                products.addAll(productPage.getProducts())
                setNextPageLink(productPage.getMoreLink())
                setSortType(sortType)
            }
        }

        // Passes refresh and the data already shown to the base class, which delivers the result.
        categoryData.applySingleSchedulers().bindLceSub(refresh, currentData)
    }

    companion object
}
