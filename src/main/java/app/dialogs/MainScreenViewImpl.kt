/*
 * Turns navigation requests into fragments and hands them to a container obtained through the
 * HostPresenter. Every show method runs inside np.whenAvailable and builds its fragment with
 * newFragment, which stores a Parcelable argument object in a Bundle. The fragment is then passed
 * to the container either as a hosted fragment or, for menu sections, as a section fragment with
 * an index. createFragmentFor maps a ScreenId to its fragment and is shared by showSection and
 * showScreen. AppFlavor supplies the ordered menu section list and the toggle that gates
 * showSettings.
 */
package app.dialogs

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import activatesubscription.ActivateSubscriptionFragment
import app.changepassword.ChangePasswordFragment
import app.kids.KidsOrFamilyNameFragment
import app.kids.install.JalnoLioFragment
import app.args.FlagParcelable
import app.auth.RegisterFragment
import app.catalog.select.CatalogSelectionFragment
import app.devices.DeviceType
import app.devices.KidsOrFamilyFragment
import app.downloaded.DownloadedProductsFragment
import app.forgotpass.ForgotPasswordFragment
import app.hilt.fragment.KidsDeviceFragment
import jalnolio.JalnoLioFragment as OtherDeviceInstallFragment
import app.home.HomeFragment
import app.lorsalin.added.LorsaLinAddedFragment
import app.languages.LanguagesFragment
import app.listing.StorageSettingsFragment
import pack.PackFragment
import app.reviews.ProductReviewsFragment
import app.sollavia.SollaViaFragment
import app.search.SearchFragment
import app.settings.SettingsFragment
import app.settings.advanced.AdvancedSettingsFragment
import eldalor.EldaLorFragment as PreAuthFragment
import app.ui.attachment.AttachmentsFragment
import app.yours.YoursFragment
import cards.CardsFragment
import agreements.AgreementsFragment
import category.CategoryFragment
import categories.CategoriesFragment
import cleardownloaded.ClearDownloadedFragment
import com.elnetec.AppFlavor
import com.elnetec.menuSections
import com.elnetec.data.memory.entity.Category
import com.elnetec.presentation.common.enums.ScreenId
import com.elnetec.presentation.common.enums.ToolbarType
import com.elnetec.presentation.screen.main.MenuSection
import embeddedweb.EldaLorFragment
import favourites2.FavouritesFragment
import inbox.InboxFragment
import login.LoginFragment
import loginhelp.CodeLoginHelpFragment
import productlist.ProductListFragment
import review.edit.EditReviewFragment
import calvolio.CalvoLioFragment
import shelf.ShelfFragment

/**
 * Holds no navigation state of its own. Each call builds a fresh fragment and delegates display to
 * whatever container np hands to the callback; appFlavor is read only in showSettings and
 * showSection.
 */
