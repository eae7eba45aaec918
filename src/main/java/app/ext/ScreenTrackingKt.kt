package app.ext

import android.app.Activity
import androidx.fragment.app.Fragment
import activatesubscription.ActivateSubscriptionFragment
import app.auth.RegisterFragment
import app.catalogroot.CatalogRootFragment
import categories.CategoriesFragment
import category.CategoryFragment
import app.changepassword.ChangePasswordFragment
import cleardownloaded.ClearDownloadedFragment
import app.downloaded.DownloadedProductsFragment
import favourites2.FavouritesFragment
import app.forgotpass.ForgotPasswordFragment
import app.hilt.view.ProductCardFragment
import app.home.HomeFragment
import home.shelf.HomeShelfFragment
import inbox.InboxFragment
import app.listing.StorageSettingsFragment
import login.LoginFragment
import pack.PackFragment
import app.player.ui.PlayerControlsFragment
import app.playerdetails.PlayerDetailsFragment
import app.playlistui.PlaylistFragment
import app.preauthplay.PreAuthPlayFragment
import app.sollavia.SollaViaFragment
import calvolio.CalvoLioFragment
import app.search.SearchFragment
import app.settings.SettingsFragment
import shelf3.ShelfFragment
import app.tracking.AppTracker
import com.elnetec.presentation.screen.catalog.CatalogActivity
import com.elnetec.presentation.screen.onboarding.OnboardingActivity
import com.elnetec.presentation.screen.player.PlayerActivity
import kotlin.reflect.KClass

/**
 * Call only while the fragment is attached, because requireHostActivity throws otherwise.
 */
fun <T : Fragment> T.trackFragment(appTracker: AppTracker) {
    trackScreen(this::class, requireHostActivity(), appTracker)
}

fun <T : Activity> T.trackActivity(appTracker: AppTracker) {
    trackScreen(this::class, this, appTracker)
}

/**
 * Classes that map to null are skipped silently, with no tracker call made.
 */
fun trackScreen(modelClass: KClass<*>, activity: Activity, appTracker: AppTracker) {
    modelClass.screenNameOf()?.let { screenName -> appTracker.logScreenView(activity, screenName) }
}

/** Screen name reported to the tracker, or null for screens that are not tracked. */
fun KClass<*>.screenNameOf(): String? {
    return when (this) {
        CatalogActivity::class -> "Catalog"
        OnboardingActivity::class -> "Onboarding"
        PlayerActivity::class -> "Player"
        CatalogRootFragment::class -> "Browse"
        CategoriesFragment::class -> "Categories"
        CategoryFragment::class -> "Category"
        StorageSettingsFragment::class -> "ChooseStorage"
        ClearDownloadedFragment::class -> "ClearDownloaded"
        DownloadedProductsFragment::class -> "Downloaded"
        FavouritesFragment::class -> "Favourites"
        HomeFragment::class -> "Home"
        InboxFragment::class -> "Inbox"
        PackFragment::class -> "Pack"
        ProductCardFragment::class -> "ProductCard"
        SollaViaFragment::class -> "SollaVia"
        SearchFragment::class -> "Search"
        // The reported string is what the tracker records, so changing it changes the logged
        // screen name, even where it differs from the class name.
        ShelfFragment::class -> "ShelfAllFragment"
        HomeShelfFragment::class -> "ShelfCyclesFragment"
        ActivateSubscriptionFragment::class -> "ActivateSubscription"
        ChangePasswordFragment::class -> "ChangePassword"
        app.forgotpass.ForgotPasswordFragment::class -> "ForgotPassword"
        login.LoginFragment::class -> "Login"
        CalvoLioFragment::class -> "Catalog"
        PlayerDetailsFragment::class -> "PlayerDetails"
        PlayerControlsFragment::class -> "PlayerControls"
        PlaylistFragment::class -> "PlayerPlaylist"
        PreAuthPlayFragment::class -> "PreAuthPlay"
        SettingsFragment::class -> "SettingsRoot"
        RegisterFragment::class -> "Register"
        CatalogRootFragment::class -> "Yours"
        else -> null
    }
}
