/*
 * Declares the Dagger bindings for app-wide services. A few methods build platform or library
 * objects directly: Play review and update managers, a Glide request manager, a PrettyTime
 * formatter, and two SharedPreferences-backed stores. The rest only hand an existing
 * implementation out under its interface type. Dagger calls a method whenever something in the
 * graph asks for its return type, and it resolves each parameter from the same graph first. No
 * method here has a scope annotation, so each request runs the method again, and the settings
 * store relies on its sentinel checks to make repeated runs harmless.
 */
package app.di

import com.elnetec.user.session.UserSession as UserSessionImpl
import v4.AnalyticsTracker
import android.content.Context
import android.content.res.Resources
import app.attachment.AttachmentRepository
import player.attachment.AttachmentPlaybackManager as AttachmentRepositoryImpl
import app.auth2.AuthInputValidator
import app.auth2.InputValidator
import app.auth3.TokenRefreshAction
import app.auth3.TokenRefresher
import app.autoplay.RecommendationAutoPlay
import eldalor.UrlHelper
import eldalor.UrlHelperImpl
import app.cache2.DualCacheClearer
import cache2.CachedInitialCardPolicy
import cache2.InitialCardPolicy
import club.ClubVisibility
import club.UserClubVisibility
import com.elnetec.AppFlavor
import com.elnetec.AppInitializer
import com.elnetec.AppStarter
import com.elnetec.domain.feature.playback.PlaybackRecommendations
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import dagger.Module
import dagger.Provides
import app.deeplink.navigation.DeeplinkCreator
import app.deeplink.navigation.DeeplinkCreatorImpl
import app.deeplink.navigation.DeeplinkDomainProvider
import app.deeplink.navigation.DeeplinkHostProvider
import app.deeplink.navigation.DeeplinkNavigator
import app.deeplink.navigation.DeeplinkNavigatorHandlerImpl
import app.deeplink.navigation.DeeplinkOpenListener
import app.deeplink.navigation.DeeplinkParser
import app.deeplink.navigation.DeeplinkParserImpl
import app.deeplink.navigation.DeeplinkProcessor
import diagnostics.AppVariantChecker
import diagnostics.NetworkFileTester
import diagnostics.NetworkTest
import diagnostics.PackageBasedAppVariants
import org.ocpsoft.prettytime.PrettyTime as Dispatcher
import app.ui.feedback.ErrorMessageFormatter as ErrorDisplayImpl
import app.ext.getLocaleCompat
import app.ui.feedback.ErrorMessageProvider as ErrorDisplay
import app.ui.feedback.ErrorMessageFormatter
import app.ui.feedback.ErrorMessageProvider
import app.image.ImageLoader
import app.image.ImageLoaderImpl
import app.legal.AgreementTextProvider
import app.legal.HtmlAgreementTextProvider
import app.legal.Fallback404UrlProvider as NotFoundUrlProvider
import app.legal.Catalog404UrlProvider as NotFoundUrlProviderImpl
import app.legal.RegulationsLinksProvider
import app.legal.UserRegulationsLinksProvider
import app.lifecycle.AppLifecycleHandler
import app.lifecycle.AppLifecycleObserver
import html.Preferences
import html.PreferencesImpl
import app.mediainfo.MediaInfosCache
import app.mediainfo.MediaInfosProvider
import app.migration.MigrationList
import app.migration.MigrationProvider
import app.migration.PrefsUpgradeGate
import app.migration.UpgradeGate
import app.dialogs.DialogNavigator
import app.dialogs.HostView
import app.dialogs.HostPresenter
import app.dialogs.MainScreenView
import app.dialogs.MainScreenViewImpl
import app.dialogs.Navigator
import app.dialogs.NavigatorImpl
import app.dialogs.WeakHostPresenter
import app.notification2.AttachmentNotificationBuilder
import app.notification2.AttachmentNotificationFactory
import app.notification2.OutdatedNotificationBuilder
import app.notification2.OutdatedNotificationFactory
import app.notification2.PlaybackNotificationBuilder2 as TextNotificationBuilder
import app.notification2.TextNotificationFactory
import app.offline.DefaultOfflineAccess
import app.offline.OfflineAccess
import app.notification4.PermissionRequester
import app.notification4.PostNotificationsPermission
import app.platform.DeviceInfo2
import app.platform.UrlParamRewriter
import app.platform.UrlParamRewriterImpl
import app.platform.VersionComparator
import app.platform.VersionComparatorImpl
import app.prefs.AppPreferences as AppPreferencesImpl
import app.prefs.RxAppPreferences
import review.ReviewFlow
import review.PlayStoreReviewFlow as ReviewFlowImpl
import com.f2prateek.rx.preferences2.RxSharedPreferences
import app.notification.base.CompletableScheduler
import app.notification.base.RxCompletableScheduler
import app.api.mapper.FacetQueryBuilder
import app.api.mapper.FacetQueryBuilderImpl
import app.notification.base.SchedulersProvider as SensorMonitor
import sensor.SensorJobPair as SensorMonitorImpl
import serialization.ContextualDetailSerializer
import serialization.ContextualSerializer
import serialization.DeeplinkContextSerializer
import serialization.OptionalSerializer
import app.auth2.UserSession
import app.player.AppPreferences
import app.player.PlayerState
import instagram.share.ShareMessageBuilder
import instagram.share.ShareMessageBuilderImpl
import instagram.share.InstaStorySharer as StorySharer
import instagram.share.InstaStorySharerImpl as StorySharerImpl
import storage.cache.AppCacheDirectories
import storage.cache.CacheDirectories
import app.cache2.Clearable
import storage.cache.StorageManager
import storage.cache.StorageManagerImpl
import app.sync.SyncTask
import app.sync.UserDataSync
import app.auth2.InactivityTimer
import app.auth2.InactivityTimerImpl
import v4.AnalyticsTracker as DefaultAnalyticsTracker
import app.update.AppUpdater
import app.update.AppUpdaterImpl

