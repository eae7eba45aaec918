/*
 * Loads categories for CategoriesFragment and turns its taps into navigation and tracking calls.
 * loadData builds a Single of CategoriesPresModel, holding either the main categories or one
 * category's children, zipped with content languages when a languages header is needed, and hands
 * it to the LCE base through bindLceSub. Once data has been set, a change on the
 * preferred-languages relay calls refreshData.
 */
package categories

import app.auth2.UserSession
import app.dialogs.MainScreenView
import app.download.DownloadConnectionSource
import app.notification.base.SchedulersProvider
import app.state.ValueRelay
import app.usecase.ContentLangsUseCase
import app.usecase.GetCategoriesParam
import app.usecase.GetCategoriesInteractor as GetCategoriesUseCase
import app.mvp.lce.LceView
import io.reactivex.Single
import app.usecase.GetContentLangsParam
import app.view.BrowseView
import com.elnetec.AppFlavor
import com.elnetec.data.memory.entity.Category
import mvp.lce.LcePresenter
import mvp.lce.LcePresenter.RefreshPolicy

class CategoriesPresenter(
        sp: SchedulersProvider,
        dem: DownloadConnectionSource,
        private val appFlavor: AppFlavor,
        private val userManager: UserSession,
        private val appTracker: BrowseView,
        private val fragmentNavigator: MainScreenView,
        private val getContentLangsInteractor: ContentLangsUseCase,
        private val getCategoriesInteractor: GetCategoriesUseCase,
        private val prefferedLangsChanged: ValueRelay.PlayerStateRelay
) : LcePresenter<LceView<CategoriesPresModel>, CategoriesPresModel>(sp, dem) {

    override val refreshPolicy = RefreshPolicy.AFTER_FIRST_SHOW_CONTENT

    /**
     * Fetches categories once and picks the list to show: with categoryId "42" the result is
     * (subcategories of 42, category 42 itself); with null it is (main categories, null).
     */
    private fun loadCategories(categoryId: String?, refresh: Boolean): Single<Pair<List<Category>, Category?>> {
        val categories = getCategoriesInteractor.singleOne(GetCategoriesParam(refresh))
        return categories.map {
            val categoriesResult: List<Category>
            val parentCategory: Category?

            if (categoryId != null) {
                categoriesResult = it.getSubcategories(categoryId)
                parentCategory = it.getSingleCategory(categoryId)
            } else {
                categoriesResult = it.getMainCategories()
                parentCategory = null
            }
            categoriesResult to parentCategory
        }
    }

    fun openCategory(category: Category, categoryNameLabel: String, parentCategory: Category?) {
        // A non-null parent means the tapped item is a subcategory, so only those taps are logged.
        if (parentCategory != null) {
            appTracker.logSubcategoriesView(category)
        }
        fragmentNavigator.showOptions(category.id, categoryNameLabel, parentCategory?.name, false, false)
    }

    /**
     * The parameter named presenter is the fragment's current model, passed on to bindLceSub with
     * the refresh flag.
     */
    fun loadData(refresh: Boolean, presenter: CategoriesPresModel?, categoryId: String?) {
        // Requires userManager.user to be non-null; otherwise this throws before anything loads.
        val preferredLangs = userManager.user!!.preferredLangIsos
        // The languages header appears only when the flavor enables it and the user has chosen no
        // preferred languages.
        val showLangsHeader = appFlavor.isLangsHeadersEnabled() && preferredLangs.isEmpty()

        val source = loadCategories(categoryId, refresh)
        val next = when {
            // Both requests get the same refresh flag, and zip emits only when both succeed; an
            // error from either fails the whole load.
            showLangsHeader -> Single.zip(source, getContentLangsInteractor.singleOne(GetContentLangsParam(refresh))) { subcategoriesAndParentCategory, contentLangs ->
                CategoriesPresModel(
                        categories = subcategoriesAndParentCategory.first,
                        parentCategory = subcategoriesAndParentCategory.second,
                        contentLangs = contentLangs)
            }
            else -> source.map {
                CategoriesPresModel(it.first, it.second)
            }
        }
        // Schedulers are applied before the Single reaches the LCE base, which receives the
        // refresh flag and previous model.
        next.applySingleSchedulers().bindLceSub(refresh, presenter)
    }

    override fun onSetData(refresh: Boolean, data: CategoriesPresModel) {
        super.onSetData(refresh, data)
        // Runs after every data set, using a fixed subId for the subscription; each
        // preferred-language change then calls refreshData.
        prefferedLangsChanged.observe().subscribeFlowable({ refreshData() }, subId = "refresh_when_preferred_languages_changed_sub_id")
    }

    fun openSearch() {
        appTracker.logBottomSearchClick()
        fragmentNavigator.showSearch()
    }

    companion object
}
