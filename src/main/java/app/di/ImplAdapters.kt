/*
 * Lets dependency wiring obtain each listed implementation under an interface it already
 * implements, by handing the object back with a wider static type. Each asImpl overload returns
 * its argument unchanged. No wrapper, copy or cache is created, and the object keeps no state, so
 * the overloads can be called in any order. Because the body is a plain upcast, each function also
 * acts as a compile-time check: it builds only while the parameter type is a subtype of the
 * declared return type. Kotlin picks an overload from the static type of the argument at the call
 * site.
 */
package app.di

import app.usecase.ActionUseCase
import app.usecase.ActivationContract
import app.usecase.ActivationMethodsFetcher
import app.usecase.ActivationMethodsHandler
import app.usecase.ActivationMethodsProvider
import app.usecase.ActivationMethodsSource
import app.usecase.ActivationMethodsUseCase
import app.usecase.AppAction
import app.usecase.AppConfigSource
import app.usecase.AppConfigSource2
import app.usecase.AppReviewAndBannerPrompt
import app.usecase.AppStartupInitializer
import app.usecase.AppUpdateChecker
import app.usecase.AssociatedDevicesProvider
import app.usecase.AudiobookCallback
import app.usecase.AudiobookDownloadInfoSource
import app.usecase.AudiobookDownloader
import app.usecase.AudiobookLicenseCheck
import app.usecase.AudiobookLicenseProvider
import app.usecase.AudiobookListUseCase
import app.usecase.AudiobookLoaderImpl
import app.usecase.AudiobookMediaInfosProvider
import app.usecase.AudiobookMediaRemover
import app.usecase.AudiobookPlaylistProvider
import app.usecase.AudiobookProgressUseCase
import app.usecase.AudiobookQuery
import app.usecase.AudiobookQueryUseCase
import app.usecase.AudiobookRequestUseCase
import app.usecase.AudiobookShareActionHandler
import app.usecase.LoginInteractor as AudiobookSyncUseCase
import app.usecase.AudiobookUrlResolver
import app.usecase.AudiobookUseCase
import app.usecase.BaseAudiobookCallback
import app.usecase.BaseRepository
import app.usecase.BooleanSource
import app.usecase.BooleanUseCase
import app.usecase.CategoriesLoaderImpl
import app.usecase.CategoriesProvider as CategoriesRepository
import app.usecase.GetCategoriesInteractor as CategoriesSource
import app.usecase.CatalogQuery
import app.usecase.CategoryListProvider
import app.usecase.ChangeStorageInteractor
import app.usecase.ChannelQuery
import app.usecase.ClearDownloadedStore
import app.usecase.ClearRecentSearchesUseCase
import app.usecase.ConfirmationFlow
import app.usecase.ContentContract
import app.usecase.ContentLangUpdater
import app.usecase.ContentLangsRepositoryImpl
import app.usecase.ContentLangsUseCase
import app.usecase.ContentListProvider
import app.usecase.ContentRepository
import app.usecase.DebugInfoProvider
import app.usecase.DebugInfoSubmitter
import app.usecase.DeeplinkRatingHandler
import app.usecase.DeleteAllDownloadsInteractor
import app.usecase.DeleteAudiobookInteractor
import app.usecase.DeviceSyncUseCase
import app.usecase.DownloadRemover
import app.usecase.DownloadPauser
import app.usecase.DownloadedAudiobooksProvider
import app.usecase.DownloadedProductsRepository
import app.usecase.DrmLicenseCheck
import app.usecase.DrmLicenseCreator
import app.usecase.DrmLicenseLoader
import app.usecase.DrmLicenseRequester
import app.usecase.DrmMediaCleaner
import app.usecase.DrmProvisioner
import app.usecase.EmailChangerImpl
import app.usecase.ErrorToastInteractor
import app.usecase.FamilyAccessInteractor
import app.usecase.FamilyActivationUrlSource as FamilyActivationUrl
import app.usecase.FamilyActivationUrlProvider
import app.usecase.FamilyDeviceLimitUseCase
import app.usecase.FamilyFeatureActivator
import app.usecase.FavouriteToggleInteractor
import app.usecase.FavouritesPodcastChecker
import app.usecase.FavouritesSource
import app.usecase.FeatureRepository
import app.usecase.FlagUseCase
import app.usecase.GeorestrictedAudiobookHandler
import app.usecase.GetAudiobookLicenseInfoInteractor
import app.usecase.GetAssociatedDevicesUseCase
import app.usecase.GetBooleanUseCase
import app.usecase.GetDrmLicenseInteractor
import app.usecase.GetDownloadUseCase
import app.usecase.GetInboxPageInteractor
import app.usecase.GetInboxPageUseCase
import app.usecase.GetPackUseCase
import app.usecase.GetProductsPageUseCase
import app.usecase.GetLanriNixEnabledInteractor
import app.usecase.GetSubscriptionUseCase
import app.usecase.GetUsedMediaContainerInteractor
import app.usecase.GetUserInteractor
import app.usecase.GooglePlaySubscriptionSync
import app.usecase.HomeInteractor
import app.usecase.GetHomeInteractor as HomeStore
import app.usecase.HomeTypeProvider
import app.usecase.InAppUpdateChecker
import app.usecase.InboxPageQuery
import app.usecase.InboxQuery
import app.usecase.IsDrmControlledByUserSettingEnabled
import app.usecase.IsFeatureEnabledQuery
import app.usecase.IsFeatureEnabledUseCase
import app.usecase.IsProductNotSampleInteractor
import app.usecase.KidDeviceRemover
import app.usecase.KidsCodeInteractor
import app.usecase.KidsCodeRepository
import app.usecase.KidsCodeStore
import app.usecase.KidsDeviceRemovedUseCase
import app.usecase.KidsFeatureCheck
import app.usecase.KidsFeatureRouter
import app.usecase.KidsModeStatusProvider
import app.usecase.LangsRepository
import app.usecase.LicenseGainedHandler
import app.usecase.LoginHandler
import app.usecase.MarketingConsentUpdater
import app.usecase.MediaActionUseCase
import app.usecase.MediaCommandUseCase
import app.usecase.MediaContainerCache
import app.usecase.MediaContainerRepository
import app.usecase.MediaDownloadInfoRepository
import app.usecase.MediaDownloadRemover
import app.usecase.MediaInfoCache
import app.usecase.MediaLookup
import app.usecase.MediaQuery
import app.usecase.MediaRequestHandler
import app.usecase.MediaStateRepository
import app.usecase.NetworkDiagnosticInteractor
import app.usecase.NetworkDiagnosticQuery
import app.usecase.OfflineModeToggleInteractor
import app.usecase.OrphanedDownloadsCleaner
import app.usecase.OtherParamsInteractor
import app.usecase.PackInteractor
import app.usecase.PackStore
import app.usecase.ParamsInteractor
import app.usecase.PasswordChanger
import app.usecase.PasswordResetApi
import app.usecase.PauseDownloadAudiobooksMediaInteractor
import app.usecase.PaymentDeeplinkHandler
import app.usecase.PlanRepository
import app.usecase.PlayRequestFactory
import app.usecase.PlayRequestHandler
import app.usecase.PlayRequestUseCase
import app.usecase.PlayProgressCache
import app.usecase.PlayProgressProvider
import app.usecase.PlayProgressSync
import app.usecase.PlayProgressSyncUseCase
import app.usecase.PlayProgressSyncer
import app.usecase.PlayedAudiobookAttachments
import app.usecase.AttachmentsProvider as PlayedAudiobookAttachmentsSource
import app.usecase.PlayerEventUseCase
import app.usecase.PlayerSettingsRepository
import app.usecase.PlayerStopInteractor
import app.usecase.PlaybackEjectHandler
import app.usecase.PerformNetworkDiagnosticInteractor as PlaybackEventSource
import app.usecase.PlaybackEventUseCase
import app.usecase.PlaybackRepository
import app.usecase.PlaybackRequestHandler
import app.usecase.PlaybackStartUseCase
import app.usecase.PlaybackStateRestorer
import app.usecase.PlaybackTimeSync
import app.usecase.PlaybackUseCase
import app.usecase.PlaylistAudiobookSetter
import app.usecase.PlaylistUseCase
import app.usecase.ProductCache
import app.usecase.ProductFetcherImpl
import app.usecase.ProductListUseCase
import app.usecase.ProductQuery
import app.usecase.ProductQuery2
import app.usecase.ProductRatingFlow
import app.usecase.ProductRequestUseCase
import app.usecase.ProductReviewFetcher
import app.usecase.ProductReviewListUseCase
import app.usecase.ProductReviewToggler
import app.usecase.ProductReviewUseCase
import app.usecase.ProductReviewsPageProvider
import app.usecase.ProductReviewsRepository
import app.usecase.ProductSearchService
import app.usecase.ProductUseCase
import app.usecase.ProductsLoader
import app.usecase.ProductsPageCache
import app.usecase.ProductsPageProvider
import app.usecase.ProductsPageProvider2
import app.usecase.ProductsPageProvider3
import app.usecase.ProductsPageSource
import app.usecase.ProductsPageSource2
import app.usecase.ProductsPageUseCase
import app.usecase.ProductsPageUseCase2
import app.usecase.ProfileRepository
import app.usecase.PurchaseIntentReporter
import app.usecase.QueueDownloadAudiobooksMediaUseCase
import app.usecase.QueueDownloadMediaAction
import app.usecase.RatingsFetcher
import app.usecase.RatingsFetcher2
import app.usecase.RatingsQuery
import app.usecase.RecentSearchRepository
import app.usecase.RecentSearchSaver
import app.usecase.RecentSearchUseCase
import app.usecase.RecentSearchesSource
import app.usecase.RecentlyPlayedLoader
import app.usecase.RecentlyPlayedUseCase
import app.usecase.RecommendedAfterRepositoryImpl
import app.usecase.RecommendedAfterSource
import app.usecase.RedownloadAllUseCase
import app.usecase.RefreshLicensesAction
import app.usecase.RefreshLicensesUseCase
import app.usecase.RefreshUserDataInteractor
import app.usecase.RegisterRepository
import app.usecase.RequestResponseUseCase
import app.usecase.ResultUseCase
import app.usecase.ResumeAllDownloads
import app.usecase.ReviewCache
import app.usecase.ScreenHomeProvider
import app.usecase.ScreenInteractorContract
import app.usecase.GetCalvoLio as ScreenLoader
import app.usecase.CalvoLioLoader as ScreenLoader2
import app.usecase.ScreenReporter
import app.usecase.ScreenSectionsProvider
import app.usecase.ScreenStore
import app.usecase.SearchResultsSource
import app.usecase.SessionAction
import app.usecase.SessionApi
import app.usecase.SessionUseCase
import app.usecase.SetPreferredLangsInteractor
import app.usecase.ShowKidsConsentDialogInteractor
import app.usecase.SingleParamInteractor
import app.usecase.SingleParamUseCase
import app.usecase.StorageChangeInteractor
import app.usecase.SubscriptionRegistrar
import app.usecase.SupportEmailSender
import app.usecase.SyncTask
import app.usecase.ThirdPartyUseCase
import app.usecase.ToggleFavouriteInteractor
import app.usecase.ToggleFavouriteUseCase
import app.usecase.TokenRefresher
import app.usecase.UnfinishedPlaybackSyncInteractor
import app.usecase.UpgradesRepository
import app.usecase.UserChangeDialogHandler
import app.usecase.UserDataCleaner
import app.usecase.UserQuery
import app.usecase.UserSessionInteractor
import app.usecase.VisitorCallback
import app.usecase.VisitorListProvider

