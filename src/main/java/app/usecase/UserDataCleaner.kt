/*
 * Clears local user state for sign-out and user locking, and SignOutScope decides how much is
 * removed. completeOne wraps the work in a Completable, so nothing happens until subscription, and
 * then every step runs synchronously in performLogout. Each run turns off offline mode and stops
 * playback. Every scope except LOCK_USER then also resets cache preferences and wipes the HTTP
 * cache, content and screen stores and downloaded media. The scope finally decides whether the
 * token is deleted, whether the session is cleared and what locked-user id is kept.
 */
package app.usecase

import app.auth2.UserSession
import app.cache.AudiobookStore
import app.cache.CategoriesStore
import app.cache.ContentLangsStore
import app.cache.DrmLicenseCache
import app.cache.DownloadedMediaStore
import app.cache.FavouriteStore
import app.cache.HomeStore
import app.cache.InboxPageStore
import app.cache.PlayProgressStore
import app.cache.PlaybackTimeStore
import app.cache.ProductStore
import app.cache.ProductsPageCache
import app.cache.RecentSearchCache
import app.cache.RecentlyPlayedStore
import app.cache.CalvoLioStore
import app.cache.ScreenHomeStore
import app.cache.TokenStore
import app.cache.UniversalDataStore
import app.cache2.Clearable
import app.media.DownloadServiceController
import app.player.AppPreferences
import app.player.PlayerState
import app.view.BrowseView
import com.elnetec.domain.feature.playback.PlaybackControls
import storage.cache.CacheDirectories
import io.reactivex.Completable

/**
 * Clears user state. How much is removed depends on SignOutScope.
 */
class UserDataCleaner(
        private val appTracker: BrowseView,
        private val userManager: UserSession,
        private val playerController: PlaybackControls,
        private val tokenStore: TokenStore,
        private val categoriesStore: CategoriesStore,
        private val productStore: ProductStore,
        private val audiobookStore: AudiobookStore,
        private val contentLangsStore: ContentLangsStore,
        private val screenHomeStore: ScreenHomeStore,
        private val calvoLioStore: CalvoLioStore,
        private val inboxPageStore: InboxPageStore,
        private val productsPageStore: ProductsPageCache,
        private val playProgressStore: PlayProgressStore,
        private val playbackTimeStore: PlaybackTimeStore,
        private val favouriteStore: FavouriteStore,
        private val universalDataStore: UniversalDataStore,
        private val recentlyPlayedStore: RecentlyPlayedStore,
        private val drmLicenseStore: DrmLicenseCache,
        private val recentSearchStore: RecentSearchCache,
        private val homeStore: HomeStore,
        private val appPrefs: PlayerState,
        private val cachePrefs: AppPreferences,
        private val exoDownloadServiceController: DownloadServiceController,
        private val filesManager: CacheDirectories,
        private val httpCacheCleaner: Clearable,
        private val downloadedMediaStore: DownloadedMediaStore
) : GetPackUseCase {

    private fun performLogout(param: SignOutScope) {
        // For every mode, offline mode is turned off and playback is stopped before any store or
        // token is touched.
        clearAppPrefsFlag()
        stopPlayback()

        // LOCK_USER skips all of these wipes, so caches, downloads and preferences remain. FULL,
        // FULL_EXCEPT_TOKEN and CLEAR_LOCKED_USER all run them.
        if (param !== SignOutScope.LOCK_USER) {
            // The reset runs before the when block, so any lockedUserId written below is not
            // undone by it.
            resetCachePrefs()
            clearHttpCache()
            clearCategoriesAndProducts()
            clearScreenStores()
            clearDownloadedMedia()
        }

        when (param) {

            SignOutScope.FULL, SignOutScope.FULL_EXCEPT_TOKEN -> {
                // FULL_EXCEPT_TOKEN takes every FULL step except deleting the stored token.
                if (param !== SignOutScope.FULL_EXCEPT_TOKEN) {
                    tokenStore.delete()
                }
                userManager.clear()
                cachePrefs.lockedUserId = ""
                appTracker.logSignOut()
            }

            // This branch needs a signed-in user. If userManager.user is null, the !! throws and
            // the Completable errors, after offline mode and playback have already been reset.
            SignOutScope.LOCK_USER -> {
                // Keep the locked user's id before the session is cleared
                val user = userManager.user!!
                cachePrefs.lockedUserId = user.id
                // The token is deleted and the lock is logged before the session is cleared at the
                // end of this branch.
                tokenStore.delete()
                appTracker.logUserAccessLocked()
                userManager.clear()
            }

            // Besides the shared wipe above, this scope only forgets the locked user; the token
            // and the session are left alone.
            SignOutScope.CLEAR_LOCKED_USER -> {
                cachePrefs.lockedUserId = ""
            }

        }
    }

    /**
     * Downloads are removed from the download service, the legacy audio cache is cleared, and then
     * the store of downloaded media is emptied.
     */
    private fun clearDownloadedMedia() {
        exoDownloadServiceController.removeAllDownloads()
        filesManager.clearLegacyAudioCache()
        downloadedMediaStore.clear()
    }

    private fun clearCategoriesAndProducts() {
        categoriesStore.delete()
        productStore.clear()
        audiobookStore.clear()
        contentLangsStore.delete()
    }

    private fun clearHttpCache() {
        httpCacheCleaner.clear()
    }

    /**
     * Besides screen caches, this also clears play progress, playback time, favourites, recently
     * played, DRM licenses and recent searches.
     */
    private fun clearScreenStores() {
        screenHomeStore.delete()
        calvoLioStore.delete()
        inboxPageStore.clear()
        productsPageStore.clear()
        playProgressStore.clear()
        playbackTimeStore.clear()
        favouriteStore.clear()
        universalDataStore.clear()
        recentlyPlayedStore.delete()
        drmLicenseStore.clear()
        recentSearchStore.clear()
        homeStore.delete()
    }

    private fun resetCachePrefs() {
        cachePrefs.reset()
    }

    private fun stopPlayback() {
        playerController.stop()
    }

    private fun clearAppPrefsFlag() {
        appPrefs.setOfflineMode(false)
    }

    /**
     * An exception in performLogout reaches subscribers as onError, and any steps already
     * completed are not rolled back.
     */
    override fun completeOne(param: SignOutScope): Completable {
        return Completable.fromAction { performLogout(param) }
    }

}