@Module
object AppModule {

    /**
     * Builds a relative-time formatter fixed to the locale read from the given Resources through
     * getLocaleCompat. The locale is captured once per call, so a formatter obtained before a
     * locale change keeps the old locale.
     */
    @Provides
    fun provideResourceHelper(res: Resources): Dispatcher {
        return Dispatcher(res.getLocaleCompat())
    }

    /**
     * Wraps the Play in-app review API. Because the method is unscoped, a new manager is created
     * for each request.
     */
    @Provides
    fun provideReviewManager(context: Context): ReviewManager = ReviewManagerFactory.create(context)

    /**
     * Resolves the flavor from a fixed name. If AppFlavor.fromName yields null, the error call
     * throws IllegalStateException, so anything needing AppFlavor fails when it is injected
     * instead of carrying a null.
     */
    @Provides
    fun provideProductFlavor(): AppFlavor = AppFlavor.fromName("elnetec")
        ?: error("Current product flavor is not recognized")

    /**
     * Opens the private app_preferences file, wraps it for reactive access and builds
     * AppPreferencesImpl with the three serializers. It then fills first-run values before
     * returning. Because the provider is unscoped, these steps repeat on every request. Each fill
     * fires only while the stored value still equals its sentinel, so after the first write later
     * calls leave the stored values alone.
     */
    @Provides
    fun provideSettingsStore(
        context: Context,
        deviceDataProvider: DeviceInfo2,
        autoSnoozeSettingsConverter: OptionalSerializer,
        headphonesButtonDoubleClickActionConverter: ContextualSerializer,
        waitForWifiConverter: ContextualDetailSerializer
    ): PlayerState {
        // MODE_PRIVATE keeps the file readable only by this app. Any other code reading these
        // settings must use the same file name to see the same values.
        val settingsSharedPreferences = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
        // The Rx wrapper sits over this same SharedPreferences instance, so reactive reads observe
        // what AppPreferencesImpl writes through it.
        val settingStore = RxSharedPreferences.create(settingsSharedPreferences)

        val appSettings = AppPreferencesImpl(
            context,
            settingStore,
            autoSnoozeSettingsConverter,
            headphonesButtonDoubleClickActionConverter,
            waitForWifiConverter
        )

        // Fill in defaults that are still unset on first run
        if (appSettings.getStoragePath() == "storage_path_uninitialized") {
            // Example: on first launch the getter returns the sentinel, so the stored path becomes
            // the absolute path of the app's internal files directory. Any other stored path is
            // left as it is.
            appSettings.setStoragePath(context.filesDir.absolutePath)
        }

        if (appSettings.getDeviceId() == "device_id_uninitialized") {
            // The generated UUID is stored as a string, so later requests read the same id back
            // instead of generating a new one. generateUuid is called only while the sentinel is
            // still stored.
            appSettings.setDeviceId(deviceDataProvider.generateUuid(context).toString())
        }
        if (appSettings.getAppInstallDateInMs() == -1L) {
            // -1L marks an unset install time. The first request stores the
            // System.currentTimeMillis() value from that moment, and later requests see a value
            // other than -1L and keep it.
            appSettings.setAppInstallDateInMs(System.currentTimeMillis())
        }
        // Returned as PlayerState, so consumers reach the settings only through that interface and
        // never through AppPreferencesImpl itself.
        return appSettings
    }