/** Exposes each implementation under the interface it is bound to. */
object ImplAdapters {
    /**
     * The result is the same reference that was passed in, so identity comparisons against the
     * argument hold and changes made through either view show in the other. If DebugInfoProvider
     * stops implementing ProductQuery, this line no longer compiles, which surfaces the broken
     * binding before any caller runs.
     */
    fun asImpl(impl: DebugInfoProvider): ProductQuery = impl

    /**
     * Only the static type changes. Members that AudiobookDownloader adds beyond
     * AudiobookListUseCase are hidden from callers holding the result, though a cast back would
     * still succeed because the runtime object is unchanged.
     */
    fun asImpl(impl: AudiobookDownloader): AudiobookListUseCase = impl

    fun asImpl(impl: DownloadedProductsRepository): ProductListUseCase = impl

    /**
     * Overload choice is made at compile time from the argument's declared type. If one class
     * implemented two of the parameter types listed here, neither being a subtype of the other, a
     * call passing it under that class type would be ambiguous and fail to compile. The caller
     * would then have to upcast first to pick a binding.
     */
    fun asImpl(impl: DeleteAllDownloadsInteractor): ScreenInteractorContract = impl

    fun asImpl(impl: AudiobookDownloadInfoSource): GetSubscriptionUseCase = impl