class MainScreenViewImpl(private val np: HostPresenter, private val appFlavor: AppFlavor
) : MainScreenView {

    // Instantiates the fragment reflectively and hands it its arguments under "FRAGMENT_ARGS".
    private inline fun <reified F : Fragment> newFragment(fragmentArgs: Parcelable): F {
        // Class.newInstance needs an accessible no-argument constructor on F, and it throws if the
        // fragment class lacks one. The reified type parameter is what makes F::class usable here.
        val fragment = F::class.java.newInstance()
        val bundle = Bundle()
        bundle.putParcelable("FRAGMENT_ARGS", fragmentArgs)
        // Arguments are set on a freshly created fragment that is not yet attached to any
        // container.
        fragment.arguments = bundle
        return fragment
    }

    /**
     * Because this when is an expression with no else branch, it must list every ScreenId value,
     * so adding a ScreenId requires a new branch here. Branches that pass FlagParcelable ignore
     * fragmentArgs entirely. Branches using fragmentArgs!! throw NullPointerException when it is
     * null. For example, a MenuSection of type CATEGORIES with null fragmentArgs fails in
     * showSection.
     */
    private fun createFragmentFor(fragmentType: ScreenId, fragmentArgs: Parcelable?): Fragment {
        return when (fragmentType) {
            // HOME gets a new FlagParcelable even if the caller supplied arguments.
            ScreenId.HOME -> newFragment<HomeFragment>(FlagParcelable())
            ScreenId.CATEGORIES -> newFragment<CategoriesFragment>(fragmentArgs!!)
            ScreenId.SEARCH -> newFragment<SearchFragment>(fragmentArgs!!)
            ScreenId.YOURS -> newFragment<YoursFragment>(FlagParcelable())
            ScreenId.SCREEN_CATALOG -> newFragment<CalvoLioFragment>(fragmentArgs!!)
            ScreenId.FORGOT_PASS -> newFragment<ForgotPasswordFragment>(fragmentArgs!!)
            ScreenId.LOGIN -> newFragment<LoginFragment>(fragmentArgs!!)
            ScreenId.SETTINGS_ROOT -> newFragment<SettingsFragment>(FlagParcelable())
            ScreenId.REGISTER -> newFragment<RegisterFragment>(fragmentArgs!!)
            ScreenId.CHANGE_PASS -> newFragment<ChangePasswordFragment>(FlagParcelable())
            ScreenId.CLEAR_DOWNLOADED -> newFragment<ClearDownloadedFragment>(FlagParcelable())
            ScreenId.CHOOSE_STORAGE -> newFragment<StorageSettingsFragment>(FlagParcelable())
            ScreenId.ACTIVATE_SUBSCRIPTION -> newFragment<ActivateSubscriptionFragment>(FlagParcelable())
            ScreenId.PRE_AUTH_P4 -> newFragment<PreAuthFragment>(fragmentArgs!!)
            ScreenId.EMBEDDED_WEB_BROWSER -> newFragment<EldaLorFragment>(fragmentArgs!!)
            ScreenId.INBOX -> newFragment<InboxFragment>(FlagParcelable())
            ScreenId.RECOMMEND_AFTER -> newFragment<SollaViaFragment>(fragmentArgs!!)
        }
    }

    /**
     * Calls that pass no ToolbarType leave the toolbar choice to showHostedFragment's one-argument
     * form. Calls passing ToolbarType.STATIC fix it explicitly.
     */
    override fun showWelcome() = np.whenAvailable { fragmentContainer ->
        fragmentContainer.showHostedFragment(newFragment<KidsDeviceFragment>(FlagParcelable()), ToolbarType.STATIC)
    }

    /**
     * All five parameters are copied positionally into CategoryFragment.Args. Nullable
     * parentCategoryName is passed through as is.
     */
    override fun showOptions(categoryId: String, categoryName: String, parentCategoryName: String?, forceAllLangs: Boolean, isHideToggleAndForceClub: Boolean) = np.whenAvailable { fragmentContainer ->
        fragmentContainer.showHostedFragment(newFragment<CategoryFragment>(CategoryFragment.Args(categoryId,
                categoryName,
                parentCategoryName,
                forceAllLangs,
                isHideToggleAndForceClub)))
    }

    override fun showPair(linkProductList: String, title: String) = np.whenAvailable { fragmentContainer ->
        fragmentContainer.showHostedFragment(newFragment<ProductListFragment>(ProductListFragment.Args(linkProductList, title)))
    }

    /**
     * Opens shelf.ShelfFragment, the imported one. showSettings uses the separate
     * shelf2.ShelfFragment.
     */
    override fun showMenu() = np.whenAvailable { fragmentContainer ->
        fragmentContainer.showHostedFragment(newFragment<ShelfFragment>(FlagParcelable()))
    }

    override fun showMessage(audiobookId: String) = np.whenAvailable { fragmentContainer ->
        fragmentContainer.showHostedFragment(newFragment<AttachmentsFragment>(AttachmentsFragment.Args(audiobookId)))
    }

    /**
     * Opens favourites2.FavouritesFragment. showPlayback opens the different
     * favourites.FavouritesFragment.
     */
    override fun showError() = np.whenAvailable { fragmentContainer ->
        fragmentContainer.showHostedFragment(newFragment<FavouritesFragment>(FlagParcelable()))
    }

    override fun showDetails(args: PackFragment.Args) = np.whenAvailable { fragmentContainer ->
        fragmentContainer.showHostedFragment(newFragment<PackFragment>(args))
    }

    override fun showPlayer(args: ProductReviewsFragment.Args) = np.whenAvailable { fragmentContainer ->
        fragmentContainer.showHostedFragment(newFragment<ProductReviewsFragment>(args))
    }

    /**
     * Opens RegisterFragment with the caller's Args, the same fragment class the REGISTER ScreenId
     * maps to.
     */
    override fun showSort(args: RegisterFragment.Args) = np.whenAvailable { fragmentContainer ->
        fragmentContainer.showHostedFragment(newFragment<RegisterFragment>(args))
    }

    /**
     * The only method here that lets the caller choose the toolbar type.
     */
    override fun showPreferredLanguages(toolbarType: ToolbarType) = np.whenAvailable { fragmentContainer ->
        fragmentContainer.showHostedFragment(newFragment<LanguagesFragment>(FlagParcelable()), toolbarType)
    }

    /**
     * Opens LoginFragment with caller-built Args, matching the LOGIN ScreenId mapping.
     */
    override fun showCategoryFilter(args: LoginFragment.Args) = np.whenAvailable { fragmentContainer ->
        fragmentContainer.showHostedFragment(newFragment<LoginFragment>(args))
    }

    /**
     * Uses embeddedweb.EldaLorFragment, which is also EMBEDDED_WEB_BROWSER's fragment. This is not
     * the PreAuthFragment alias used by showLink.
     */
    override fun showTitle(url: String) = np.whenAvailable { fragmentContainer ->
        fragmentContainer.showHostedFragment(newFragment<EldaLorFragment>(EldaLorFragment.Args(url)), ToolbarType.STATIC)
    }

    override fun showSubscription(args: CalvoLioFragment.Args) = np.whenAvailable { fragmentContainer ->
        fragmentContainer.showHostedFragment(newFragment<CalvoLioFragment>(args))
    }

    override fun showBook(kidsOrFamily: DeviceType) = np.whenAvailable { fragmentContainer ->
        fragmentContainer.showHostedFragment(newFragment<KidsOrFamilyFragment>(KidsOrFamilyFragment.Args(kidsOrFamily)), ToolbarType.STATIC)
    }

    override fun showCards(productIds: List<String>, initialProductId: String?, morePageLink: String?) = np.whenAvailable { fragmentContainer ->
        fragmentContainer.showHostedFragment(newFragment<CardsFragment>(CardsFragment.Args(productIds, initialProductId, morePageLink)), ToolbarType.STATIC)
    }

    /**
     * Opens app.kids.install.JalnoLioFragment. showHistory opens the aliased
     * jalnolio.JalnoLioFragment instead.
     */
    override fun showEmptyState() = np.whenAvailable { fragmentContainer ->
        fragmentContainer.showHostedFragment(newFragment<JalnoLioFragment>(FlagParcelable()), ToolbarType.STATIC)
    }

    override fun showProgress() = np.whenAvailable { fragmentContainer ->
        fragmentContainer.showHostedFragment(newFragment<AgreementsFragment>(FlagParcelable()), ToolbarType.STATIC)
    }

    override fun showBookDialog(kidsOrFamily: DeviceType, name: String?, isKidsLastStep: Boolean) = np.whenAvailable { fragmentContainer ->
        fragmentContainer.showHostedFragment(newFragment<KidsOrFamilyNameFragment>(KidsOrFamilyNameFragment.Args(kidsOrFamily, name, isKidsLastStep)), ToolbarType.STATIC)
    }

    override fun showRetry() = np.whenAvailable { fragmentContainer ->
        fragmentContainer.showHostedFragment(newFragment<CatalogSelectionFragment>(FlagParcelable()), ToolbarType.STATIC)
    }

    /**
     * deeplink may be null and is stored in the Args unchanged.
     */
    override fun showLink(deeplink: String?) = np.whenAvailable { fragmentContainer ->
        fragmentContainer.showHostedFragment(newFragment<PreAuthFragment>(PreAuthFragment.Args(deeplink)))
    }

    /**
     * OtherDeviceInstallFragment is an import alias for jalnolio.JalnoLioFragment, needed because
     * another JalnoLioFragment is imported under its own name.
     */
    override fun showHistory() = np.whenAvailable { fragmentContainer ->
        fragmentContainer.showHostedFragment(newFragment<OtherDeviceInstallFragment>(FlagParcelable()), ToolbarType.STATIC)
    }

    override fun showFavorites() = np.whenAvailable { fragmentContainer ->
        fragmentContainer.showHostedFragment(newFragment<AdvancedSettingsFragment>(FlagParcelable()), ToolbarType.STATIC)
    }

    override fun showToast(productId: String) = np.whenAvailable { fragmentContainer ->
        fragmentContainer.showHostedFragment(newFragment<EditReviewFragment>(EditReviewFragment.Args(productId)))
    }

    /**
     * The named argument query is used here. showSection builds SearchFragment.Args with a
     * positional true instead.
     */
    override fun showSearch(query: String?) = np.whenAvailable { fragmentContainer ->
        fragmentContainer.showHostedFragment(newFragment<SearchFragment>(SearchFragment.Args(query = query)))
    }

    /**
     * Shown as a section fragment with the fixed index 1, not an index looked up in
     * appFlavor.menuSections as showSection does.
     */
    override fun showPermissions() = np.whenAvailable { fragmentContainer ->
        fragmentContainer.showSectionFragment(newFragment<CodeLoginHelpFragment>(FlagParcelable()), 1, ToolbarType.STATIC)
    }

    override fun showSettings() = np.whenAvailable { fragmentContainer ->
        if (appFlavor.shelfType.isOn()) {
            // Nothing is shown when shelfType is off. The whenAvailable callback then does
            // nothing.
            fragmentContainer.showHostedFragment(newFragment<shelf2.ShelfFragment>(FlagParcelable()))
        }
    }

    override fun showSection(menuSection: MenuSection) = np.whenAvailable { fragmentContainer ->
        val toolbarType = menuSection.fragmentType.toolbarType
        // indexOf gives -1 when this flavor's menuSections does not contain menuSection, and that
        // -1 is passed to showSectionFragment unchanged.
        val sectionIdx = appFlavor.menuSections.indexOf(menuSection)
        // Selecting the catalog section again while the catalog is shown opens search instead.
        if (menuSection == MenuSection.SCREEN_CATALOG && fragmentContainer.isCurrentFragment(CalvoLioFragment::class.java.name)) {
            // The search screen is hosted rather than shown as a section, but it keeps the catalog
            // section's toolbar type.
            fragmentContainer.showHostedFragment(newFragment<SearchFragment>(SearchFragment.Args(true)), toolbarType)
        }
        else {
            // menuSection.fragmentArgs may be null, which is accepted only for ScreenId branches
            // that substitute FlagParcelable.
            fragmentContainer.showSectionFragment(createFragmentFor(menuSection.fragmentType, menuSection.fragmentArgs), sectionIdx, toolbarType)
        }
    }

    override fun showHome() = np.whenAvailable { fragmentContainer ->
        fragmentContainer.showHostedFragment(newFragment<DownloadedProductsFragment>(FlagParcelable()))
    }

    /**
     * A null category yields Args(null, null), because both name and id come through safe calls.
     */
    override fun showCategory(category: Category?) = np.whenAvailable { fragmentContainer ->
        fragmentContainer.showHostedFragment(newFragment<CategoriesFragment>(CategoriesFragment.Args(category?.name, category?.id)))
    }

    /**
     * Fully qualified because favourites2.FavouritesFragment is already imported under the same
     * simple name.
     */
    override fun showPlayback() = np.whenAvailable { fragmentContainer ->
        fragmentContainer.showHostedFragment(newFragment<favourites.FavouritesFragment>(FlagParcelable()))
    }

    override fun showBookmark(kidsOrFamily: DeviceType, codeOrUrl: String) = np.whenAvailable { fragmentContainer ->
        fragmentContainer.showHostedFragment(newFragment<LorsaLinAddedFragment>(LorsaLinAddedFragment.Args(kidsOrFamily, codeOrUrl)), ToolbarType.STATIC)
    }

    /**
     * fragmentArgs is non-null here, so no branch's !! can throw. Screens such as HOME or
     * SETTINGS_ROOT still discard it. The toolbar comes from the ScreenId rather than from the
     * caller.
     */
    override fun showScreen(fragmentType: ScreenId, fragmentArgs: Parcelable) = np.whenAvailable { fragmentContainer ->
        fragmentContainer.showHostedFragment(createFragmentFor(fragmentType, fragmentArgs), fragmentType.toolbarType)
    }
}
