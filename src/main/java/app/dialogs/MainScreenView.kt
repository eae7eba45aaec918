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

/**
 * Navigation contract for the main screen; each method opens one destination or state.
 */
interface MainScreenView {
    fun showHome()

    fun showFavorites()

    fun showLink(link: String)

    fun showHistory()

    fun showPack(args: PackFragment.Args)

    fun showProductReviews(args: ProductReviewsFragment.Args)

    fun showRegister(args: RegisterFragment.Args)

    /**
     * Without an argument, the toolbar type is FLOATING.
     */
    fun showPreferredLanguages(type: ToolbarType = ToolbarType.FLOATING)

    fun showLogin(args: LoginFragment.Args)

    fun showToast(message: String)

    fun showCalvoLio(args: CalvoLioFragment.Args)

    fun showBook(reference: DeviceType)

    /**
     * menuSection and sortOption default to null, so callers may pass only the items.
     */
    fun showCards(items: List<String>, menuSection: String? = null, sortOption: String? = null)

    fun showProgress()

    fun showError()

    fun showBookDialog(
        reference: DeviceType,
        scene: String,
        animated: Boolean
    )

    fun showSettings()

    fun showMessage(message: String)

    fun showPermissions()

    fun showWelcome()

    fun showCategoryFilter(categoryId: String?)

    /**
     * A null query, the default, opens search without a preset query.
     */
    fun showSearch(query: String? = null)

    fun showSubscription()

    fun showPlayer()

    fun showMenu(section: MenuSection)

    fun showDetails()

    fun showCategory(category: Category)

    fun showEmptyState()

    fun showBookmark(reference: DeviceType, scene: String)

    /**
     * data is nullable, so a screen may be opened without a payload.
     */
    fun showScreen(screenId: ScreenId, data: Parcelable?)

    fun showOptions(usedStorage: String, activeStorage: String, selectedDeviceName: String, enableLimits: Boolean, deviceChanged: Boolean)

    /**
     * Either limit may be null.
     */
    fun showPair(storageLimit: String?, selectedPacksLimit: String?)
}