    fun asImpl(impl: RefreshLicensesAction): ProductCache = impl

    fun asImpl(impl: FavouritesPodcastChecker): FavouritesSource = impl

    fun asImpl(impl: DrmLicenseCreator): QueueDownloadAudiobooksMediaUseCase = impl

    fun asImpl(impl: MediaDownloadInfoRepository): LangsRepository = impl

    fun asImpl(impl: TokenRefresher): ProductRequestUseCase = impl

    /**
     * HomeStore is the import alias for GetHomeInteractor, so the real return type is
     * app.usecase.GetHomeInteractor. Callers and diagnostics see that name, not the alias.
     */
    fun asImpl(impl: HomeInteractor): HomeStore = impl

    fun asImpl(impl: AppStartupInitializer): RefreshUserDataInteractor = impl

    fun asImpl(impl: HomeTypeProvider): MediaInfoCache = impl

    fun asImpl(impl: RegisterRepository): GetDownloadUseCase = impl

    fun asImpl(impl: GetInboxPageInteractor): InboxPageQuery = impl

    fun asImpl(impl: GooglePlaySubscriptionSync): SubscriptionRegistrar = impl

    /**
     * Nothing is evaluated beyond returning the parameter. For example, passing an
     * IsDrmControlledByUserSettingEnabled instance yields that exact instance typed as
     * IsFeatureEnabledUseCase, with no side effects.
     */
    fun asImpl(impl: IsDrmControlledByUserSettingEnabled): IsFeatureEnabledUseCase = impl