    /**
     * Glide.with ties the returned RequestManager to the lifecycle of the given context. Requests
     * started through it follow that context's lifecycle, not the caller's.
     */
    @Provides
    fun provideGlideRequestManager(context: Context): RequestManager = Glide.with(context)


    /**
     * Entry point to Play in-app updates. Like the review manager, it is created again for each
     * request.
     */
    @Provides
    fun provideAppUpdateManager(context: Context): AppUpdateManager = AppUpdateManagerFactory.create(context)

    /**
     * Builds the cache store on a second file, cache_preferences, separate from app_preferences,
     * so keys written here never collide with settings keys. Unlike the settings store, it needs
     * no first-run defaults.
     */
    @Provides
    fun provideCacheStore(
        context: Context,
        deeplinkContextConverter: DeeplinkContextSerializer,
    ): AppPreferences {
        val cacheSharedPreferences = context.getSharedPreferences("cache_preferences", Context.MODE_PRIVATE)
        val cacheStore = RxSharedPreferences.create(cacheSharedPreferences)

        // RxAppPreferences receives the raw SharedPreferences, the Rx wrapper over that same file
        // and the deeplink serializer. Both views therefore read and write one set of keys.
        return RxAppPreferences(cacheSharedPreferences, deeplinkContextConverter, cacheStore)
    }

    /**
     * From here on, each method only re-exposes its parameter. Dagger first obtains the concrete
     * class from the graph, and any request for the interface type then receives that object. Its
     * lifetime is whatever the graph gives the concrete class, because these methods add no
     * caching of their own.
     */
    @Provides
    fun provideClubVisibility(impl: UserClubVisibility): ClubVisibility = impl

    @Provides
    fun provideInputValidator(impl: AuthInputValidator): InputValidator = impl

    @Provides
    fun provideImageLoader(impl: ImageLoaderImpl): ImageLoader = impl

    @Provides
    fun provideAgreementTextProvider(impl: HtmlAgreementTextProvider): AgreementTextProvider = impl

    @Provides
    fun provideMainScreenView(impl: MainScreenViewImpl): MainScreenView = impl

    /**
     * A request for TokenRefreshAction is answered with TokenRefresher, so callers depend on the
     * action type rather than on the refresher class.
     */
    @Provides
    fun provideTokenRefresher(impl: TokenRefresher): TokenRefreshAction = impl

    @Provides
    fun provideOfflineAccess(impl: DefaultOfflineAccess): OfflineAccess = impl

    @Provides
    fun provideInactivityTimer(impl: InactivityTimerImpl): InactivityTimer = impl

    @Provides
    fun provideUrlHelper(impl: UrlHelperImpl): UrlHelper = impl

    @Provides
    fun provideErrorMessageProvider(impl: ErrorMessageFormatter): ErrorMessageProvider = impl

    @Provides
    fun provideReviewFlow(impl: ReviewFlowImpl): ReviewFlow = impl

    @Provides
    fun provideAppUpdater(impl: AppUpdaterImpl): AppUpdater = impl

    @Provides
    fun provideFacetQueryBuilder(impl: FacetQueryBuilderImpl): FacetQueryBuilder = impl

    @Provides
    fun providePlaybackRecommendations(impl: RecommendationAutoPlay): PlaybackRecommendations = impl

    @Provides
    fun provideAttachmentNotificationFactory(impl: AttachmentNotificationBuilder): AttachmentNotificationFactory = impl

    @Provides
    fun provideOutdatedNotificationFactory(impl: OutdatedNotificationBuilder): OutdatedNotificationFactory = impl

    @Provides
    fun provideInitialCardPolicy(impl: CachedInitialCardPolicy): InitialCardPolicy = impl

    @Provides
    fun provideErrorDisplay(impl: ErrorDisplayImpl): ErrorDisplay = impl

    @Provides
    fun provideStorySharer(impl: StorySharerImpl): StorySharer = impl

    @Provides
    fun provideShareMessageBuilder(impl: ShareMessageBuilderImpl): ShareMessageBuilder = impl

    @Provides
    fun provideAppLifecycleObserver(impl: AppLifecycleHandler): AppLifecycleObserver = impl

    @Provides
    fun provideRegulationsLinksProvider(impl: UserRegulationsLinksProvider): RegulationsLinksProvider = impl

