/*
 * Creates the app's cache and store objects: each provider calls a constructor and returns the new
 * object typed as its interface, so calling a provider twice gives two separate instances. Only
 * provideUniversalDataStore and provideCachePrefs take inputs. The first is built from an
 * ExpirableJsonCache plus a Gson, and the second wraps AppPreferences, so their arguments have to
 * exist before they are called. Exactly three providers pass a fixed integer to their constructor,
 * and every other provider takes no arguments.
 */
package app.di

import app.cache.AppConfigStore
import app.cache.AppConfigStoreImpl
import app.cache.AudioFilesStore
import app.cache.AudioFilesStoreImpl
import app.cache.AudiobookStore
import app.cache.AudiobookStoreImpl
import app.cache.CacheKeyPrefsStore
import app.cache.CacheKeyStore
import app.cache.CategoriesStore
import app.cache.CategoriesStoreImpl
import app.cache.ContentLangsStore
import app.cache.ContentLangsStoreImpl
import app.cache.DashStore
import app.cache.DashStoreImpl
import app.cache.DownloadedMediaDbCache
import app.cache.DownloadedMediaStore
import app.cache.DrmLicenseCache
import app.cache.DrmLicenseDbCache
import app.cache.EntryPointCache
import app.cache.EntryPointDbCache
import app.cache.ExpirableJsonCache
import app.cache.ExpirableJsonDbCache
import app.cache.FavouriteStore
import app.cache.FavouriteStoreImpl
import app.cache.HomeStore
import app.cache.HomeStoreImpl
import app.cache.InboxPageStore
import app.cache.InboxPageStoreImpl
import app.cache.JsonCache
import app.cache.MediaStore
import app.cache.MediaStoreImpl
import app.cache.PackStore
import app.cache.PackStoreImpl
import app.cache.PlayProgressStore
import app.cache.PlayProgressStoreImpl
import app.cache.PlaybackTimeStore
import app.cache.PlaybackTimeStoreImpl
import app.cache.RecentlyPlayedStore as PlaylistStore
import app.cache.RecentlyPlayedStoreImpl as PlaylistStoreImpl
import app.cache.ProductDbCache
import app.cache.ProductReviewsPageLruStore
import app.cache.ProductReviewsPageStore
import app.cache.ProductStore
import app.cache.ProductsPageCache
import app.cache.ProductsPageLruCache
import app.cache.AudioFileStore as RawCache
import app.cache.AudioFileStoreImpl as RawCacheImpl
import app.cache.RecentSearchCache
import app.cache.RecentSearchDbCache
import app.cache.CalvoLioStore
import app.cache.CalvoLioStoreImpl
import app.cache.ScreenHomeStore
import app.cache.ScreenHomeStoreImpl
import app.cache.AudioFileStore as SimpleCache
import app.cache.AudioFileStoreImpl as SimpleCacheImpl
import app.cache.TokenStore
import app.cache.TokenStoreImpl
import app.cache.UniversalDataStore
import app.cache.UserStore
import app.cache.UserStoreImpl
import app.cache.VisitorStore
import app.cache.VisitorStoreImpl
import app.player.AppPreferences
import com.google.gson.Gson

object CacheModule {

    fun provideTokenStore(): TokenStore = TokenStoreImpl()

    /**
     * The returned JsonCache is built from the given ExpirableJsonCache and Gson, so both must be
     * created first. In this module provideExpirableJsonCache supplies an ExpirableJsonDbCache for
     * the first argument.
     */
    fun provideUniversalDataStore(expirableJsonStore: ExpirableJsonCache, gson: Gson): UniversalDataStore = JsonCache(expirableJsonStore, gson)

    fun provideUserStore(): UserStore = UserStoreImpl()

    fun provideVisitorStore(): VisitorStore = VisitorStoreImpl()

    fun provideDashStore(): DashStore = DashStoreImpl()

    fun provideAppConfigStore(): AppConfigStore = AppConfigStoreImpl()

    /**
     * SimpleCache and RawCache are both import aliases of AudioFileStore, and SimpleCacheImpl and
     * RawCacheImpl both alias AudioFileStoreImpl. This provider and provideRawCache therefore
     * return the same type, each as its own new AudioFileStoreImpl.
     */
    fun provideSimpleCache(): SimpleCache = SimpleCacheImpl()

    fun provideRawCache(): RawCache = RawCacheImpl()

    fun provideAudioFilesStore(): AudioFilesStore = AudioFilesStoreImpl()

    fun provideAudiobookStore(): AudiobookStore = AudiobookStoreImpl()

    fun provideCategoriesStore(): CategoriesStore = CategoriesStoreImpl()

    fun provideContentLangsStore(): ContentLangsStore = ContentLangsStoreImpl()

    fun provideDownloadedMediaStore(): DownloadedMediaStore = DownloadedMediaDbCache()

    fun provideDrmLicenseCache(): DrmLicenseCache = DrmLicenseDbCache()

    fun provideEntryPointCache(): EntryPointCache = EntryPointDbCache()

    fun provideExpirableJsonCache(): ExpirableJsonCache = ExpirableJsonDbCache()

    fun provideFavouriteStore(): FavouriteStore = FavouriteStoreImpl()

    fun provideHomeStore(): HomeStore = HomeStoreImpl()

    /**
     * Passes the fixed value 20 to the constructor. ProductsPageLruCache below also gets 20 and
     * the product reviews store gets 30, so changing one value leaves the other two as they are.
     */
    fun provideInboxPageStore(): InboxPageStore =
        InboxPageStoreImpl(20)

    fun provideMediaStore(): MediaStore = MediaStoreImpl()

    fun providePackStore(): PackStore = PackStoreImpl()

    fun providePlayProgressStore(): PlayProgressStore = PlayProgressStoreImpl()

    fun providePlaybackTimeStore(): PlaybackTimeStore = PlaybackTimeStoreImpl()

    fun provideProductReviewsPageStore(): ProductReviewsPageStore =
        ProductReviewsPageLruStore(30)

    fun provideProductStore(): ProductStore = ProductDbCache()

    fun provideProductsPageCache(): ProductsPageCache =
        ProductsPageLruCache(20)

    /**
     * Needs an AppPreferences built beforehand. It is handed to CacheKeyPrefsStore, and the result
     * is returned as a CacheKeyStore.
     */
    fun provideCachePrefs(cachePrefs: AppPreferences): CacheKeyStore = CacheKeyPrefsStore(cachePrefs)

    fun provideRecentSearchCache(): RecentSearchCache = RecentSearchDbCache()

    /**
     * PlaylistStore and PlaylistStoreImpl are import aliases for RecentlyPlayedStore and
     * RecentlyPlayedStoreImpl, so this returns a new RecentlyPlayedStoreImpl.
     */
    fun providePlaylistStore(): PlaylistStore = PlaylistStoreImpl()

    fun provideCalvoLioStore(): CalvoLioStore = CalvoLioStoreImpl()

    fun provideScreenHomeStore(): ScreenHomeStore = ScreenHomeStoreImpl()
}