    fun asImpl(impl: KidsDeviceRemovedUseCase): AudiobookQueryUseCase = impl

    fun asImpl(impl: FamilyDeviceLimitUseCase): FlagUseCase = impl

    fun asImpl(impl: KidDeviceRemover): ActivationContract = impl

    fun asImpl(impl: FeatureRepository): BooleanSource = impl

    fun asImpl(impl: RecentSearchSaver): RecentSearchUseCase = impl

    fun asImpl(impl: KidsModeStatusProvider): GetBooleanUseCase = impl

    fun asImpl(impl: ClearRecentSearchesUseCase): MediaActionUseCase = impl

    fun asImpl(impl: GetLanriNixEnabledInteractor): BooleanUseCase = impl

    /**
     * The parameter is non-null. Kotlin callers cannot pass null, and a caller from Java that
     * passes null hits Kotlin's generated parameter check and gets an exception before anything is
     * returned.
     */
    fun asImpl(impl: ErrorToastInteractor): GetInboxPageUseCase = impl

    fun asImpl(impl: AssociatedDevicesProvider): GetAssociatedDevicesUseCase = impl

    fun asImpl(impl: DrmProvisioner): ScreenReporter = impl

    fun asImpl(impl: MediaLookup): MediaQuery = impl

    fun asImpl(impl: DrmLicenseRequester): NetworkDiagnosticQuery = impl

    fun asImpl(impl: MediaStateRepository): AudiobookProgressUseCase = impl

    fun asImpl(impl: PasswordResetApi): RefreshLicensesUseCase = impl

    fun asImpl(impl: PackInteractor): PackStore = impl

    fun asImpl(impl: PaymentDeeplinkHandler): ThirdPartyUseCase = impl

    fun asImpl(impl: PlayProgressProvider): PlayProgressCache = impl

    fun asImpl(impl: FamilyAccessInteractor): SessionUseCase = impl

    fun asImpl(impl: PlayProgressSyncUseCase): MediaCommandUseCase = impl

    fun asImpl(impl: KidsFeatureRouter): PurchaseIntentReporter = impl

    fun asImpl(impl: PlayRequestFactory): CatalogQuery = impl

    fun asImpl(impl: AudiobookLicenseCheck): SingleParamInteractor = impl

    /**
     * ProductsPageProvider, ProductsPageProvider2 and ProductsPageProvider3 are three distinct
     * parameter types, so their overloads do not clash. Each binds to a different target:
     * ProductsPageCache here, ProductsPageUseCase2 and ProductsPageUseCase elsewhere in this
     * object.
     */
    fun asImpl(impl: ProductsPageProvider2): ProductsPageCache = impl

    fun asImpl(impl: FamilyFeatureActivator): PlayerEventUseCase = impl

    fun asImpl(impl: ProductFetcherImpl): ProductsLoader = impl

    fun asImpl(impl: KidsFeatureCheck): AudiobookRequestUseCase = impl

    fun asImpl(impl: ProductReviewsPageProvider): ProductReviewsRepository = impl

    fun asImpl(impl: DebugInfoSubmitter): SyncTask = impl

    /**
     * The direction matters: RatingsFetcher2 must be a subtype of RatingsFetcher for this upcast
     * to compile. Swapping the two types would require a cast that could fail at runtime.
     */
    fun asImpl(impl: RatingsFetcher2): RatingsFetcher = impl