    @Provides
    fun provideNetworkTest(impl: NetworkFileTester): NetworkTest = impl

    /**
     * Code typed against SyncTask receives UserDataSync. Swapping the sync behaviour means
     * changing only this parameter type.
     */
    @Provides
    fun provideSyncTask(impl: UserDataSync): SyncTask = impl

    @Provides
    fun provideNavigator(impl: NavigatorImpl): Navigator = impl

    @Provides
    fun provideMediaInfosProvider(impl: MediaInfosCache): MediaInfosProvider = impl

    @Provides
    fun provideMigrationProvider(impl: MigrationList): MigrationProvider = impl

    @Provides
    fun provideAppInitializer(impl: AppStarter): AppInitializer = impl

    @Provides
    fun provideUrlParamRewriter(impl: UrlParamRewriterImpl): UrlParamRewriter = impl

    @Provides
    fun provideAttachmentRepository(impl: AttachmentRepositoryImpl): AttachmentRepository = impl

    @Provides
    fun provideCacheDirectories(impl: AppCacheDirectories): CacheDirectories = impl

    /**
     * The Clearable handed out is DualCacheClearer, the single implementation bound for that type
     * in this module.
     */
    @Provides
    fun provideClearable(impl: DualCacheClearer): Clearable = impl

    @Provides
    fun provideAnalyticsTracker(impl: DefaultAnalyticsTracker): AnalyticsTracker = impl

    @Provides
    fun provideVersionComparator(impl: VersionComparatorImpl): VersionComparator = impl

    @Provides
    fun provideNotFoundUrlProvider(impl: NotFoundUrlProviderImpl): NotFoundUrlProvider = impl

    /**
     * UserSession here is app.auth2.UserSession. The implementation is the
     * com.elnetec.user.session class with the same simple name, imported under the alias
     * UserSessionImpl so both can appear in one file.
     */
    @Provides
    fun provideUserSession(impl: UserSessionImpl): UserSession = impl

    @Provides
    fun provideStorageManager(impl: StorageManagerImpl): StorageManager = impl

    @Provides
    fun provideCompletableScheduler(impl: RxCompletableScheduler): CompletableScheduler = impl

    @Provides
    fun provideUpgradeGate(impl: PrefsUpgradeGate): UpgradeGate = impl

    /**
     * Each of the five deeplink interfaces below maps to its own class, so one can be swapped here
     * without touching the others. For example, a request for DeeplinkNavigator gets
     * DeeplinkProcessor, and one for DeeplinkOpenListener gets DeeplinkNavigatorHandlerImpl.
     */
    @Provides
    fun provideDeeplinkCreator(impl: DeeplinkCreatorImpl): DeeplinkCreator = impl

    @Provides
    fun provideDeeplinkParser(impl: DeeplinkParserImpl): DeeplinkParser = impl

    @Provides
    fun provideDeeplinkNavigator(impl: DeeplinkProcessor): DeeplinkNavigator = impl

    @Provides
    fun provideDeeplinkDomainProvider(impl: DeeplinkHostProvider): DeeplinkDomainProvider = impl

    @Provides
    fun provideDeeplinkOpenListener(impl: DeeplinkNavigatorHandlerImpl): DeeplinkOpenListener = impl

    /**
     * Requests for HostPresenter receive WeakHostPresenter, and callers see only the HostPresenter
     * interface.
     */
    @Provides
    fun provideHostPresenter(impl: WeakHostPresenter): HostPresenter = impl

    /**
     * PermissionRequester resolves to PostNotificationsPermission. Callers depend on the interface
     * alone, so the permission handling can be replaced here without changing them.
     */
    @Provides
    fun providePermissionRequester(impl: PostNotificationsPermission): PermissionRequester = impl

    @Provides
    fun provideTextNotificationFactory(impl: TextNotificationBuilder): TextNotificationFactory = impl

    @Provides
    fun provideAppVariantChecker(impl: PackageBasedAppVariants): AppVariantChecker = impl

    @Provides
    fun provideSensorMonitor(impl: SensorMonitorImpl): SensorMonitor = impl

    /**
     * HostView is satisfied by DialogNavigator directly, with no Impl-suffixed class in between,
     * so code typed against HostView receives the dialog navigator.
     */
    @Provides
    fun provideDialogNavigator(impl: DialogNavigator): HostView = impl

    /**
     * Preferences from the html package resolves to PreferencesImpl. Nothing in this module
     * connects it to the two SharedPreferences stores built above.
     */
    @Provides
    fun providePreferences(impl: PreferencesImpl): Preferences = impl
}
