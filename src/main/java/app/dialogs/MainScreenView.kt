/*
 * Declares every display call a main screen implementation must accept, from whole screens and
 * dialogs to progress, error, empty and retry states. Each method takes exactly what its target
 * needs, often a fragment's Args type, and several parameters have defaults so callers can leave
 * them out.
 */
package app.dialogs

import android.os.Parcelable
import app.auth.RegisterFragment
import app.devices.DeviceType
import app.reviews.ProductReviewsFragment
import com.elnetec.data.memory.entity.Category
import com.elnetec.presentation.common.enums.ScreenId
import com.elnetec.presentation.common.enums.ToolbarType
import com.elnetec.presentation.screen.main.MenuSection
import login.LoginFragment
import pack.PackFragment
import calvolio.CalvoLioFragment

interface MainScreenView {
    fun showHome()

    fun showFavorites()

    fun showLink(deeplink: String?)

    fun showHistory()

    /**
     * Takes the Args type declared by PackFragment, so callers build that type.
     */
    fun showDetails(args: PackFragment.Args)

    fun showPlayer(args: ProductReviewsFragment.Args)

    fun showSort(args: RegisterFragment.Args)

    /**
     * Callers that leave out the toolbar type get ToolbarType.FLOATING.
     */
    fun showPreferredLanguages(toolbarType: ToolbarType = ToolbarType.FLOATING)

    fun showCategoryFilter(args: LoginFragment.Args)

    fun showToast(productId: String)

    fun showSubscription(args: CalvoLioFragment.Args)

    fun showBook(kidsOrFamily: DeviceType)

    /**
     * initialProductId and morePageLink default to null, so callers may pass only the items.
     */
    fun showCards(productIds: List<String>, initialProductId: String? = null, morePageLink: String? = null)

    fun showProgress()

    fun showError()

    /**
     * Unlike showBook, this also takes a nullable name and a flag for the kids last step.
     */
    fun showBookDialog(
        kidsOrFamily: DeviceType,
        name: String?,
        isKidsLastStep: Boolean
    )

    fun showSettings()

    fun showMessage(audiobookId: String)

    fun showPermissions()

    fun showWelcome()

    fun showTitle(url: String)

    /**
     * query defaults to null, so showSearch() may be called with no arguments.
     */
    fun showSearch(query: String? = null)

    fun showRetry()

    fun showPlayback()

    fun showSection(menuSection: MenuSection)

    fun showMenu()

    /**
     * category is nullable, so implementations must handle null.
     */
    fun showCategory(category: Category?)

    fun showEmptyState()

    fun showBookmark(kidsOrFamily: DeviceType, codeOrUrl: String)

    /**
     * fragmentArgs travels in the fragment's arguments bundle.
     */
    fun showScreen(fragmentType: ScreenId, fragmentArgs: Parcelable)

    /**
     * Takes a nullable parent name and two independent flags; every other argument is required.
     */
    fun showOptions(categoryId: String, categoryName: String, parentCategoryName: String?, forceAllLangs: Boolean, isHideToggleAndForceClub: Boolean)

    /**
     * Opens the product list behind linkProductList under the given title.
     */
    fun showPair(linkProductList: String, title: String)
}
