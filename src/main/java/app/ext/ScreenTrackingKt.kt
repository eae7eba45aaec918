/*
 * Maps the runtime class of a fragment or activity to a fixed screen name and, when a name exists,
 * logs a screen view through BrowseView together with the host activity. Fragments find their
 * activity through requireHostActivity, so they must be attached when tracked. Activities pass
 * themselves.
 */
package app.ext

import android.app.Activity
import androidx.fragment.app.Fragment
import app.view.BrowseView
import kotlin.reflect.KClass

fun <T : Fragment> T.trackFragment(appTracker: BrowseView) {
    // this::class is the runtime class, so a subclass is looked up under its own name, not its
    // parent's.
    trackScreen(this::class, requireHostActivity(), appTracker)
}

fun <T : Activity> T.trackActivity(appTracker: BrowseView) {
    trackScreen(this::class, this, appTracker)
}

fun trackScreen(modelClass: KClass<*>, activity: Activity, appTracker: BrowseView) {
    // Classes without a mapping are skipped with no log call.
    modelClass.screenNameOf()?.let { screenName -> appTracker.logScreenView(activity, screenName) }
}

/**
 * Screen name reported to the tracker, or null for screens that are not tracked. Screens are
 * matched by class name, so this file needs none of the screens to build.
 */
fun KClass<*>.screenNameOf(): String? {
    // Matches the exact fully qualified name. A renamed or moved class falls through to else and
    // is not tracked, and so does an anonymous class, whose name is null. Two different classes
    // both report "Catalog", and reported names need not match class names.
    return when (qualifiedName) {
        "com.elnetec.presentation.screen.catalog.CatalogActivity" -> "Catalog"
        "com.elnetec.presentation.screen.onboarding.OnboardingActivity" -> "Onboarding"
        "com.elnetec.presentation.screen.player.PlayerActivity" -> "Player"
        "app.catalogroot.CatalogRootFragment" -> "Browse"
        "categories.CategoriesFragment" -> "Categories"
        "category.CategoryFragment" -> "Category"
        "app.listing.StorageSettingsFragment" -> "ChooseStorage"
        "cleardownloaded.ClearDownloadedFragment" -> "ClearDownloaded"
        "app.downloaded.DownloadedProductsFragment" -> "Downloaded"
        "favourites2.FavouritesFragment" -> "Favourites"
        "app.home.HomeFragment" -> "Home"
        "inbox.InboxFragment" -> "Inbox"
        "pack.PackFragment" -> "Pack"
        "app.hilt.view.ProductCardFragment" -> "ProductCard"
        "app.sollavia.SollaViaFragment" -> "SollaVia"
        "app.search.SearchFragment" -> "Search"
        "shelf3.ShelfFragment" -> "ShelfAllFragment"
        "home.shelf.HomeShelfFragment" -> "ShelfCyclesFragment"
        "activatesubscription.ActivateSubscriptionFragment" -> "ActivateSubscription"
        "app.changepassword.ChangePasswordFragment" -> "ChangePassword"
        "app.forgotpass.ForgotPasswordFragment" -> "ForgotPassword"
        "login.LoginFragment" -> "Login"
        "calvolio.CalvoLioFragment" -> "Catalog"
        "app.playerdetails.PlayerDetailsFragment" -> "PlayerDetails"
        "app.player.ui.PlayerControlsFragment" -> "PlayerControls"
        "app.playlistui.PlaylistFragment" -> "PlayerPlaylist"
        "app.preauthplay.PreAuthPlayFragment" -> "PreAuthPlay"
        "app.settings.SettingsFragment" -> "SettingsRoot"
        "app.auth.RegisterFragment" -> "Register"
        "app.yours.YoursFragment" -> "Yours"
        else -> null
    }
}