    fun asImpl(impl: ActivationMethodsHandler): PlanRepository = impl

    fun asImpl(impl: RecentSearchRepository): RecentSearchesSource = impl

    fun asImpl(impl: LoginHandler): ContentListProvider = impl

    fun asImpl(impl: RecentlyPlayedLoader): RecentlyPlayedUseCase = impl

    fun asImpl(impl: PlaylistAudiobookSetter): ChannelQuery = impl

    /**
     * FamilyActivationUrl is the import alias for FamilyActivationUrlSource. The binding therefore
     * exposes a FamilyActivationUrlProvider as app.usecase.FamilyActivationUrlSource.
     */
    fun asImpl(impl: FamilyActivationUrlProvider): FamilyActivationUrl = impl

    fun asImpl(impl: RecommendedAfterRepositoryImpl): RecommendedAfterSource = impl

    fun asImpl(impl: AudiobookUrlResolver): PlayerSettingsRepository = impl

    fun asImpl(impl: KidsCodeRepository): KidsCodeStore = impl

    /**
     * Both sides are aliased. ScreenLoader2 stands for CalvoLioLoader and ScreenLoader for
     * GetCalvoLio, so this compiles only while CalvoLioLoader is a subtype of GetCalvoLio.
     */
    fun asImpl(impl: ScreenLoader2): ScreenLoader = impl

    fun asImpl(impl: DownloadRemover): ActivationMethodsUseCase = impl

    fun asImpl(impl: DownloadPauser): PauseDownloadAudiobooksMediaInteractor = impl

    fun asImpl(impl: EmailChangerImpl): SingleParamUseCase = impl

    fun asImpl(impl: ScreenHomeProvider): ScreenStore = impl

    fun asImpl(impl: DeeplinkRatingHandler): PlaybackRequestHandler = impl

    fun asImpl(impl: PasswordChanger): ProductUseCase = impl

    fun asImpl(impl: MediaContainerRepository): MediaContainerCache = impl

    fun asImpl(impl: ProductRatingFlow): ContentRepository = impl

    /**
     * StorageChangeInteractor and ChangeStorageInteractor are separate types. The argument must
     * implement the return type, and the reverse is not required.
     */
    fun asImpl(impl: StorageChangeInteractor): ChangeStorageInteractor = impl

    fun asImpl(impl: GetUserInteractor): UserQuery = impl

    fun asImpl(impl: PlaybackTimeSync): KidsCodeInteractor = impl

    fun asImpl(impl: ShowKidsConsentDialogInteractor): SessionAction = impl

    fun asImpl(impl: ProductReviewFetcher): ProductReviewUseCase = impl

    fun asImpl(impl: ProductSearchService): ToggleFavouriteUseCase = impl

    fun asImpl(impl: PlayerStopInteractor): InboxQuery = impl

    fun asImpl(impl: VisitorListProvider): VisitorCallback = impl

    fun asImpl(impl: PlaybackStartUseCase): DeviceSyncUseCase = impl

    fun asImpl(impl: SupportEmailSender): ActivationMethodsSource = impl

    fun asImpl(impl: ProductsPageProvider): ProductsPageUseCase2 = impl

    fun asImpl(impl: ContentLangUpdater): SetPreferredLangsInteractor = impl

    fun asImpl(impl: AudiobookPlaylistProvider): ConfirmationFlow = impl

    /**
     * As with the ratings pair, ProductsPageSource2 must extend ProductsPageSource. A caller
     * holding only a ProductsPageSource cannot use this overload to reach the 2 variant.
     */
    fun asImpl(impl: ProductsPageSource2): ProductsPageSource = impl

    fun asImpl(impl: AudiobookShareActionHandler): MediaRequestHandler = impl

    fun asImpl(impl: OrphanedDownloadsCleaner): PlaybackRepository = impl

    fun asImpl(impl: PlayRequestHandler): ProfileRepository = impl

    fun asImpl(impl: DrmLicenseCheck): ActionUseCase = impl

    fun asImpl(impl: MediaDownloadRemover): PlaybackUseCase = impl

    fun asImpl(impl: LicenseGainedHandler): ResultUseCase = impl

    /**
     * FavouriteToggleInteractor is returned as ToggleFavouriteInteractor. Both are concrete
     * parameter and return types, so overload resolution never confuses this binding with the
     * ToggleFavouriteUseCase binding taking ProductSearchService.
     */
    fun asImpl(impl: FavouriteToggleInteractor): ToggleFavouriteInteractor = impl

    fun asImpl(impl: AudiobookMediaRemover): OtherParamsInteractor = impl

    fun asImpl(impl: DeleteAudiobookInteractor): GetUsedMediaContainerInteractor = impl

    fun asImpl(impl: DrmMediaCleaner): PlaybackEventUseCase = impl

    fun asImpl(impl: UpgradesRepository): AudiobookCallback = impl

    fun asImpl(impl: GeorestrictedAudiobookHandler): AudiobookUseCase = impl

    fun asImpl(impl: MarketingConsentUpdater): SearchResultsSource = impl

    fun asImpl(impl: UnfinishedPlaybackSyncInteractor): AppConfigSource = impl

    fun asImpl(impl: PlaybackEjectHandler): ContentContract = impl

    fun asImpl(impl: OfflineModeToggleInteractor): SessionApi = impl

    fun asImpl(impl: PlaybackStateRestorer): PlaylistUseCase = impl

    fun asImpl(impl: UserChangeDialogHandler): GetProductsPageUseCase = impl

    fun asImpl(impl: ProductReviewToggler): CategoryListProvider = impl

    fun asImpl(impl: ActivationMethodsProvider): ActivationMethodsFetcher = impl

    fun asImpl(impl: InAppUpdateChecker): BaseRepository = impl

    fun asImpl(impl: ResumeAllDownloads): AppAction = impl

    fun asImpl(impl: AppUpdateChecker): AppConfigSource2 = impl

    fun asImpl(impl: DrmLicenseLoader): GetDrmLicenseInteractor = impl

    fun asImpl(impl: PlayProgressSync): ProductQuery2 = impl

    /**
     * PlayedAudiobookAttachmentsSource is the import alias for AttachmentsProvider, so the
     * declared return type is app.usecase.AttachmentsProvider.
     */
    fun asImpl(impl: PlayedAudiobookAttachments): PlayedAudiobookAttachmentsSource = impl

    fun asImpl(impl: IsProductNotSampleInteractor): IsFeatureEnabledQuery = impl

    fun asImpl(impl: PlayProgressSyncer): BaseAudiobookCallback = impl

    fun asImpl(impl: AudiobookLoaderImpl): AudiobookQuery = impl

    /**
     * AudiobookSyncUseCase is the import alias for LoginInteractor. The binding hands out a
     * UserSessionInteractor typed as app.usecase.LoginInteractor.
     */
    fun asImpl(impl: UserSessionInteractor): AudiobookSyncUseCase = impl

    fun asImpl(impl: AudiobookLicenseProvider): GetAudiobookLicenseInfoInteractor = impl

    fun asImpl(impl: UserDataCleaner): GetPackUseCase = impl

    fun asImpl(impl: AudiobookMediaInfosProvider): PlayRequestUseCase = impl

    fun asImpl(impl: RedownloadAllUseCase): RatingsQuery = impl

    /**
     * Both names are aliases. The parameter is app.usecase.CategoriesProvider and the return type
     * is app.usecase.GetCategoriesInteractor, so CategoriesProvider must be a subtype of
     * GetCategoriesInteractor.
     */
    fun asImpl(impl: CategoriesRepository): CategoriesSource = impl

    fun asImpl(impl: AppReviewAndBannerPrompt): ReviewCache = impl

    fun asImpl(impl: CategoriesLoaderImpl): RequestResponseUseCase = impl

    fun asImpl(impl: ScreenSectionsProvider): ProductReviewListUseCase = impl

    fun asImpl(impl: DownloadedAudiobooksProvider): ClearDownloadedStore = impl

    fun asImpl(impl: ProductsPageProvider3): ProductsPageUseCase = impl

    /**
     * PlaybackEventSource is the import alias for PerformNetworkDiagnosticInteractor. A
     * NetworkDiagnosticInteractor is therefore returned as
     * app.usecase.PerformNetworkDiagnosticInteractor.
     */
    fun asImpl(impl: NetworkDiagnosticInteractor): PlaybackEventSource = impl

    fun asImpl(impl: ContentLangsRepositoryImpl): ContentLangsUseCase = impl

    /**
     * A new binding needs a parameter type not already used by another asImpl here. Two overloads
     * with the same parameter type differ only in return type and are rejected as conflicting
     * overloads.
     */
    fun asImpl(impl: QueueDownloadMediaAction): ParamsInteractor = impl
}
