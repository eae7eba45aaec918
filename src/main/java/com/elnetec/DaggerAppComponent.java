package com.elnetec;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import javax.inject.Provider;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;

/**
 * The app's DI component, written by hand in the shape that Hilt gives it. One nested class per
 * Hilt component: SingletonC, ActivityRetainedC, ActivityC, FragmentC, ViewC, ViewWithFragmentC,
 * ViewModelC and ServiceC, each made by the builder that the hilt-android managers ask its parent
 * for. Each component extends the com.elnetec base that gathers its injector interfaces
 * (AppEntryPointBase, HiltActivityBase, ScreenActivityBase, ScreenItemsBase, ComponentBase,
 * FragmentBase, FeatureAppBase), but FragmentC lists its injector interfaces itself: its base,
 * HiltAppComponentsBase, stands on interfaces that exist nowhere and is left out of the build.
 *
 * A binding is a Provider field, set in the component's constructor: a module binding through its
 * app.di factory (or the module method, checked with Preconditions.checkNotNullFromProvides), a
 * class with an @Inject constructor through a lambda that calls it. A scoped binding is wrapped in
 * DoubleCheck.provider; a Lazy parameter gets DoubleCheck.lazy(provider). Child components reach
 * the bindings of their parents through the parent fields.
 */
public final class DaggerAppComponent {
  private DaggerAppComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonC(applicationContextModule);
    }
  }

  /**
   * The application's component (SingletonComponent): every @Singleton binding lives here.
   */
  static final class SingletonC extends AppEntryPointBase implements widget.WidgetProviderInjector {
    final Provider<Context> contextProvider;
    final Provider<Application> applicationProvider;
    Provider<android.view.accessibility.AccessibilityManager> accessibilityManagerProvider;
    Provider<app.audiobook.errors.AccessRefreshTransformerFactory> accessRefreshTransformerFactoryProvider;
    Provider<app.audiobook.errors.AccessRefreshTransformer> accessRefreshTransformerProvider;
    Provider<app.usecase.ActionUseCase> actionUseCaseProvider;
    Provider<app.usecase.ActivationContract> activationContractProvider;
    Provider<app.usecase.ActivationMethodsFetcher> activationMethodsFetcherProvider;
    Provider<app.usecase.ActivationMethodsHandler> activationMethodsHandlerProvider;
    Provider<app.usecase.ActivationMethodsProvider> activationMethodsProviderProvider;
    Provider<app.repository.ActivationMethodsRepository> activationMethodsRepositoryProvider;
    Provider<app.usecase.ActivationMethodsSource> activationMethodsSourceProvider;
    Provider<app.usecase.ActivationMethodsUseCase> activationMethodsUseCaseProvider;
    Provider<android.app.ActivityManager> activityManagerProvider;
    Provider<encryption.AesCipherDataSinkFactory> aesCipherDataSinkFactoryProvider;
    Provider<encryption.AesCipherDataSourceFactory> aesCipherDataSourceFactoryProvider;
    Provider<app.crypto2.AesCipherProvider> aesCipherProviderProvider;
    Provider<encryption.AesKeyProvider> aesKeyProviderProvider;
    Provider<app.legal.AgreementTextProvider> agreementTextProviderProvider;
    Provider<v2.AlgoliaApiService> algoliaApiServiceProvider;
    Provider<app.usecase.AllDownloadsCleaner> allDownloadsCleanerProvider;
    Provider<connectivity.AllowanceManager> allowanceManagerProvider;
    Provider<com.elnetec.domain.feature.playback.PlaybackReporter> analyticsPlaybackReporterProvider;
    Provider<widget.AnalyticsSink> analyticsSinkProvider;
    Provider<v4.AnalyticsTracker> analyticsTrackerProvider;
    Provider<app.platform.AndroidDeviceInfo> androidDeviceInfoProvider;
    Provider<app.notification2.AndroidNotificationManagerWrapper> androidNotificationManagerWrapperProvider;
    Provider<okhttp3.Cache> apiCacheProvider;
    Provider<app.api.mapper.ApiEntityMapperImpl> apiEntityMapperImplProvider;
    Provider<app.api.mapper.ApiEntityMapper> apiEntityMapperProvider;
    Provider<app.http.ApiHttpClient> apiHttpClientProvider;
    Provider<app.network.ApiRetrofit> apiRetrofitProvider;
    Provider<java.lang.String> apiUrlProvider;
    Provider<app.usecase.AppAction> appActionProvider;
    Provider<storage.cache.AppCacheDirectories> appCacheDirectoriesProvider;
    Provider<app.repository.AppConfigRepository> appConfigRepositoryProvider;
    Provider<app.usecase.AppConfigSource2> appConfigSource2Provider;
    Provider<app.repository.AppConfigSource> appConfigSourceProvider;
    Provider<app.cache.AppConfigStore> appConfigStoreProvider;
    Provider<com.elnetec.AppFlavor> appFlavorProvider;
    Provider<com.elnetec.AppInitializer> appInitializerProvider;
    Provider<app.lifecycle.AppLifecycleHandler> appLifecycleHandlerProvider;
    Provider<app.lifecycle.AppLifecycleObserver> appLifecycleObserverProvider;
    Provider<app.player.AppPreferences> appPreferencesProvider;
    Provider<snooze.AppPrefsAutoSnoozeChecker> appPrefsAutoSnoozeCheckerProvider;
    Provider<com.elnetec.domain.feature.playback.AppPrefsPlayerPreset> appPrefsPlayerPresetProvider;
    Provider<app.usecase.AppReviewAndBannerPrompt> appReviewAndBannerPromptProvider;
    Provider<com.elnetec.AppStarter> appStarterProvider;
    Provider<app.usecase.AppStartupInitializer> appStartupInitializerProvider;
    Provider<app.usecase.AppUpdateChecker> appUpdateCheckerProvider;
    Provider<com.google.android.play.core.appupdate.AppUpdateManager> appUpdateManagerProvider;
    Provider<app.update.AppUpdaterImpl> appUpdaterImplProvider;
    Provider<app.update.AppUpdater> appUpdaterProvider;
    Provider<diagnostics.AppVariantChecker> appVariantCheckerProvider;
    Provider<app.usecase.AssociatedDevicesProvider> associatedDevicesProviderProvider;
    Provider<app.notification2.AttachmentNotificationBuilder> attachmentNotificationBuilderProvider;
    Provider<app.notification2.AttachmentNotificationFactory> attachmentNotificationFactoryProvider;
    Provider<player.attachment.AttachmentPlaybackManager> attachmentPlaybackManagerProvider;
    Provider<app.attachment.AttachmentRepository> attachmentRepositoryProvider;
    Provider<app.usecase.AttachmentsProvider> attachmentsProviderProvider;
    Provider<app.media3.AudioAttributesFactory> audioAttributesFactoryProvider;
    Provider<app.media3.AudioAttributesProvider> audioAttributesProviderProvider;
    Provider<app.usecase.AudiobookCallback> audiobookCallbackProvider;
    Provider<app.usecase.AudiobookDownloader> audiobookDownloaderProvider;
    Provider<app.usecase.AudiobookDownloadInfoSource> audiobookDownloadInfoSourceProvider;
    Provider<app.usecase.AudiobookLicenseCheck> audiobookLicenseCheckProvider;
    Provider<app.usecase.AudiobookLicenseProvider> audiobookLicenseProviderProvider;
    Provider<app.usecase.AudiobookListUseCase> audiobookListUseCaseProvider;
    Provider<app.usecase.AudiobookLoaderImpl> audiobookLoaderImplProvider;
    Provider<app.usecase.AudiobookMediaInfosProvider> audiobookMediaInfosProviderProvider;
    Provider<app.usecase.AudiobookMediaRemover> audiobookMediaRemoverProvider;
    Provider<app.domain.repository.AudiobookPlaybackPresenter> audiobookPlaybackPresenterProvider;
    Provider<app.usecase.AudiobookPlaylistProvider> audiobookPlaylistProviderProvider;
    Provider<app.usecase.AudiobookProgressUseCase> audiobookProgressUseCaseProvider;
    Provider<app.usecase.AudiobookQuery> audiobookQueryProvider;
    Provider<app.usecase.AudiobookQueryUseCase> audiobookQueryUseCaseProvider;
    Provider<app.repository.AudiobookRepositoryImpl> audiobookRepositoryImplProvider;
    Provider<app.usecase.AudiobookRequestUseCase> audiobookRequestUseCaseProvider;
    Provider<app.usecase.AudiobookShareActionHandler> audiobookShareActionHandlerProvider;
    Provider<app.repository.AudiobookSource> audiobookSourceProvider;
    Provider<app.cache.AudiobookStore> audiobookStoreProvider;
    Provider<app.usecase.AudiobookUrlResolver> audiobookUrlResolverProvider;
    Provider<app.usecase.AudiobookUseCase> audiobookUseCaseProvider;
    Provider<app.cache.AudioFilesStore> audioFilesStoreProvider;
    Provider<app.cache.AudioFileStoreImpl> audioFileStoreImplProvider;
    Provider<app.cache.AudioFileStore> audioFileStoreProvider;
    Provider<app.auth2.UserSession> auth2UserSessionProvider;
    Provider<app.auth3.TokenRefresher> auth3TokenRefresherProvider;
    Provider<app.auth.AuthApi> authApiProvider;
    Provider<app.api.AuthApiService> authApiServiceProvider;
    Provider<app.repository2.AuthDataSourceImpl> authDataSourceImplProvider;
    Provider<okhttp3.OkHttpClient> authenticatedHttpClientProvider;
    Provider<app.auth2.AuthInputValidator> authInputValidatorProvider;
    Provider<app.network.interceptor.AuthorizationInterceptor> authorizationInterceptorProvider;
    Provider<app.auto.AutoBrowserTree> autoBrowserTreeProvider;
    Provider<app.domain.repository.AutoPauseFeature> autoPauseFeatureProvider;
    Provider<app.domain.repository.AutoPauseWhenInactive> autoPauseWhenInactiveProvider;
    Provider<snooze.AutoSnoozeChecker> autoSnoozeCheckerProvider;
    Provider<snooze.AutoSnoozeContract> autoSnoozeContractProvider;
    Provider<snooze.AutoSnoozeController> autoSnoozeControllerProvider;
    Provider<app.usecase.BaseAudiobookCallback> baseAudiobookCallbackProvider;
    Provider<app.usecase.BaseRepository> baseRepositoryProvider;
    Provider<billing.subscription.BillingWrapper> billingWrapperProvider;
    Provider<app.usecase.BooleanSource> booleanSourceProvider;
    Provider<app.usecase.BooleanUseCase> booleanUseCaseProvider;
    Provider<app.auto.BrowserMediaIdJsonMapper> browserMediaIdJsonMapperProvider;
    Provider<app.view.BrowseView> browseViewProvider;
    Provider<cache2.CachedInitialCardPolicy> cachedInitialCardPolicyProvider;
    Provider<storage.cache.CacheDirectories> cacheDirectoriesProvider;
    Provider<com.google.android.exoplayer2.upstream.cache.CacheDataSource.Factory> cacheFactoryWithResolverProvider;
    Provider<com.google.android.exoplayer2.upstream.cache.SimpleCache> cacheFromFilesDirProvider;
    Provider<app.cache.CacheKeyStore> cacheKeyStoreProvider;
    Provider<app.network.interceptor.CachePolicyInterceptor> cachePolicyInterceptorProvider;
    Provider<cache3.CachePolicy> cachePolicyProvider;
    Provider<com.google.android.exoplayer2.upstream.cache.CacheDataSource.Factory> cacheReadOnlyFactoryProvider;
    Provider<app.network.interceptor.CacheStatusInterceptor> cacheStatusInterceptorProvider;
    Provider<app.usecase.CalvoLioLoader> calvoLioLoaderProvider;
    Provider<app.repository.CalvoLioRepository> calvoLioRepositoryProvider;
    Provider<app.repository.CalvoLioSource> calvoLioSourceProvider;
    Provider<app.cache.CalvoLioStore> calvoLioStoreProvider;
    Provider<telephony.CarrierCheck> carrierCheckProvider;
    Provider<app.cast.CastConnectionManager> castConnectionManagerProvider;
    Provider<app.cast.CastConnection> castConnectionProvider;
    Provider<app.cast.CastPlayer> castPlayerProvider;
    Provider<app.legal.Catalog404UrlProvider> catalog404UrlProviderProvider;
    Provider<app.usecase.CatalogQuery> catalogQueryProvider;
    Provider<app.usecase.CategoriesLoaderImpl> categoriesLoaderImplProvider;
    Provider<app.usecase.CategoriesProvider> categoriesProviderProvider;
    Provider<app.repository.CategoriesRepositoryImpl> categoriesRepositoryImplProvider;
    Provider<app.repository.CategoriesRepository> categoriesRepositoryProvider;
    Provider<app.cache.CategoriesStore> categoriesStoreProvider;
    Provider<app.usecase.CategoryListProvider> categoryListProviderProvider;
    Provider<app.usecase.ChangeStorageInteractor> changeStorageInteractorProvider;
    Provider<app.usecase.ChannelQuery> channelQueryProvider;
    Provider<app.progress.ChapterLocator> chapterLocatorProvider;
    Provider<connectivity.ChargingStateMonitor> chargingStateMonitorProvider;
    Provider<app.crypto.CipherParams> cipherParamsProvider;
    Provider<app.cache2.Clearable> clearableProvider;
    Provider<app.usecase.ClearDownloadedStore> clearDownloadedStoreProvider;
    Provider<app.usecase.ClearRecentSearchesUseCase> clearRecentSearchesUseCaseProvider;
    Provider<android.content.ClipboardManager> clipboardManagerProvider;
    Provider<app.platform.ClipboardWriter> clipboardWriterProvider;
    Provider<app.domain.repository.ClubFilterPresenter> clubFilterPresenterProvider;
    Provider<club.ClubVisibility> clubVisibilityProvider;
    Provider<app.network.interceptor.CommandCacheInterceptor> commandCacheInterceptorProvider;
    Provider<app.notification.base.CompletableScheduler> completableSchedulerProvider;
    Provider<app.usecase.ConfirmationFlow> confirmationFlowProvider;
    Provider<connectivity.ConnectionStateMonitor> connectionStateMonitorProvider;
    Provider<app.usecase.ContentContract> contentContractProvider;
    Provider<app.content.ids.ContentIdSource> contentIdSourceProvider;
    Provider<app.state.ValueRelay.ContentLangRelay> contentLangRelayProvider;
    Provider<app.repository.ContentLangsRepositoryImpl> contentLangsRepositoryImplProvider;
    Provider<app.repository.ContentLangsRepository> contentLangsRepositoryProvider;
    Provider<app.cache.ContentLangsStore> contentLangsStoreProvider;
    Provider<app.usecase.ContentLangsUseCase> contentLangsUseCaseProvider;
    Provider<app.usecase.ContentLangUpdater> contentLangUpdaterProvider;
    Provider<app.network.interceptor.ContentLengthInterceptor> contentLengthInterceptorProvider;
    Provider<app.usecase.ContentListProvider> contentListProviderProvider;
    Provider<app.repository2.ContentRepository> contentRepositoryProvider;
    Provider<serialization.ContextualDetailSerializer> contextualDetailSerializerProvider;
    Provider<serialization.ContextualSerializer> contextualSerializerProvider;
    Provider<app.cache.DashStore> dashStoreProvider;
    Provider<com.google.android.exoplayer2.database.DatabaseProvider> databaseProviderProvider;
    Provider<app.media.DataSpecResolver> dataSpecResolverProvider;
    Provider<app.usecase.DebugInfoProvider> debugInfoProviderProvider;
    Provider<app.usecase.DebugInfoSubmitter> debugInfoSubmitterProvider;
    Provider<serialization.DeeplinkContextSerializer> deeplinkContextSerializerProvider;
    Provider<app.deeplink.navigation.DeeplinkCreatorImpl> deeplinkCreatorImplProvider;
    Provider<app.deeplink.navigation.DeeplinkCreator> deeplinkCreatorProvider;
    Provider<app.deeplink.navigation.DeeplinkDomainProvider> deeplinkDomainProviderProvider;
    Provider<app.deeplink.navigation.DeeplinkHostProvider> deeplinkHostProviderProvider;
    Provider<app.deeplink.navigation.DeeplinkNavigatorHandlerImpl> deeplinkNavigatorHandlerImplProvider;
    Provider<app.deeplink.navigation.DeeplinkNavigator> deeplinkNavigatorProvider;
    Provider<app.deeplink.navigation.DeeplinkOpenListener> deeplinkOpenListenerProvider;
    Provider<app.deeplink.navigation.DeeplinkParserImpl> deeplinkParserImplProvider;
    Provider<app.deeplink.navigation.DeeplinkParser> deeplinkParserProvider;
    Provider<app.deeplink.navigation.DeeplinkProcessor> deeplinkProcessorProvider;
    Provider<app.usecase.DeeplinkRatingHandler> deeplinkRatingHandlerProvider;
    Provider<app.image3.DefaultBlurTransformation> defaultBlurTransformationProvider;
    Provider<drm.DefaultDrmSessionManagerProvider> defaultDrmSessionManagerProviderProvider;
    Provider<drm.DefaultMediaDrmCallbackProvider> defaultMediaDrmCallbackProviderProvider;
    Provider<app.offline.DefaultOfflineAccess> defaultOfflineAccessProvider;
    Provider<drm.DefaultOfflineLicenseHelperProvider> defaultOfflineLicenseHelperProviderProvider;
    Provider<app.media3.DefaultPlayerExceptionMapper> defaultPlayerExceptionMapperProvider;
    Provider<snooze.DefaultSnoozeVolumeCalculator> defaultSnoozeVolumeCalculatorProvider;
    Provider<app.usecase.DeleteAllDownloadsInteractor> deleteAllDownloadsInteractorProvider;
    Provider<app.usecase.DeleteAllMediaInteractor> deleteAllMediaInteractorProvider;
    Provider<app.usecase.DeleteAudiobookInteractor> deleteAudiobookInteractorProvider;
    Provider<java.lang.String> deviceBrandProvider;
    Provider<app.platform.DeviceInfo2> deviceInfo2Provider;
    Provider<java.lang.String> deviceModelProvider;
    Provider<app.usecase.DeviceSyncUseCase> deviceSyncUseCaseProvider;
    Provider<app.cache.DialogHost> dialogHostProvider;
    Provider<app.dialogs.DialogNavigator> dialogNavigatorProvider;
    Provider<app.audiobook.errors.DisabledTransformerFactory> disabledTransformerFactoryProvider;
    Provider<app.audiobook.errors.DisabledTransformer> disabledTransformerProvider;
    Provider<app.network.interceptor.DistributionPlatformInterceptor> distributionPlatformInterceptorProvider;
    Provider<com.google.android.exoplayer2.upstream.cache.SimpleCache> downloadCacheProvider;
    Provider<app.download.DownloadConnectionSource> downloadConnectionSourceProvider;
    Provider<app.usecase.DownloadedAudiobooksProvider> downloadedAudiobooksProviderProvider;
    Provider<app.cache.DownloadedMediaStore> downloadedMediaStoreProvider;
    Provider<app.usecase.DownloadedProductsRepository> downloadedProductsRepositoryProvider;
    Provider<app.media.DownloaderFactory2> downloaderFactory2Provider;
    Provider<com.google.android.exoplayer2.offline.DownloadIndex> downloadIndexProvider;
    Provider<app.media.DownloadIndexRepository> downloadIndexRepositoryProvider;
    Provider<app.media.DownloadListener> downloadListenerProvider;
    Provider<com.google.android.exoplayer2.offline.DownloadManager> downloadManagerProvider;
    Provider<app.media.DownloadManagerProvider2> downloadManagerProvider2Provider;
    Provider<app.media.DownloadManagerProvider> downloadManagerProviderProvider;
    Provider<app.notification2.DownloadNotificationBuilder> downloadNotificationBuilderProvider;
    Provider<app.notification2.DownloadNotificationFactory> downloadNotificationFactoryProvider;
    Provider<com.google.android.exoplayer2.ui.DownloadNotificationHelper> downloadNotificationHelperProvider;
    Provider<app.usecase.DownloadPauser> downloadPauserProvider;
    Provider<app.domain.repository.DownloadQueueTrigger> downloadQueueTriggerProvider;
    Provider<app.usecase.DownloadRemover> downloadRemoverProvider;
    Provider<app.media.DownloadRepository> downloadRepositoryProvider;
    Provider<app.media.DownloadRequestFactory> downloadRequestFactoryProvider;
    Provider<app.media.DownloadServiceController> downloadServiceControllerProvider;
    Provider<app.media.DownloadStateTracker> downloadStateTrackerProvider;
    Provider<drm.DrmErrorReporter> drmErrorReporterProvider;
    Provider<drm.DrmInfoProvider> drmInfoProviderProvider;
    Provider<app.cache.DrmLicenseCache> drmLicenseCacheProvider;
    Provider<app.usecase.DrmLicenseCheck> drmLicenseCheckProvider;
    Provider<app.usecase.DrmLicenseCreator> drmLicenseCreatorProvider;
    Provider<app.usecase.DrmLicenseLoader> drmLicenseLoaderProvider;
    Provider<app.usecase.DrmLicenseRequester> drmLicenseRequesterProvider;
    Provider<app.media.DrmLicenseSource> drmLicenseSourceProvider;
    Provider<app.usecase.DrmMediaCleaner> drmMediaCleanerProvider;
    Provider<com.elnetec.domain.feature.playback.DrmPlayerErrorHandler> drmPlayerErrorHandlerProvider;
    Provider<app.usecase.DrmProvisioner> drmProvisionerProvider;
    Provider<drm.DrmSessionManagerFactory> drmSessionManagerFactoryProvider;
    Provider<drm.DrmSessionManagerProvider> drmSessionManagerProviderProvider;
    Provider<app.cache2.DualCacheClearer> dualCacheClearerProvider;
    Provider<app.progress.DurationChapterLocator> durationChapterLocatorProvider;
    Provider<app.shortcut.DynamicShortcutPublisher> dynamicShortcutPublisherProvider;
    Provider<app.usecase.EmailChangerImpl> emailChangerImplProvider;
    Provider<app.state.OptionalStateRelay.EmptyOptionalRelay> emptyOptionalRelayProvider;
    Provider<com.google.android.exoplayer2.upstream.cache.CacheDataSource.Factory> encryptedCacheFactoryProvider;
    Provider<encryption.EncryptedReadFactory> encryptedReadFactoryProvider;
    Provider<encryption.EncryptedWriteFactory> encryptedWriteFactoryProvider;
    Provider<app.content.ids.EntryLinkProvider> entryLinkProviderProvider;
    Provider<app.cache.EntryPointCache> entryPointCacheProvider;
    Provider<app.repository.EntryPointRepositoryImpl> entryPointRepositoryImplProvider;
    Provider<app.repository.EntryPointRepository> entryPointRepositoryProvider;
    Provider<app.audio.EqualizerPanel> equalizerPanelProvider;
    Provider<app.ui.feedback.ErrorMessageProvider> errorDisplayProvider;
    Provider<app.ui.feedback.ErrorMessageFormatter> errorMessageFormatterProvider;
    Provider<app.ui.feedback.ErrorMessageProvider> errorMessageProviderProvider;
    Provider<app.state.ValueRelay.ErrorRelay> errorRelayProvider;
    Provider<app.network.interceptor.ErrorResponseInterceptor> errorResponseInterceptorProvider;
    Provider<app.state.ValueRelay.ErrorStateRelay> errorStateRelayProvider;
    Provider<app.usecase.ErrorToastInteractor> errorToastInteractorProvider;
    Provider<com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher> eventDispatcherProvider;
    Provider<app.media.ExoDownloadRequestFactory> exoDownloadRequestFactoryProvider;
    Provider<app.media.ExoDownloadServiceController> exoDownloadServiceControllerProvider;
    Provider<app.media3.ExoPlayerAdapter> exoPlayerAdapterProvider;
    Provider<app.media3.ExoPlayerController> exoPlayerControllerProvider;
    Provider<app.cache.ExpirableJsonCache> expirableJsonCacheProvider;
    Provider<com.google.android.exoplayer2.extractor.ExtractorsFactory> extractorsFactoryProvider;
    Provider<app.api.mapper.FacetQueryBuilderImpl> facetQueryBuilderImplProvider;
    Provider<app.api.mapper.FacetQueryBuilder> facetQueryBuilderProvider;
    Provider<com.google.android.exoplayer2.upstream.HttpDataSource.Factory> factoryProvider;
    Provider<app.legal.Fallback404UrlProvider> fallback404UrlProviderProvider;
    Provider<app.usecase.FamilyAccessInteractor> familyAccessInteractorProvider;
    Provider<app.usecase.FamilyActivationUrlProvider> familyActivationUrlProviderProvider;
    Provider<app.usecase.FamilyActivationUrlSource> familyActivationUrlSourceProvider;
    Provider<app.usecase.FamilyDeviceLimitUseCase> familyDeviceLimitUseCaseProvider;
    Provider<app.usecase.FamilyFeatureActivator> familyFeatureActivatorProvider;
    Provider<app.usecase.FavouritesPodcastChecker> favouritesPodcastCheckerProvider;
    Provider<app.repository.FavouritesRepository2> favouritesRepository2Provider;
    Provider<app.repository.FavouritesRepository> favouritesRepositoryProvider;
    Provider<app.usecase.FavouritesSource> favouritesSourceProvider;
    Provider<app.cache.FavouriteStore> favouriteStoreProvider;
    Provider<app.usecase.FavouriteToggleInteractor> favouriteToggleInteractorProvider;
    Provider<app.usecase.FeatureRepository> featureRepositoryProvider;
    Provider<diagnostics.FileLogTree> fileLogTreeProvider;
    Provider<com.google.firebase.analytics.FirebaseAnalytics> firebaseAnalyticsProvider;
    Provider<app.analytics.FirebaseAnalyticsTracker> firebaseAnalyticsTrackerProvider;
    Provider<com.google.firebase.crashlytics.FirebaseCrashlytics> firebaseCrashlyticsProvider;
    Provider<com.google.firebase.installations.FirebaseInstallations> firebaseInstallationsProvider;
    Provider<com.elnetec.domain.feature.firebase.FirebaseSettings> firebaseSettingsProvider;
    Provider<com.google.firebase.storage.FirebaseStorage> firebaseStorageProvider;
    Provider<com.elnetec.domain.feature.firebase.FirebaseTokenApi> firebaseTokenApiProvider;
    Provider<com.elnetec.domain.feature.firebase.FirebaseTokenManager> firebaseTokenManagerProvider;
    Provider<app.domain.repository.FirebaseUserTracker> firebaseUserTrackerProvider;
    Provider<app.usecase.FlagUseCase> flagUseCaseProvider;
    Provider<com.google.android.exoplayer2.upstream.cache.CacheDataSource.Factory> fullCacheFactoryProvider;
    Provider<app.usecase.GeorestrictedAudiobookHandler> georestrictedAudiobookHandlerProvider;
    Provider<app.audiobook.errors.GeorestrictionTransformerFactory> georestrictionTransformerFactoryProvider;
    Provider<app.audiobook.errors.GeorestrictionTransformer> georestrictionTransformerProvider;
    Provider<app.usecase.GetAssociatedDevicesUseCase> getAssociatedDevicesUseCaseProvider;
    Provider<app.usecase.GetAudiobookLicenseInfoInteractor> getAudiobookLicenseInfoInteractorProvider;
    Provider<app.usecase.GetBooleanUseCase> getBooleanUseCaseProvider;
    Provider<app.usecase.GetCalvoLio> getCalvoLioProvider;
    Provider<app.usecase.GetCategoriesInteractor> getCategoriesInteractorProvider;
    Provider<app.usecase.GetDownloadUseCase> getDownloadUseCaseProvider;
    Provider<app.usecase.GetDrmLicenseInteractor> getDrmLicenseInteractorProvider;
    Provider<app.usecase.GetHomeInteractor> getHomeInteractorProvider;
    Provider<app.usecase.GetInboxPageInteractor> getInboxPageInteractorProvider;
    Provider<app.usecase.GetInboxPageUseCase> getInboxPageUseCaseProvider;
    Provider<app.usecase.GetLanriNixEnabledInteractor> getLanriNixEnabledInteractorProvider;
    Provider<app.usecase.GetPackUseCase> getPackUseCaseProvider;
    Provider<app.usecase.GetProductsPageUseCase> getProductsPageUseCaseProvider;
    Provider<app.usecase.GetSubscriptionUseCase> getSubscriptionUseCaseProvider;
    Provider<app.usecase.GetUsedMediaContainerInteractor> getUsedMediaContainerInteractorProvider;
    Provider<app.usecase.GetUserInteractor> getUserInteractorProvider;
    Provider<com.google.android.gms.common.GoogleApiAvailability> googleApiAvailabilityProvider;
    Provider<billing.subscription.GooglePlayAvailability> googlePlayAvailabilityProvider;
    Provider<app.usecase.GooglePlaySubscriptionSync> googlePlaySubscriptionSyncProvider;
    Provider<billing.subscription.GoogleServicesAvailabilityProvider> googleServicesAvailabilityProviderProvider;
    Provider<com.google.gson.Gson> gsonProvider;
    Provider<app.device.HighEndDeviceChecker> highEndDeviceCheckerProvider;
    Provider<app.device.HighEndDeviceCheck> highEndDeviceCheckProvider;
    Provider<app.usecase.HomeInteractor> homeInteractorProvider;
    Provider<app.repository.HomeRepository2> homeRepository2Provider;
    Provider<app.repository.HomeRepository> homeRepositoryProvider;
    Provider<app.cache.HomeStore> homeStoreProvider;
    Provider<app.usecase.HomeTypeProvider> homeTypeProviderProvider;
    Provider<app.dialogs.HostPresenter> hostPresenterProvider;
    Provider<app.dialogs.HostView> hostViewProvider;
    Provider<app.legal.HtmlAgreementTextProvider> htmlAgreementTextProviderProvider;
    Provider<com.google.android.exoplayer2.upstream.cache.CacheDataSource.Factory> httpCacheFactoryProvider;
    Provider<app.http.HttpCache> httpCacheProvider;
    Provider<okhttp3.Cache> imageCacheProvider;
    Provider<okhttp3.OkHttpClient> imageHttpClientProvider;
    Provider<app.image.ImageLoaderImpl> imageLoaderImplProvider;
    Provider<app.image.ImageLoader> imageLoaderProvider;
    Provider<app.auth2.InactivityTimerImpl> inactivityTimerImplProvider;
    Provider<app.auth2.InactivityTimer> inactivityTimerProvider;
    Provider<app.usecase.InAppUpdateChecker> inAppUpdateCheckerProvider;
    Provider<app.domain.repository.InboxNotificationFeature> inboxNotificationFeatureProvider;
    Provider<app.usecase.InboxPageQuery> inboxPageQueryProvider;
    Provider<app.repository.InboxPageRepository> inboxPageRepositoryProvider;
    Provider<app.repository.InboxPageSource> inboxPageSourceProvider;
    Provider<app.cache.InboxPageStore> inboxPageStoreProvider;
    Provider<app.usecase.InboxQuery> inboxQueryProvider;
    Provider<cache2.InitialCardPolicy> initialCardPolicyProvider;
    Provider<app.auth2.InputValidator> inputValidatorProvider;
    Provider<instagram.share.InstaStorySharerImpl> instaStorySharerImplProvider;
    Provider<instagram.share.InstaStorySharer> instaStorySharerProvider;
    Provider<app.state.ValueRelay.IntegerRelay> integerRelayProvider;
    Provider<app.state.StateRelay.IntegerStateRelay> integerStateRelayProvider;
    Provider<io.reactivex.Scheduler> ioSchedulerProvider;
    Provider<app.state.StateSource<java.lang.Boolean>> isAppInForegroundProvider;
    Provider<app.usecase.IsDrmControlledByUserSettingEnabled> isDrmControlledByUserSettingEnabledProvider;
    Provider<app.usecase.IsFeatureEnabledQuery> isFeatureEnabledQueryProvider;
    Provider<app.usecase.IsFeatureEnabledUseCase> isFeatureEnabledUseCaseProvider;
    Provider<app.state.StateSource<java.lang.Boolean>> isPlayerBufferingProvider;
    Provider<app.usecase.IsProductNotSampleInteractor> isProductNotSampleInteractorProvider;
    Provider<app.usecase.KidDeviceRemover> kidDeviceRemoverProvider;
    Provider<app.usecase.KidsCodeInteractor> kidsCodeInteractorProvider;
    Provider<app.usecase.KidsCodeRepository> kidsCodeRepositoryProvider;
    Provider<app.usecase.KidsCodeStore> kidsCodeStoreProvider;
    Provider<app.usecase.KidsDeviceRemovedUseCase> kidsDeviceRemovedUseCaseProvider;
    Provider<app.usecase.KidsFeatureCheck> kidsFeatureCheckProvider;
    Provider<app.usecase.KidsFeatureRouter> kidsFeatureRouterProvider;
    Provider<app.usecase.KidsModeStatusProvider> kidsModeStatusProviderProvider;
    Provider<app.usecase.LangsRepository> langsRepositoryProvider;
    Provider<app.usecase.LicenseGainedHandler> licenseGainedHandlerProvider;
    Provider<app.media.LicenseSource> licenseSourceProvider;
    Provider<app.audiobook.errors.LicenseTransformerFactory> licenseTransformerFactoryProvider;
    Provider<app.audiobook.errors.LicenseTransformer> licenseTransformerProvider;
    Provider<java.util.List<app.network.interceptor.InterceptorAndLevel>> listInterceptorAndLevelProvider;
    Provider<com.elnetec.domain.feature.playback.LocalPlayer> localPlayerProvider;
    Provider<app.autoplay.PlaybackController> playbackControllerProvider;
    Provider<diagnostics.LogCollector> logCollectorProvider;
    Provider<drm.LoggingEventDispatcher> loggingEventDispatcherProvider;
    Provider<app.network.interceptor.LoggingInterceptor> loggingInterceptorProvider;
    Provider<app.usecase.LoginHandler> loginHandlerProvider;
    Provider<app.usecase.LoginInteractor> loginInteractorProvider;
    Provider<app.domain.repository.LogUploadContract> logUploadContractProvider;
    Provider<app.audio.LoudnessController> loudnessControllerProvider;
    Provider<app.audio.LoudnessEnhancerController> loudnessEnhancerControllerProvider;
    Provider<app.api.MainApiClient> mainApiClientProvider;
    Provider<app.api.MainApiService> mainApiServiceProvider;
    Provider<com.google.android.exoplayer2.ExoPlayer> mainPlayerProvider;
    Provider<app.dialogs.MainScreenViewImpl> mainScreenViewImplProvider;
    Provider<app.dialogs.MainScreenView> mainScreenViewProvider;
    Provider<io.reactivex.Scheduler> mainThreadSchedulerProvider;
    Provider<app.usecase.MarketingConsentUpdater> marketingConsentUpdaterProvider;
    Provider<app.usecase.MediaActionUseCase> mediaActionUseCaseProvider;
    Provider<app.usecase.MediaCommandUseCase> mediaCommandUseCaseProvider;
    Provider<app.usecase.MediaContainerCache> mediaContainerCacheProvider;
    Provider<app.state.ValueSource<java.lang.String>> mediaContainerDownloadedProvider;
    Provider<app.usecase.MediaContainerRepository> mediaContainerRepositoryProvider;
    Provider<app.media.MediaDataSpecResolver> mediaDataSpecResolverProvider;
    Provider<app.media.MediaDownloaderFactory> mediaDownloaderFactoryProvider;
    Provider<app.state.ValueRelay.MediaDownloadInfoRelay> mediaDownloadInfoRelayProvider;
    Provider<app.usecase.MediaDownloadInfoRepository> mediaDownloadInfoRepositoryProvider;
    Provider<app.usecase.MediaDownloadRemover> mediaDownloadRemoverProvider;
    Provider<drm.MediaDrmCallbackProvider> mediaDrmCallbackProviderProvider;
    Provider<app.usecase.MediaInfoCache> mediaInfoCacheProvider;
    Provider<app.download.MediaInfoProvider> mediaInfoProviderProvider;
    Provider<app.mediainfo.MediaInfosCache> mediaInfosCacheProvider;
    Provider<app.mediainfo.MediaInfosProvider> mediaInfosProviderProvider;
    Provider<app.usecase.MediaLookup> mediaLookupProvider;
    Provider<app.media2.MediaOutdateController> mediaOutdateControllerProvider;
    Provider<app.media2.MediaOutdateManager> mediaOutdateManagerProvider;
    Provider<com.elnetec.domain.feature.playback.MediaPlaybackControls> mediaPlaybackControlsProvider;
    Provider<android.media.MediaPlayer> mediaPlayerProvider;
    Provider<app.usecase.MediaQuery> mediaQueryProvider;
    Provider<app.repository.MediaRepository> mediaRepositoryProvider;
    Provider<app.usecase.MediaRequestHandler> mediaRequestHandlerProvider;
    Provider<app.mediasearch.MediaSearchParser> mediaSearchParserProvider;
    Provider<com.elnetec.domain.feature.playback.MediaSessionController> mediaSessionControllerProvider;
    Provider<com.elnetec.domain.feature.playback.PlaybackReporter> mediaSessionPlaybackReporterProvider;
    Provider<app.repository.MediaSource2> mediaSource2Provider;
    Provider<app.media3.MediaSourceFactoryImpl> mediaSourceFactoryImplProvider;
    Provider<app.media3.MediaSourceFactory> mediaSourceFactoryProvider;
    Provider<app.usecase.MediaStateRepository> mediaStateRepositoryProvider;
    Provider<app.cache.MediaStore> mediaStoreProvider;
    Provider<app.media2.MediaUriReducer> mediaUriReducerProvider;
    Provider<app.media.MediaUrlResolver> mediaUrlResolverProvider;
    Provider<app.migration.Migration23> migration23Provider;
    Provider<app.migration.MigrationList> migrationListProvider;
    Provider<app.migration.MigrationProvider> migrationProviderProvider;
    Provider<app.domain.repository.ModuleFeature> moduleFeatureProvider;
    Provider<app.dialogs.NavigatorImpl> navigatorImplProvider;
    Provider<app.dialogs.Navigator> navigatorProvider;
    Provider<app.usecase.NetworkDiagnosticInteractor> networkDiagnosticInteractorProvider;
    Provider<app.usecase.NetworkDiagnosticQuery> networkDiagnosticQueryProvider;
    Provider<diagnostics.NetworkFileTester> networkFileTesterProvider;
    Provider<app.download.NetworkStateProvider> networkStateProviderProvider;
    Provider<diagnostics.NetworkTest> networkTestProvider;
    Provider<app.state.ValueSource<kotlin.Unit>> newConversionDataReceivedProvider;
    Provider<app.domain.repository.NotificationFeature> notificationFeatureProvider;
    Provider<android.app.NotificationManager> notificationManagerProvider;
    Provider<app.notification2.NotificationManagerWrapper> notificationManagerWrapperProvider;
    Provider<app.domain.repository.NoWifiDownloadHandling> noWifiDownloadHandlingProvider;
    Provider<app.domain.repository.NoWifiPauseManager> noWifiPauseManagerProvider;
    Provider<app.offline.OfflineAccess> offlineAccessProvider;
    Provider<drm.OfflineLicenseHelperProvider> offlineLicenseHelperProviderProvider;
    Provider<app.network.interceptor.OfflineModeInterceptor> offlineModeInterceptorProvider;
    Provider<app.usecase.OfflineModeToggleInteractor> offlineModeToggleInteractorProvider;
    Provider<app.state.OptionalStateRelay.OptionalFloatRelay> optionalFloatRelayProvider;
    Provider<serialization.OptionalSerializer> optionalSerializerProvider;
    Provider<app.state.OptionalStateSource<java.lang.Float>> optionalStateSourceFloatProvider;
    Provider<app.state.OptionalStateSource<playlist.Playlist>> optionalStateSourcePlaylistProvider;
    Provider<app.state.OptionalStateSource<java.lang.String>> optionalStateSourceStringProvider;
    Provider<app.state.OptionalStateRelay.OptionalStringRelay> optionalStringRelayProvider;
    Provider<app.usecase.OrphanedDownloadsCleaner> orphanedDownloadsCleanerProvider;
    Provider<app.usecase.OtherParamsInteractor> otherParamsInteractorProvider;
    Provider<app.notification2.OutdatedNotificationBuilder> outdatedNotificationBuilderProvider;
    Provider<app.notification2.OutdatedNotificationFactory> outdatedNotificationFactoryProvider;
    Provider<diagnostics.PackageBasedAppVariants> packageBasedAppVariantsProvider;
    Provider<app.platform.PackageChecker> packageCheckerProvider;
    Provider<app.platform.PackageManagerChecker> packageManagerCheckerProvider;
    Provider<android.content.pm.PackageManager> packageManagerProvider;
    Provider<app.usecase.PackInteractor> packInteractorProvider;
    Provider<app.repository.PackRepositoryImpl> packRepositoryImplProvider;
    Provider<app.repository.PackSource> packSourceProvider;
    Provider<app.cache.PackStore> packStoreProvider;
    Provider<app.usecase.ParamsInteractor> paramsInteractorProvider;
    Provider<app.usecase.PasswordChanger> passwordChangerProvider;
    Provider<app.usecase.PasswordResetApi> passwordResetApiProvider;
    Provider<app.usecase.PauseDownloadAudiobooksMediaInteractor> pauseDownloadAudiobooksMediaInteractorProvider;
    Provider<app.usecase.PaymentDeeplinkHandler> paymentDeeplinkHandlerProvider;
    Provider<device.PerformanceDetector> performanceDetectorProvider;
    Provider<app.usecase.PerformNetworkDiagnosticInteractor> performNetworkDiagnosticInteractorProvider;
    Provider<app.notification4.PermissionRequester> permissionRequesterProvider;
    Provider<app.usecase.PlanRepository> planRepositoryProvider;
    Provider<app.domain.repository.PlaybackContract> playbackContractProvider;
    Provider<com.elnetec.domain.feature.playback.PlaybackControls> playbackControlsProvider;
    Provider<app.usecase.PlaybackEjectHandler> playbackEjectHandlerProvider;
    Provider<app.usecase.PlaybackEventUseCase> playbackEventUseCaseProvider;
    Provider<com.elnetec.domain.feature.playback.PlaybackMediaSessionCallback> playbackMediaSessionCallbackProvider;
    Provider<app.notification2.PlaybackNotificationBuilder2> playbackNotificationBuilder2Provider;
    Provider<app.notification2.PlaybackNotificationBuilder> playbackNotificationBuilderProvider;
    Provider<app.notification2.PlaybackNotificationFactory> playbackNotificationFactoryProvider;
    Provider<com.elnetec.domain.feature.playback.PlaybackReporter> playbackPlaybackTimeTrackerProvider;
    Provider<app.media3.PlaybackPlayer> playbackPlayerProvider;
    Provider<app.domain.repository.PlaybackPoller> playbackPollerProvider;
    Provider<com.elnetec.domain.feature.playback.PlaybackRecommendations> playbackRecommendationsProvider;
    Provider<app.usecase.PlaybackRequestHandler> playbackRequestHandlerProvider;
    Provider<app.usecase.PlaybackRepository> playbackRepositoryProvider;
    Provider<app.media.PlaybackResolver> playbackResolverProvider;
    Provider<com.elnetec.domain.feature.playback.PlaybackSessionUpdater> playbackSessionUpdaterProvider;
    Provider<app.usecase.PlaybackStartUseCase> playbackStartUseCaseProvider;
    Provider<app.usecase.PlaybackStateRestorer> playbackStateRestorerProvider;
    Provider<app.domain.repository.PlaybackSyncComponent> playbackSyncComponentProvider;
    Provider<app.domain.repository.PlaybackSyncHost> playbackSyncHostProvider;
    Provider<app.cache.PlaybackTimeStore> playbackTimeStoreProvider;
    Provider<app.usecase.PlaybackTimeSync> playbackTimeSyncProvider;
    Provider<com.elnetec.domain.feature.playback.PlaybackTimeTracker> playbackTimeTrackerProvider;
    Provider<app.usecase.PlaybackUseCase> playbackUseCaseProvider;
    Provider<app.usecase.PlayedAudiobookAttachments> playedAudiobookAttachmentsProvider;
    Provider<com.elnetec.domain.feature.playback.PlayerControlsImpl> playerControlsImplProvider;
    Provider<com.elnetec.domain.feature.playback.PlayerControls> playerControlsProvider;
    Provider<com.elnetec.domain.feature.playback.PlayerErrorHandler> playerErrorHandlerProvider;
    Provider<app.usecase.PlayerEventUseCase> playerEventUseCaseProvider;
    Provider<app.media3.PlayerExceptionMapper> playerExceptionMapperProvider;
    Provider<com.elnetec.domain.feature.playback.PlayerPreset> playerPresetProvider;
    Provider<com.google.android.exoplayer2.ExoPlayer> playerProvider;
    Provider<app.usecase.PlayerSettingsRepository> playerSettingsRepositoryProvider;
    Provider<app.player.PlayerState> playerStateProvider;
    Provider<app.state.ValueRelay.PlayerStateRelay> playerStateRelayProvider;
    Provider<app.usecase.PlayerStopInteractor> playerStopInteractorProvider;
    Provider<app.media3.PlayerViewController> playerViewControllerProvider;
    Provider<app.usecase.PlaylistAudiobookSetter> playlistAudiobookSetterProvider;
    Provider<app.state.ValueSource<java.lang.String>> playlistCompletedProvider;
    Provider<app.domain.repository.PlaylistLicenseChecker> playlistLicenseCheckerProvider;
    Provider<app.domain.repository.PlaylistLicenseFeature> playlistLicenseFeatureProvider;
    Provider<app.media2.PlaylistManager> playlistManagerProvider;
    Provider<app.media2.PlaylistReducer> playlistReducerProvider;
    Provider<app.media2.PlaylistUpdater> playlistUpdaterProvider;
    Provider<app.usecase.PlaylistUseCase> playlistUseCaseProvider;
    Provider<app.usecase.PlayProgressCache> playProgressCacheProvider;
    Provider<app.usecase.PlayProgressProvider> playProgressProviderProvider;
    Provider<app.domain.repository.PlayProgressSaver> playProgressSaverProvider;
    Provider<app.domain.repository.PlayProgressSaving> playProgressSavingProvider;
    Provider<app.cache.PlayProgressStore> playProgressStoreProvider;
    Provider<app.usecase.PlayProgressSyncer> playProgressSyncerProvider;
    Provider<app.usecase.PlayProgressSync> playProgressSyncProvider;
    Provider<app.usecase.PlayProgressSyncUseCase> playProgressSyncUseCaseProvider;
    Provider<app.usecase.PlayRequestFactory> playRequestFactoryProvider;
    Provider<app.usecase.PlayRequestHandler> playRequestHandlerProvider;
    Provider<app.usecase.PlayRequestUseCase> playRequestUseCaseProvider;
    Provider<com.elnetec.domain.feature.playback.PlayStateManager> playStateManagerProvider;
    Provider<app.autoplay.PlayStateStore> playStateStoreProvider;
    Provider<review.PlayStoreReviewFlow> playStoreReviewFlowProvider;
    Provider<app.notification4.PostNotificationsPermission> postNotificationsPermissionProvider;
    Provider<android.os.PowerManager> powerManagerProvider;
    Provider<html.PreferencesImpl> preferencesImplProvider;
    Provider<html.Preferences> preferencesProvider;
    Provider<app.migration.PrefsUpgradeGate> prefsUpgradeGateProvider;
    Provider<org.ocpsoft.prettytime.PrettyTime> prettyTimeProvider;
    Provider<com.google.android.exoplayer2.util.PriorityTaskManager> priorityTaskManagerProvider;
    Provider<app.state.ValueRelay.ProductAndFavRelay> productAndFavRelayProvider;
    Provider<app.usecase.ProductCache> productCacheProvider;
    Provider<app.usecase.ProductFetcherImpl> productFetcherImplProvider;
    Provider<app.usecase.ProductListUseCase> productListUseCaseProvider;
    Provider<app.usecase.ProductQuery2> productQuery2Provider;
    Provider<app.usecase.ProductQuery> productQueryProvider;
    Provider<app.state.ValueSource<java.lang.String>> productRatedProvider;
    Provider<app.usecase.ProductRatingFlow> productRatingFlowProvider;
    Provider<app.repository.ProductRepositoryImpl> productRepositoryImplProvider;
    Provider<app.repository.ProductRepository> productRepositoryProvider;
    Provider<app.usecase.ProductRequestUseCase> productRequestUseCaseProvider;
    Provider<app.usecase.ProductReviewFetcher> productReviewFetcherProvider;
    Provider<app.usecase.ProductReviewListUseCase> productReviewListUseCaseProvider;
    Provider<app.usecase.ProductReviewsPageProvider> productReviewsPageProviderProvider;
    Provider<app.repository.ProductReviewsPageRepositoryImpl> productReviewsPageRepositoryImplProvider;
    Provider<app.repository.ProductReviewsPageRepository> productReviewsPageRepositoryProvider;
    Provider<app.cache.ProductReviewsPageStore> productReviewsPageStoreProvider;
    Provider<app.usecase.ProductReviewsRepository> productReviewsRepositoryProvider;
    Provider<app.usecase.ProductReviewToggler> productReviewTogglerProvider;
    Provider<app.usecase.ProductReviewUseCase> productReviewUseCaseProvider;
    Provider<app.usecase.ProductSearchService> productSearchServiceProvider;
    Provider<app.usecase.ProductsLoader> productsLoaderProvider;
    Provider<app.cache.ProductsPageCache> productsPageCacheProvider;
    Provider<app.usecase.ProductsPageProvider2> productsPageProvider2Provider;
    Provider<app.usecase.ProductsPageProvider3> productsPageProvider3Provider;
    Provider<app.usecase.ProductsPageProvider> productsPageProviderProvider;
    Provider<app.repository.ProductsPageRepository2> productsPageRepository2Provider;
    Provider<app.repository.ProductsPageRepository> productsPageRepositoryProvider;
    Provider<app.usecase.ProductsPageSource2> productsPageSource2Provider;
    Provider<app.usecase.ProductsPageSource> productsPageSourceProvider;
    Provider<app.usecase.ProductsPageUseCase2> productsPageUseCase2Provider;
    Provider<app.usecase.ProductsPageUseCase> productsPageUseCaseProvider;
    Provider<app.cache.ProductStore> productStoreProvider;
    Provider<app.usecase.ProductUseCase> productUseCaseProvider;
    Provider<app.usecase.ProfileRepository> profileRepositoryProvider;
    Provider<app.state.ValueRelay.ProgressRelay> progressRelayProvider;
    Provider<app.usecase.PurchaseIntentReporter> purchaseIntentReporterProvider;
    Provider<app.usecase.QueueDownloadAudiobooksMediaUseCase> queueDownloadAudiobooksMediaUseCaseProvider;
    Provider<app.usecase.QueueDownloadMediaAction> queueDownloadMediaActionProvider;
    Provider<app.usecase.RatingsFetcher2> ratingsFetcher2Provider;
    Provider<app.usecase.RatingsFetcher> ratingsFetcherProvider;
    Provider<app.usecase.RatingsQuery> ratingsQueryProvider;
    Provider<app.repository.RatingsRepositoryImpl> ratingsRepositoryImplProvider;
    Provider<app.repository.RatingsRepository> ratingsRepositoryProvider;
    Provider<app.cache.AudioFileStore> rawCacheProvider;
    Provider<app.usecase.RecentlyPlayedLoader> recentlyPlayedLoaderProvider;
    Provider<app.repository.RecentlyPlayedRepositoryImpl> recentlyPlayedRepositoryImplProvider;
    Provider<app.repository.RecentlyPlayedRepository> recentlyPlayedRepositoryProvider;
    Provider<app.cache.RecentlyPlayedStore> recentlyPlayedStoreProvider;
    Provider<app.usecase.RecentlyPlayedUseCase> recentlyPlayedUseCaseProvider;
    Provider<app.cache.RecentSearchCache> recentSearchCacheProvider;
    Provider<app.state.ValueRelay<kotlin.Unit>> recentSearchesCleanedProvider;
    Provider<app.usecase.RecentSearchesSource> recentSearchesSourceProvider;
    Provider<app.state.ValueRelay.RecentSearchRelay> recentSearchRelayProvider;
    Provider<app.usecase.RecentSearchRepository> recentSearchRepositoryProvider;
    Provider<app.usecase.RecentSearchSaver> recentSearchSaverProvider;
    Provider<app.usecase.RecentSearchUseCase> recentSearchUseCaseProvider;
    Provider<app.autoplay.RecommendationAutoPlay> recommendationAutoPlayProvider;
    Provider<app.usecase.RecommendedAfterRepositoryImpl> recommendedAfterRepositoryImplProvider;
    Provider<app.usecase.RecommendedAfterSource> recommendedAfterSourceProvider;
    Provider<app.network.interceptor.RedactingTrafficLogger> redactingTrafficLoggerProvider;
    Provider<app.usecase.RedownloadAllUseCase> redownloadAllUseCaseProvider;
    Provider<app.usecase.RefreshLicensesAction> refreshLicensesActionProvider;
    Provider<app.usecase.RefreshLicensesUseCase> refreshLicensesUseCaseProvider;
    Provider<app.usecase.RefreshUserDataInteractor> refreshUserDataInteractorProvider;
    Provider<app.usecase.RegisterRepository> registerRepositoryProvider;
    Provider<cache3.RegistrationBannerRules> registrationBannerRulesProvider;
    Provider<app.legal.RegulationsLinksProvider> regulationsLinksProviderProvider;
    Provider<com.elnetec.domain.feature.firebase.RemoteFirebaseSettings> remoteFirebaseSettingsProvider;
    Provider<app.repository.ActivationMethodsSource> repositoryActivationMethodsSourceProvider;
    Provider<app.domain.repository.StorageMonitor> repositoryStorageMonitorProvider;
    Provider<com.bumptech.glide.RequestManager> requestManagerProvider;
    Provider<app.usecase.RequestResponseUseCase> requestResponseUseCaseProvider;
    Provider<com.google.android.exoplayer2.upstream.ResolvingDataSource.Factory> ResolvingDataSourceFactoryProvider;
    Provider<android.content.res.Resources> resourcesProvider;
    Provider<app.network.interceptor.RespectCacheControlInterceptor> respectCacheControlInterceptorProvider;
    Provider<app.usecase.ResultUseCase> resultUseCaseProvider;
    Provider<app.usecase.ResumeAllDownloads> resumeAllDownloadsProvider;
    Provider<app.playback.resume.ResumePositionCalculator> resumePositionCalculatorProvider;
    Provider<app.playback.resume.ResumePositionProvider> resumePositionProviderProvider;
    Provider<retrofit2.Retrofit> retrofitProvider;
    Provider<app.usecase.ReviewCache> reviewCacheProvider;
    Provider<review.ReviewFlow> reviewFlowProvider;
    Provider<com.google.android.play.core.review.ReviewManager> reviewManagerProvider;
    Provider<com.gen.rxbilling.client.RxBilling> rxBillingProvider;
    Provider<billing.subscription.RxBillingWrapper> rxBillingWrapperProvider;
    Provider<app.notification.base.RxCompletableScheduler> rxCompletableSchedulerProvider;
    Provider<app.notification.base.SchedulersProvider> schedulersProviderProvider;
    Provider<app.usecase.ScreenHomeProvider> screenHomeProviderProvider;
    Provider<app.repository.ScreenHomeRepository> screenHomeRepositoryProvider;
    Provider<app.repository.ScreenHomeSource> screenHomeSourceProvider;
    Provider<app.cache.ScreenHomeStore> screenHomeStoreProvider;
    Provider<app.usecase.ScreenInteractorContract> screenInteractorContractProvider;
    Provider<app.usecase.ScreenReporter> screenReporterProvider;
    Provider<app.usecase.ScreenSectionsProvider> screenSectionsProviderProvider;
    Provider<app.usecase.ScreenStore> screenStoreProvider;
    Provider<app.usecase.SearchResultsSource> searchResultsSourceProvider;
    Provider<com.elnetec.domain.feature.playback.SegmentResolverImpl> segmentResolverImplProvider;
    Provider<com.elnetec.domain.feature.playback.SegmentResolver> segmentResolverProvider;
    Provider<sensor.SensorJobPair> sensorJobPairProvider;
    Provider<android.hardware.SensorManager> sensorManagerProvider;
    Provider<app.usecase.SessionAction> sessionActionProvider;
    Provider<app.usecase.SessionApi> sessionApiProvider;
    Provider<app.domain.repository.SessionContract> sessionContractProvider;
    Provider<app.usecase.SessionUseCase> sessionUseCaseProvider;
    Provider<app.usecase.SetPreferredLangsInteractor> setPreferredLangsInteractorProvider;
    Provider<sensor.ShakeDetector> shakeDetectorProvider;
    Provider<snooze.ShakeSnoozeController> shakeSnoozeControllerProvider;
    Provider<instagram.share.ShareMessageBuilderImpl> shareMessageBuilderImplProvider;
    Provider<instagram.share.ShareMessageBuilder> shareMessageBuilderProvider;
    Provider<app.shortcut.ShortcutHandler> shortcutHandlerProvider;
    Provider<app.usecase.ShowKidsConsentDialogInteractor> showKidsConsentDialogInteractorProvider;
    Provider<app.cache.AudioFileStore> simpleCacheProvider;
    Provider<app.usecase.SingleParamInteractor> singleParamInteractorProvider;
    Provider<app.usecase.SingleParamUseCase> singleParamUseCaseProvider;
    Provider<app.state.ValueRelay.SleepTimerRelay> sleepTimerRelayProvider;
    Provider<snooze.SnoozeContract> snoozeContractProvider;
    Provider<snooze.SnoozeController> snoozeControllerProvider;
    Provider<snooze.SnoozeFeature> snoozeFeatureProvider;
    Provider<snooze.SnoozeVolumeCalculator> snoozeVolumeCalculatorProvider;
    Provider<app.image3.SquareBlurTransformation> squareBlurTransformationProvider;
    Provider<app.state.StateSource<java.lang.Integer>> stateSourceIntProvider;
    Provider<com.elnetec.domain.feature.playback.StopPlaybackReceiver> stopPlaybackReceiverProvider;
    Provider<app.notification.StopReasonNotifierImpl> stopReasonNotifierImplProvider;
    Provider<app.notification.StopReasonNotifier> stopReasonNotifierProvider;
    Provider<app.usecase.StorageChangeInteractor> storageChangeInteractorProvider;
    Provider<app.domain.repository.StorageFeature> storageFeatureProvider;
    Provider<storage.cache.StorageManagerImpl> storageManagerImplProvider;
    Provider<storage.cache.StorageManager> storageManagerProvider;
    Provider<storage.events.StorageMonitor> storageMonitorProvider;
    Provider<com.google.firebase.storage.StorageReference> storageReferenceProvider;
    Provider<app.state.ValueRelay.StringRelayF> stringRelayFProvider;
    Provider<app.state.ValueRelay.StringRelayG> stringRelayGProvider;
    Provider<billing.subscription.SubscriptionManager> subscriptionManagerProvider;
    Provider<app.usecase.SubscriptionRegistrar> subscriptionRegistrarProvider;
    Provider<billing.subscription.SubscriptionService> subscriptionServiceProvider;
    Provider<app.usecase.SupportEmailSender> supportEmailSenderProvider;
    Provider<app.support.SupportMailInfo> supportMailInfoProvider;
    Provider<app.domain.repository.SyncFeature> syncFeatureProvider;
    Provider<app.sync.SyncTask> syncTaskProvider;
    Provider<app.domain.repository.SyncTrigger> syncTriggerProvider;
    Provider<app.platform.SystemClipboardWriter> systemClipboardWriterProvider;
    Provider<app.audio.SystemEqualizerPanel> systemEqualizerPanelProvider;
    Provider<telephony.TelephonyCarrierCheck> telephonyCarrierCheckProvider;
    Provider<android.telephony.TelephonyManager> telephonyManagerProvider;
    Provider<app.notification2.TextNotificationFactory> textNotificationFactoryProvider;
    Provider<app.usecase.ThirdPartyUseCase> thirdPartyUseCaseProvider;
    Provider<app.state.ValueRelay.ThrowableRelay> throwableRelayProvider;
    Provider<app.notification.base.Ticker> tickerProvider;
    Provider<app.usecase.ToggleFavouriteInteractor> toggleFavouriteInteractorProvider;
    Provider<app.usecase.ToggleFavouriteUseCase> toggleFavouriteUseCaseProvider;
    Provider<app.auth3.TokenRefreshAction> tokenRefreshActionProvider;
    Provider<app.auth3.TokenRefreshAuthenticator> tokenRefreshAuthenticatorProvider;
    Provider<app.usecase.TokenRefresher> tokenRefresherProvider;
    Provider<app.cache.TokenStore> tokenStoreProvider;
    Provider<app.audiobook.errors.TrackTransformerFactory> trackTransformerFactoryProvider;
    Provider<app.audiobook.errors.TrackTransformer> trackTransformerProvider;
    Provider<android.app.UiModeManager> uiModeManagerProvider;
    Provider<app.usecase.UnfinishedPlaybackSyncInteractor> unfinishedPlaybackSyncInteractorProvider;
    Provider<app.state.ValueRelay.UnitRelay> unitRelayProvider;
    Provider<app.cache.UniversalDataStore> universalDataStoreProvider;
    Provider<app.migration.UpgradeGate> upgradeGateProvider;
    Provider<app.usecase.UpgradesRepository> upgradesRepositoryProvider;
    Provider<eldalor.UrlHelperImpl> urlHelperImplProvider;
    Provider<eldalor.UrlHelper> urlHelperProvider;
    Provider<app.platform.UrlParamRewriterImpl> urlParamRewriterImplProvider;
    Provider<app.platform.UrlParamRewriter> urlParamRewriterProvider;
    Provider<app.usecase.AppConfigSource> usecaseAppConfigSourceProvider;
    Provider<app.usecase.ContentLangsRepositoryImpl> usecaseContentLangsRepositoryImplProvider;
    Provider<app.usecase.ContentRepository> usecaseContentRepositoryProvider;
    Provider<app.usecase.PackStore> usecasePackStoreProvider;
    Provider<app.usecase.ProductsPageCache> usecaseProductsPageCacheProvider;
    Provider<app.usecase.SyncTask> usecaseSyncTaskProvider;
    Provider<app.network.interceptor.UserAgentInterceptor> userAgentInterceptorProvider;
    Provider<java.lang.String> userAgentProvider;
    Provider<app.usecase.UserChangeDialogHandler> userChangeDialogHandlerProvider;
    Provider<club.UserClubVisibility> userClubVisibilityProvider;
    Provider<app.usecase.UserDataCleaner> userDataCleanerProvider;
    Provider<app.sync.UserDataSync> userDataSyncProvider;
    Provider<app.domain.repository.UserLogUploader> userLogUploaderProvider;
    Provider<app.usecase.UserQuery> userQueryProvider;
    Provider<app.legal.UserRegulationsLinksProvider> userRegulationsLinksProviderProvider;
    Provider<app.repository.UserRepositoryImpl> userRepositoryImplProvider;
    Provider<app.usecase.UserSessionInteractor> userSessionInteractorProvider;
    Provider<com.elnetec.user.session.UserSession> userSessionProvider;
    Provider<app.repository.UserSource> userSourceProvider;
    Provider<app.cache.UserStore> userStoreProvider;
    Provider<app.state.ValueSource<app.download.MediaDownloadInfoEvent>> valueSourceMediaDownloadInfoEventProvider;
    Provider<app.state.ValueSource<com.elnetec.data.memory.entity.ProductAndFav>> valueSourceProductAndFavProvider;
    Provider<app.platform.VersionComparatorImpl> versionComparatorImplProvider;
    Provider<app.platform.VersionComparator> versionComparatorProvider;
    Provider<app.usecase.VisitorCallback> visitorCallbackProvider;
    Provider<app.usecase.VisitorListProvider> visitorListProviderProvider;
    Provider<app.repository.VisitorRepositoryImpl> visitorRepositoryImplProvider;
    Provider<app.repository.VisitorRepository> visitorRepositoryProvider;
    Provider<app.cache.VisitorStore> visitorStoreProvider;
    Provider<app.mediasearch.VoiceSearchHandler> voiceSearchHandlerProvider;
    Provider<app.domain.repository.VolumeFadeController> volumeFadeControllerProvider;
    Provider<app.domain.repository.VolumeFeature> volumeFeatureProvider;
    Provider<app.volume.VolumeListener> volumeListenerProvider;
    Provider<app.volume.VolumeMixer> volumeMixerProvider;
    Provider<com.elnetec.domain.feature.playback.WakeLockController> wakeLockControllerProvider;
    Provider<com.elnetec.domain.feature.playback.WakeLockManager> wakeLockManagerProvider;
    Provider<app.dialogs.WeakHostPresenter> weakHostPresenterProvider;
    Provider<drm.WidevineDrmInfoProvider> widevineDrmInfoProviderProvider;
    Provider<app.domain.repository.WidgetFeature> widgetFeatureProvider;
    Provider<app.domain.repository.WidgetUpdateFeature> widgetUpdateFeatureProvider;
    Provider<widget.WidgetUpdater> widgetUpdaterProvider;
    Provider<android.net.wifi.WifiManager> wifiManagerProvider;
    Provider<com.google.android.exoplayer2.offline.WritableDownloadIndex> writableDownloadIndexProvider;

    SingletonC(ApplicationContextModule applicationContextModule) {
      this.contextProvider = ApplicationContextModule_ProvideContextFactory.create(applicationContextModule);
      this.applicationProvider = ApplicationContextModule_ProvideApplicationFactory.create(applicationContextModule);
      initialize();
    }

    /**
     * Sets the app-wide bindings. Each provider reads the others only when get() runs.
     */
    private void initialize() {
      this.accessibilityManagerProvider = () -> Preconditions.checkNotNullFromProvides(app.di.SystemServicesModule.INSTANCE.getAccessibilityManager(contextProvider.get()));
      this.accessRefreshTransformerFactoryProvider = () -> accessRefreshTransformerProvider.get();
      this.accessRefreshTransformerProvider = DoubleCheck.provider((Provider<app.audiobook.errors.AccessRefreshTransformer>) () -> new app.audiobook.errors.AccessRefreshTransformer(schedulersProviderProvider.get(), DoubleCheck.lazy(profileRepositoryProvider)));
      this.actionUseCaseProvider = () -> drmLicenseCheckProvider.get();
      this.activationContractProvider = () -> kidDeviceRemoverProvider.get();
      this.activationMethodsFetcherProvider = () -> activationMethodsProviderProvider.get();
      this.activationMethodsHandlerProvider = DoubleCheck.provider((Provider<app.usecase.ActivationMethodsHandler>) () -> new app.usecase.ActivationMethodsHandler(activationMethodsFetcherProvider.get(), navigatorProvider.get()));
      this.activationMethodsProviderProvider = DoubleCheck.provider((Provider<app.usecase.ActivationMethodsProvider>) () -> new app.usecase.ActivationMethodsProvider(repositoryActivationMethodsSourceProvider.get(), carrierCheckProvider.get(), deeplinkParserProvider.get(), appFlavorProvider.get(), browseViewProvider.get(), billingWrapperProvider.get()));
      this.activationMethodsRepositoryProvider = DoubleCheck.provider((Provider<app.repository.ActivationMethodsRepository>) () -> new app.repository.ActivationMethodsRepository(mainApiServiceProvider.get(), universalDataStoreProvider.get()));
      this.activationMethodsSourceProvider = () -> supportEmailSenderProvider.get();
      this.activationMethodsUseCaseProvider = () -> downloadRemoverProvider.get();
      this.activityManagerProvider = () -> Preconditions.checkNotNullFromProvides(app.di.SystemServicesModule.INSTANCE.getActivityManager(contextProvider.get()));
      this.aesCipherDataSinkFactoryProvider = DoubleCheck.provider((Provider<encryption.AesCipherDataSinkFactory>) () -> new encryption.AesCipherDataSinkFactory(downloadCacheProvider.get(), cipherParamsProvider.get()));
      this.aesCipherDataSourceFactoryProvider = DoubleCheck.provider((Provider<encryption.AesCipherDataSourceFactory>) () -> new encryption.AesCipherDataSourceFactory(cipherParamsProvider.get()));
      this.aesCipherProviderProvider = DoubleCheck.provider((Provider<app.crypto2.AesCipherProvider>) () -> new app.crypto2.AesCipherProvider(playerStateProvider.get()));
      this.aesKeyProviderProvider = DoubleCheck.provider((Provider<encryption.AesKeyProvider>) () -> Preconditions.checkNotNullFromProvides(new app.di.PlayerModule().provideAesKeyProvider(cipherParamsProvider.get())));
      this.agreementTextProviderProvider = () -> htmlAgreementTextProviderProvider.get();
      this.algoliaApiServiceProvider = DoubleCheck.provider((Provider<v2.AlgoliaApiService>) () -> Preconditions.checkNotNullFromProvides(app.di.NetworkModule.instance.provideAlgoliaApi(retrofitProvider.get())));
      this.allDownloadsCleanerProvider = DoubleCheck.provider((Provider<app.usecase.AllDownloadsCleaner>) () -> new app.usecase.AllDownloadsCleaner(downloadRepositoryProvider.get(), downloadedMediaStoreProvider.get(), otherParamsInteractorProvider.get()));
      this.allowanceManagerProvider = DoubleCheck.provider((Provider<connectivity.AllowanceManager>) () -> new connectivity.AllowanceManager(networkStateProviderProvider.get(), mediaInfoProviderProvider.get(), playerStateProvider.get()));
      this.analyticsPlaybackReporterProvider = () -> playbackTimeTrackerProvider.get();
      this.analyticsSinkProvider = () -> widgetUpdaterProvider.get();
      this.analyticsTrackerProvider = DoubleCheck.provider((Provider<v4.AnalyticsTracker>) () -> new v4.AnalyticsTracker(contextProvider.get()));
      this.androidDeviceInfoProvider = DoubleCheck.provider((Provider<app.platform.AndroidDeviceInfo>) () -> new app.platform.AndroidDeviceInfo());
      this.androidNotificationManagerWrapperProvider = DoubleCheck.provider((Provider<app.notification2.AndroidNotificationManagerWrapper>) () -> new app.notification2.AndroidNotificationManagerWrapper(contextProvider.get(), notificationManagerProvider.get()));
      this.apiCacheProvider = DoubleCheck.provider((Provider<okhttp3.Cache>) () -> Preconditions.checkNotNullFromProvides(app.di.NetworkModule.instance.provideApiCache(contextProvider.get())));
      this.apiEntityMapperImplProvider = DoubleCheck.provider((Provider<app.api.mapper.ApiEntityMapperImpl>) () -> new app.api.mapper.ApiEntityMapperImpl(facetQueryBuilderProvider.get()));
      this.apiEntityMapperProvider = () -> apiEntityMapperImplProvider.get();
      this.apiHttpClientProvider = DoubleCheck.provider((Provider<app.http.ApiHttpClient>) () -> Preconditions.checkNotNullFromProvides(app.di.NetworkModule.instance.provideApiHttpClient(errorResponseInterceptorProvider.get(), cachePolicyInterceptorProvider.get(), offlineModeInterceptorProvider.get(), distributionPlatformInterceptorProvider.get(), userAgentInterceptorProvider.get(), loggingInterceptorProvider.get(), httpCacheProvider.get(), listInterceptorAndLevelProvider.get())));
      this.apiRetrofitProvider = DoubleCheck.provider((Provider<app.network.ApiRetrofit>) () -> Preconditions.checkNotNullFromProvides(app.di.NetworkModule.instance.provideRetrofit(apiHttpClientProvider.get(), apiUrlProvider.get(), gsonProvider.get())));
      this.apiUrlProvider = () -> Preconditions.checkNotNullFromProvides(app.di.ApiUrlModule.INSTANCE.buildApiUrl(appFlavorProvider.get()));
      this.appActionProvider = () -> resumeAllDownloadsProvider.get();
      this.appCacheDirectoriesProvider = DoubleCheck.provider((Provider<storage.cache.AppCacheDirectories>) () -> new storage.cache.AppCacheDirectories(contextProvider.get(), playerStateProvider.get(), storageManagerProvider.get()));
      this.appConfigRepositoryProvider = DoubleCheck.provider((Provider<app.repository.AppConfigRepository>) () -> new app.repository.AppConfigRepository(mainApiServiceProvider.get(), appConfigStoreProvider.get()));
      this.appConfigSource2Provider = () -> appUpdateCheckerProvider.get();
      this.appConfigSourceProvider = () -> appConfigRepositoryProvider.get();
      this.appConfigStoreProvider = DoubleCheck.provider((Provider<app.cache.AppConfigStore>) () -> Preconditions.checkNotNullFromProvides(app.di.CacheModule.INSTANCE.provideAppConfigStore()));
      this.appFlavorProvider = () -> Preconditions.checkNotNullFromProvides(app.di.AppModule.INSTANCE.provideProductFlavor());
      this.appInitializerProvider = () -> appStarterProvider.get();
      this.appLifecycleHandlerProvider = DoubleCheck.provider((Provider<app.lifecycle.AppLifecycleHandler>) () -> new app.lifecycle.AppLifecycleHandler(schedulersProviderProvider.get(), isAppInForegroundProvider.get(), browseViewProvider.get(), inactivityTimerProvider.get(), appPreferencesProvider.get(), widgetFeatureProvider.get(), playbackSyncComponentProvider.get(), volumeFeatureProvider.get(), playProgressSavingProvider.get(), storageFeatureProvider.get(), notificationFeatureProvider.get(), moduleFeatureProvider.get(), logUploadContractProvider.get(), firebaseTokenApiProvider.get(), subscriptionServiceProvider.get(), sessionContractProvider.get(), autoPauseFeatureProvider.get(), playbackContractProvider.get(), noWifiDownloadHandlingProvider.get(), playlistLicenseFeatureProvider.get(), playbackSyncHostProvider.get(), shortcutHandlerProvider.get(), autoSnoozeContractProvider.get(), snoozeContractProvider.get(), playbackRecommendationsProvider.get(), syncFeatureProvider.get(), reviewCacheProvider.get(), actionUseCaseProvider.get(), usecaseAppConfigSourceProvider.get(), audiobookCallbackProvider.get(), firebaseSettingsProvider.get(), appActionProvider.get(), refreshUserDataInteractorProvider.get(), notificationManagerWrapperProvider.get()));
      this.appLifecycleObserverProvider = () -> appLifecycleHandlerProvider.get();
      this.appPreferencesProvider = () -> Preconditions.checkNotNullFromProvides(app.di.AppModule.INSTANCE.provideCacheStore(contextProvider.get(), deeplinkContextSerializerProvider.get()));
      this.appPrefsAutoSnoozeCheckerProvider = DoubleCheck.provider((Provider<snooze.AppPrefsAutoSnoozeChecker>) () -> new snooze.AppPrefsAutoSnoozeChecker(playerStateProvider.get()));
      this.appPrefsPlayerPresetProvider = DoubleCheck.provider((Provider<com.elnetec.domain.feature.playback.AppPrefsPlayerPreset>) () -> new com.elnetec.domain.feature.playback.AppPrefsPlayerPreset(playerStateProvider.get()));
      this.appReviewAndBannerPromptProvider = DoubleCheck.provider((Provider<app.usecase.AppReviewAndBannerPrompt>) () -> new app.usecase.AppReviewAndBannerPrompt(appPreferencesProvider.get(), firebaseSettingsProvider.get(), navigatorProvider.get(), browseViewProvider.get(), auth2UserSessionProvider.get(), registrationBannerRulesProvider.get(), downloadConnectionSourceProvider.get(), booleanUseCaseProvider.get(), dialogNavigatorProvider.get()));
      this.appStarterProvider = DoubleCheck.provider((Provider<com.elnetec.AppStarter>) () -> new com.elnetec.AppStarter(DoubleCheck.lazy(notificationManagerWrapperProvider), DoubleCheck.lazy(playerStateProvider), DoubleCheck.lazy(upgradeGateProvider), DoubleCheck.lazy(firebaseSettingsProvider), DoubleCheck.lazy(fileLogTreeProvider), DoubleCheck.lazy(appFlavorProvider), DoubleCheck.lazy(appPreferencesProvider), stopPlaybackReceiverProvider.get()));
      this.appStartupInitializerProvider = DoubleCheck.provider((Provider<app.usecase.AppStartupInitializer>) () -> new app.usecase.AppStartupInitializer(schedulersProviderProvider.get(), auth2UserSessionProvider.get(), userQueryProvider.get(), inboxPageQueryProvider.get(), baseAudiobookCallbackProvider.get(), mediaCommandUseCaseProvider.get(), appConfigSource2Provider.get(), productCacheProvider.get()));
      this.appUpdateCheckerProvider = DoubleCheck.provider((Provider<app.usecase.AppUpdateChecker>) () -> new app.usecase.AppUpdateChecker(appConfigSourceProvider.get(), dialogNavigatorProvider.get(), versionComparatorProvider.get()));
      this.appUpdateManagerProvider = () -> Preconditions.checkNotNullFromProvides(app.di.AppModule.INSTANCE.provideAppUpdateManager(contextProvider.get()));
      this.appUpdaterImplProvider = DoubleCheck.provider((Provider<app.update.AppUpdaterImpl>) () -> new app.update.AppUpdaterImpl(DoubleCheck.lazy(appUpdateManagerProvider), navigatorProvider.get(), optionalStateSourceFloatProvider.get()));
      this.appUpdaterProvider = () -> appUpdaterImplProvider.get();
      this.appVariantCheckerProvider = () -> packageBasedAppVariantsProvider.get();
      this.associatedDevicesProviderProvider = DoubleCheck.provider((Provider<app.usecase.AssociatedDevicesProvider>) () -> new app.usecase.AssociatedDevicesProvider(mainApiServiceProvider.get()));
      this.attachmentNotificationBuilderProvider = DoubleCheck.provider((Provider<app.notification2.AttachmentNotificationBuilder>) () -> new app.notification2.AttachmentNotificationBuilder(contextProvider.get(), deeplinkCreatorProvider.get(), notificationManagerWrapperProvider.get(), imageLoaderProvider.get()));
      this.attachmentNotificationFactoryProvider = () -> attachmentNotificationBuilderProvider.get();
      this.attachmentPlaybackManagerProvider = DoubleCheck.provider((Provider<player.attachment.AttachmentPlaybackManager>) () -> new player.attachment.AttachmentPlaybackManager(schedulersProviderProvider.get(), optionalStateSourcePlaylistProvider.get(), attachmentsProviderProvider.get(), attachmentNotificationFactoryProvider.get(), notificationManagerWrapperProvider.get(), isAppInForegroundProvider.get(), DoubleCheck.lazy(mediaPlayerProvider), playerStateProvider.get()));
      this.attachmentRepositoryProvider = () -> attachmentPlaybackManagerProvider.get();
      this.attachmentsProviderProvider = () -> playedAudiobookAttachmentsProvider.get();
      this.audioAttributesFactoryProvider = DoubleCheck.provider((Provider<app.media3.AudioAttributesFactory>) () -> new app.media3.AudioAttributesFactory(playerStateProvider.get()));
      this.audioAttributesProviderProvider = () -> audioAttributesFactoryProvider.get();
      this.audiobookCallbackProvider = () -> upgradesRepositoryProvider.get();
      this.audiobookDownloaderProvider = DoubleCheck.provider((Provider<app.usecase.AudiobookDownloader>) () -> new app.usecase.AudiobookDownloader(browseViewProvider.get(), appPreferencesProvider.get(), appConfigStoreProvider.get(), downloadedMediaStoreProvider.get(), dialogNavigatorProvider.get(), exoDownloadRequestFactoryProvider.get(), exoDownloadServiceControllerProvider.get()));
      this.audiobookDownloadInfoSourceProvider = DoubleCheck.provider((Provider<app.usecase.AudiobookDownloadInfoSource>) () -> new app.usecase.AudiobookDownloadInfoSource(schedulersProviderProvider.get(), downloadRepositoryProvider.get(), langsRepositoryProvider.get(), cacheDirectoriesProvider.get(), valueSourceMediaDownloadInfoEventProvider.get()));
      this.audiobookLicenseCheckProvider = DoubleCheck.provider((Provider<app.usecase.AudiobookLicenseCheck>) () -> new app.usecase.AudiobookLicenseCheck(getAudiobookLicenseInfoInteractorProvider.get(), dialogNavigatorProvider.get(), DoubleCheck.lazy(deeplinkNavigatorProvider)));
      this.audiobookLicenseProviderProvider = DoubleCheck.provider((Provider<app.usecase.AudiobookLicenseProvider>) () -> new app.usecase.AudiobookLicenseProvider(mainApiServiceProvider.get(), disabledTransformerFactoryProvider.get()));
      this.audiobookListUseCaseProvider = () -> audiobookDownloaderProvider.get();
      this.audiobookLoaderImplProvider = DoubleCheck.provider((Provider<app.usecase.AudiobookLoaderImpl>) () -> new app.usecase.AudiobookLoaderImpl(audiobookSourceProvider.get()));
      this.audiobookMediaInfosProviderProvider = DoubleCheck.provider((Provider<app.usecase.AudiobookMediaInfosProvider>) () -> new app.usecase.AudiobookMediaInfosProvider(mediaContainerCacheProvider.get(), langsRepositoryProvider.get()));
      this.audiobookMediaRemoverProvider = DoubleCheck.provider((Provider<app.usecase.AudiobookMediaRemover>) () -> new app.usecase.AudiobookMediaRemover(mediaContainerCacheProvider.get(), appPreferencesProvider.get(), playbackUseCaseProvider.get(), browseViewProvider.get()));
      this.audiobookPlaybackPresenterProvider = DoubleCheck.provider((Provider<app.domain.repository.AudiobookPlaybackPresenter>) () -> new app.domain.repository.AudiobookPlaybackPresenter(schedulersProviderProvider.get(), appPreferencesProvider.get(), playerStateProvider.get(), playbackControlsProvider.get(), optionalStateSourcePlaylistProvider.get(), confirmationFlowProvider.get(), baseAudiobookCallbackProvider.get(), mediaOutdateControllerProvider.get(), hostViewProvider.get()));
      this.audiobookPlaylistProviderProvider = DoubleCheck.provider((Provider<app.usecase.AudiobookPlaylistProvider>) () -> new app.usecase.AudiobookPlaylistProvider(appConfigSource2Provider.get(), audiobookQueryProvider.get(), getAudiobookLicenseInfoInteractorProvider.get(), mediaContainerCacheProvider.get(), playProgressStoreProvider.get(), chapterLocatorProvider.get(), offlineAccessProvider.get()));
      this.audiobookProgressUseCaseProvider = () -> mediaStateRepositoryProvider.get();
      this.audiobookQueryProvider = () -> audiobookLoaderImplProvider.get();
      this.audiobookQueryUseCaseProvider = () -> kidsDeviceRemovedUseCaseProvider.get();
      this.audiobookRepositoryImplProvider = DoubleCheck.provider((Provider<app.repository.AudiobookRepositoryImpl>) () -> new app.repository.AudiobookRepositoryImpl(mainApiServiceProvider.get(), audiobookStoreProvider.get()));
      this.audiobookRequestUseCaseProvider = () -> kidsFeatureCheckProvider.get();
      this.audiobookShareActionHandlerProvider = DoubleCheck.provider((Provider<app.usecase.AudiobookShareActionHandler>) () -> new app.usecase.AudiobookShareActionHandler(mainApiServiceProvider.get(), hostViewProvider.get()));
      this.audiobookSourceProvider = () -> audiobookRepositoryImplProvider.get();
      this.audiobookStoreProvider = DoubleCheck.provider((Provider<app.cache.AudiobookStore>) () -> Preconditions.checkNotNullFromProvides(app.di.CacheModule.INSTANCE.provideAudiobookStore()));
      this.audiobookUrlResolverProvider = DoubleCheck.provider((Provider<app.usecase.AudiobookUrlResolver>) () -> new app.usecase.AudiobookUrlResolver(mainApiServiceProvider.get(), accessRefreshTransformerFactoryProvider.get(), trackTransformerFactoryProvider.get(), georestrictionTransformerFactoryProvider.get()));
      this.audiobookUseCaseProvider = () -> georestrictedAudiobookHandlerProvider.get();
      this.audioFilesStoreProvider = DoubleCheck.provider((Provider<app.cache.AudioFilesStore>) () -> Preconditions.checkNotNullFromProvides(app.di.CacheModule.INSTANCE.provideAudioFilesStore()));
      this.audioFileStoreImplProvider = DoubleCheck.provider((Provider<app.cache.AudioFileStoreImpl>) () -> new app.cache.AudioFileStoreImpl());
      this.audioFileStoreProvider = () -> audioFileStoreImplProvider.get();
      this.auth2UserSessionProvider = () -> userSessionProvider.get();
      this.auth3TokenRefresherProvider = DoubleCheck.provider((Provider<app.auth3.TokenRefresher>) () -> new app.auth3.TokenRefresher(productRequestUseCaseProvider.get(), navigatorProvider.get()));
      this.authApiProvider = DoubleCheck.provider((Provider<app.auth.AuthApi>) () -> Preconditions.checkNotNullFromProvides(app.di.NetworkModule.instance.provideAuthApi(apiRetrofitProvider.get())));
      this.authApiServiceProvider = () -> authDataSourceImplProvider.get();
      this.authDataSourceImplProvider = DoubleCheck.provider((Provider<app.repository2.AuthDataSourceImpl>) () -> new app.repository2.AuthDataSourceImpl(authApiProvider.get(), apiEntityMapperProvider.get(), playerStateProvider.get()));
      this.authenticatedHttpClientProvider = DoubleCheck.provider((Provider<okhttp3.OkHttpClient>) () -> Preconditions.checkNotNullFromProvides(app.di.NetworkModule.instance.provideAuthenticatedHttpClient(errorResponseInterceptorProvider.get(), cachePolicyInterceptorProvider.get(), offlineModeInterceptorProvider.get(), apiCacheProvider.get(), distributionPlatformInterceptorProvider.get(), userAgentInterceptorProvider.get(), authorizationInterceptorProvider.get(), tokenRefreshAuthenticatorProvider.get(), commandCacheInterceptorProvider.get(), cacheStatusInterceptorProvider.get(), loggingInterceptorProvider.get(), listInterceptorAndLevelProvider.get())));
      this.authInputValidatorProvider = DoubleCheck.provider((Provider<app.auth2.AuthInputValidator>) () -> new app.auth2.AuthInputValidator(contextProvider.get()));
      this.authorizationInterceptorProvider = DoubleCheck.provider((Provider<app.network.interceptor.AuthorizationInterceptor>) () -> new app.network.interceptor.AuthorizationInterceptor(tokenStoreProvider.get()));
      this.autoBrowserTreeProvider = DoubleCheck.provider((Provider<app.auto.AutoBrowserTree>) () -> new app.auto.AutoBrowserTree(contextProvider.get(), appFlavorProvider.get(), schedulersProviderProvider.get(), favouritesSourceProvider.get(), productsPageSourceProvider.get(), productsPageUseCase2Provider.get(), productListUseCaseProvider.get(), browserMediaIdJsonMapperProvider.get()));
      this.autoPauseFeatureProvider = () -> playbackPollerProvider.get();
      this.autoPauseWhenInactiveProvider = DoubleCheck.provider((Provider<app.domain.repository.AutoPauseWhenInactive>) () -> new app.domain.repository.AutoPauseWhenInactive(schedulersProviderProvider.get(), inactivityTimerProvider.get(), playStateManagerProvider.get(), playbackControlsProvider.get(), optionalStateSourcePlaylistProvider.get(), stopReasonNotifierProvider.get(), browseViewProvider.get()));
      this.autoSnoozeCheckerProvider = () -> appPrefsAutoSnoozeCheckerProvider.get();
      this.autoSnoozeContractProvider = () -> autoSnoozeControllerProvider.get();
      this.autoSnoozeControllerProvider = DoubleCheck.provider((Provider<snooze.AutoSnoozeController>) () -> new snooze.AutoSnoozeController(snoozeFeatureProvider.get(), playerStateProvider.get(), autoSnoozeCheckerProvider.get(), playStateManagerProvider.get()));
      this.baseAudiobookCallbackProvider = () -> playProgressSyncerProvider.get();
      this.baseRepositoryProvider = () -> inAppUpdateCheckerProvider.get();
      this.billingWrapperProvider = () -> rxBillingWrapperProvider.get();
      this.booleanSourceProvider = () -> featureRepositoryProvider.get();
      this.booleanUseCaseProvider = () -> getLanriNixEnabledInteractorProvider.get();
      this.browserMediaIdJsonMapperProvider = DoubleCheck.provider((Provider<app.auto.BrowserMediaIdJsonMapper>) () -> new app.auto.BrowserMediaIdJsonMapper(gsonProvider.get()));
      this.browseViewProvider = () -> firebaseAnalyticsTrackerProvider.get();
      this.cachedInitialCardPolicyProvider = DoubleCheck.provider((Provider<cache2.CachedInitialCardPolicy>) () -> new cache2.CachedInitialCardPolicy(appPreferencesProvider.get()));
      this.cacheDirectoriesProvider = () -> appCacheDirectoriesProvider.get();
      this.cacheFactoryWithResolverProvider = DoubleCheck.provider((Provider<com.google.android.exoplayer2.upstream.cache.CacheDataSource.Factory>) () -> Preconditions.checkNotNullFromProvides(new app.di.PlayerModule().provideCacheFactoryWithResolver(downloadCacheProvider.get(), ResolvingDataSourceFactoryProvider.get())));
      this.cacheFromFilesDirProvider = DoubleCheck.provider((Provider<com.google.android.exoplayer2.upstream.cache.SimpleCache>) () -> Preconditions.checkNotNullFromProvides(new app.di.PlayerModule().provideCacheFromFilesDir(cacheDirectoriesProvider.get(), databaseProviderProvider.get())));
      this.cacheKeyStoreProvider = DoubleCheck.provider((Provider<app.cache.CacheKeyStore>) () -> Preconditions.checkNotNullFromProvides(app.di.CacheModule.INSTANCE.provideCachePrefs(appPreferencesProvider.get())));
      this.cachePolicyInterceptorProvider = DoubleCheck.provider((Provider<app.network.interceptor.CachePolicyInterceptor>) () -> new app.network.interceptor.CachePolicyInterceptor(downloadConnectionSourceProvider.get()));
      this.cachePolicyProvider = DoubleCheck.provider((Provider<cache3.CachePolicy>) () -> new cache3.CachePolicy(appPreferencesProvider.get(), appConfigStoreProvider.get(), favouriteStoreProvider.get(), playbackTimeStoreProvider.get()));
      this.cacheReadOnlyFactoryProvider = () -> Preconditions.checkNotNullFromProvides(new app.di.PlayerModule().provideCacheReadOnlyFactory(downloadCacheProvider.get()));
      this.cacheStatusInterceptorProvider = DoubleCheck.provider((Provider<app.network.interceptor.CacheStatusInterceptor>) () -> new app.network.interceptor.CacheStatusInterceptor(appPreferencesProvider.get()));
      this.calvoLioLoaderProvider = DoubleCheck.provider((Provider<app.usecase.CalvoLioLoader>) () -> new app.usecase.CalvoLioLoader(calvoLioSourceProvider.get()));
      this.calvoLioRepositoryProvider = DoubleCheck.provider((Provider<app.repository.CalvoLioRepository>) () -> new app.repository.CalvoLioRepository(mainApiServiceProvider.get(), calvoLioStoreProvider.get()));
      this.calvoLioSourceProvider = () -> calvoLioRepositoryProvider.get();
      this.calvoLioStoreProvider = DoubleCheck.provider((Provider<app.cache.CalvoLioStore>) () -> Preconditions.checkNotNullFromProvides(app.di.CacheModule.INSTANCE.provideCalvoLioStore()));
      this.carrierCheckProvider = () -> telephonyCarrierCheckProvider.get();
      this.castConnectionManagerProvider = DoubleCheck.provider((Provider<app.cast.CastConnectionManager>) () -> new app.cast.CastConnectionManager(contextProvider.get(), googleServicesAvailabilityProviderProvider.get(), appFlavorProvider.get()));
      this.castConnectionProvider = () -> castConnectionManagerProvider.get();
      this.castPlayerProvider = DoubleCheck.provider((Provider<app.cast.CastPlayer>) () -> new app.cast.CastPlayer(schedulersProviderProvider.get(), optionalStateSourcePlaylistProvider.get(), playerPresetProvider.get(), castConnectionProvider.get(), playStateManagerProvider.get(), isPlayerBufferingProvider.get(), tokenStoreProvider.get(), apiUrlProvider.get(), wakeLockManagerProvider.get(), playlistCompletedProvider.get()));
      this.catalog404UrlProviderProvider = DoubleCheck.provider((Provider<app.legal.Catalog404UrlProvider>) () -> new app.legal.Catalog404UrlProvider(appFlavorProvider.get(), auth2UserSessionProvider.get()));
      this.catalogQueryProvider = () -> playRequestFactoryProvider.get();
      this.categoriesLoaderImplProvider = DoubleCheck.provider((Provider<app.usecase.CategoriesLoaderImpl>) () -> new app.usecase.CategoriesLoaderImpl(categoriesRepositoryProvider.get()));
      this.categoriesProviderProvider = DoubleCheck.provider((Provider<app.usecase.CategoriesProvider>) () -> new app.usecase.CategoriesProvider(categoriesRepositoryProvider.get()));
      this.categoriesRepositoryImplProvider = DoubleCheck.provider((Provider<app.repository.CategoriesRepositoryImpl>) () -> new app.repository.CategoriesRepositoryImpl(mainApiServiceProvider.get(), categoriesStoreProvider.get()));
      this.categoriesRepositoryProvider = () -> categoriesRepositoryImplProvider.get();
      this.categoriesStoreProvider = DoubleCheck.provider((Provider<app.cache.CategoriesStore>) () -> Preconditions.checkNotNullFromProvides(app.di.CacheModule.INSTANCE.provideCategoriesStore()));
      this.categoryListProviderProvider = () -> productReviewTogglerProvider.get();
      this.changeStorageInteractorProvider = () -> storageChangeInteractorProvider.get();
      this.channelQueryProvider = () -> playlistAudiobookSetterProvider.get();
      this.chapterLocatorProvider = () -> durationChapterLocatorProvider.get();
      this.chargingStateMonitorProvider = DoubleCheck.provider((Provider<connectivity.ChargingStateMonitor>) () -> new connectivity.ChargingStateMonitor(contextProvider.get()));
      this.cipherParamsProvider = () -> aesCipherProviderProvider.get();
      this.clearableProvider = () -> dualCacheClearerProvider.get();
      this.clearDownloadedStoreProvider = () -> downloadedAudiobooksProviderProvider.get();
      this.clearRecentSearchesUseCaseProvider = DoubleCheck.provider((Provider<app.usecase.ClearRecentSearchesUseCase>) () -> new app.usecase.ClearRecentSearchesUseCase(recentSearchCacheProvider.get(), recentSearchesCleanedProvider.get()));
      this.clipboardManagerProvider = () -> Preconditions.checkNotNullFromProvides(app.di.SystemServicesModule.INSTANCE.getClipboardManager(contextProvider.get()));
      this.clipboardWriterProvider = () -> systemClipboardWriterProvider.get();
      this.clubFilterPresenterProvider = DoubleCheck.provider((Provider<app.domain.repository.ClubFilterPresenter>) () -> new app.domain.repository.ClubFilterPresenter(schedulersProviderProvider.get(), appFlavorProvider.get(), auth2UserSessionProvider.get(), playerStateProvider.get()));
      this.clubVisibilityProvider = () -> userClubVisibilityProvider.get();
      this.commandCacheInterceptorProvider = DoubleCheck.provider((Provider<app.network.interceptor.CommandCacheInterceptor>) () -> new app.network.interceptor.CommandCacheInterceptor(universalDataStoreProvider.get()));
      this.completableSchedulerProvider = () -> rxCompletableSchedulerProvider.get();
      this.confirmationFlowProvider = () -> audiobookPlaylistProviderProvider.get();
      this.connectionStateMonitorProvider = DoubleCheck.provider((Provider<connectivity.ConnectionStateMonitor>) () -> new connectivity.ConnectionStateMonitor(contextProvider.get()));
      this.contentContractProvider = () -> playbackEjectHandlerProvider.get();
      this.contentIdSourceProvider = () -> entryLinkProviderProvider.get();
      this.contentLangRelayProvider = () -> app.state.ValueRelay.ContentLangRelay.INSTANCE;
      this.contentLangsRepositoryImplProvider = DoubleCheck.provider((Provider<app.repository.ContentLangsRepositoryImpl>) () -> new app.repository.ContentLangsRepositoryImpl(mainApiServiceProvider.get(), contentLangsStoreProvider.get()));
      this.contentLangsRepositoryProvider = () -> contentLangsRepositoryImplProvider.get();
      this.contentLangsStoreProvider = DoubleCheck.provider((Provider<app.cache.ContentLangsStore>) () -> Preconditions.checkNotNullFromProvides(app.di.CacheModule.INSTANCE.provideContentLangsStore()));
      this.contentLangsUseCaseProvider = () -> usecaseContentLangsRepositoryImplProvider.get();
      this.contentLangUpdaterProvider = DoubleCheck.provider((Provider<app.usecase.ContentLangUpdater>) () -> new app.usecase.ContentLangUpdater(mainApiServiceProvider.get(), auth2UserSessionProvider.get(), playerStateRelayProvider.get(), dialogNavigatorProvider.get()));
      this.contentLengthInterceptorProvider = DoubleCheck.provider((Provider<app.network.interceptor.ContentLengthInterceptor>) () -> new app.network.interceptor.ContentLengthInterceptor());
      this.contentListProviderProvider = () -> loginHandlerProvider.get();
      this.contentRepositoryProvider = DoubleCheck.provider((Provider<app.repository2.ContentRepository>) () -> new app.repository2.ContentRepository(mainApiClientProvider.get(), apiEntityMapperProvider.get(), contentIdSourceProvider.get(), deviceModelProvider.get()));
      this.contextualDetailSerializerProvider = DoubleCheck.provider((Provider<serialization.ContextualDetailSerializer>) () -> new serialization.ContextualDetailSerializer(contextProvider.get()));
      this.contextualSerializerProvider = DoubleCheck.provider((Provider<serialization.ContextualSerializer>) () -> new serialization.ContextualSerializer(contextProvider.get()));
      this.dashStoreProvider = DoubleCheck.provider((Provider<app.cache.DashStore>) () -> Preconditions.checkNotNullFromProvides(app.di.CacheModule.INSTANCE.provideDashStore()));
      this.databaseProviderProvider = DoubleCheck.provider((Provider<com.google.android.exoplayer2.database.DatabaseProvider>) () -> Preconditions.checkNotNullFromProvides(new app.di.PlayerModule().provideDatabaseProvider(contextProvider.get())));
      this.dataSpecResolverProvider = () -> mediaDataSpecResolverProvider.get();
      this.debugInfoProviderProvider = DoubleCheck.provider((Provider<app.usecase.DebugInfoProvider>) () -> new app.usecase.DebugInfoProvider(contextProvider.get(), playerStateProvider.get(), appPreferencesProvider.get(), telephonyManagerProvider.get(), downloadRepositoryProvider.get(), downloadConnectionSourceProvider.get(), storageManagerProvider.get(), cacheDirectoriesProvider.get(), auth2UserSessionProvider.get(), drmInfoProviderProvider.get(), playbackTimeStoreProvider.get(), playProgressStoreProvider.get(), favouriteStoreProvider.get(), mediaContainerCacheProvider.get(), appVariantCheckerProvider.get(), firebaseSettingsProvider.get()));
      this.debugInfoSubmitterProvider = DoubleCheck.provider((Provider<app.usecase.DebugInfoSubmitter>) () -> new app.usecase.DebugInfoSubmitter(productQueryProvider.get()));
      this.deeplinkContextSerializerProvider = DoubleCheck.provider((Provider<serialization.DeeplinkContextSerializer>) () -> new serialization.DeeplinkContextSerializer(contextProvider.get()));
      this.deeplinkCreatorImplProvider = DoubleCheck.provider((Provider<app.deeplink.navigation.DeeplinkCreatorImpl>) () -> new app.deeplink.navigation.DeeplinkCreatorImpl(deeplinkDomainProviderProvider.get()));
      this.deeplinkCreatorProvider = () -> deeplinkCreatorImplProvider.get();
      this.deeplinkDomainProviderProvider = () -> deeplinkHostProviderProvider.get();
      this.deeplinkHostProviderProvider = DoubleCheck.provider((Provider<app.deeplink.navigation.DeeplinkHostProvider>) () -> new app.deeplink.navigation.DeeplinkHostProvider(contextProvider.get()));
      this.deeplinkNavigatorHandlerImplProvider = DoubleCheck.provider((Provider<app.deeplink.navigation.DeeplinkNavigatorHandlerImpl>) () -> new app.deeplink.navigation.DeeplinkNavigatorHandlerImpl(schedulersProviderProvider.get(), browseViewProvider.get(), navigatorProvider.get(), hostViewProvider.get(), mainScreenViewProvider.get(), toggleFavouriteInteractorProvider.get(), thirdPartyUseCaseProvider.get(), planRepositoryProvider.get(), singleParamInteractorProvider.get(), channelQueryProvider.get(), profileRepositoryProvider.get(), usecaseSyncTaskProvider.get(), contentListProviderProvider.get(), audiobookRequestUseCaseProvider.get(), playerEventUseCaseProvider.get(), purchaseIntentReporterProvider.get(), sessionUseCaseProvider.get()));
      this.deeplinkNavigatorProvider = () -> deeplinkProcessorProvider.get();
      this.deeplinkOpenListenerProvider = () -> deeplinkNavigatorHandlerImplProvider.get();
      this.deeplinkParserImplProvider = DoubleCheck.provider((Provider<app.deeplink.navigation.DeeplinkParserImpl>) () -> new app.deeplink.navigation.DeeplinkParserImpl(deeplinkDomainProviderProvider.get()));
      this.deeplinkParserProvider = () -> deeplinkParserImplProvider.get();
      this.deeplinkProcessorProvider = DoubleCheck.provider((Provider<app.deeplink.navigation.DeeplinkProcessor>) () -> new app.deeplink.navigation.DeeplinkProcessor(hostPresenterProvider.get(), navigatorProvider.get(), browseViewProvider.get(), deeplinkParserProvider.get(), deeplinkOpenListenerProvider.get()));
      this.deeplinkRatingHandlerProvider = DoubleCheck.provider((Provider<app.usecase.DeeplinkRatingHandler>) () -> new app.usecase.DeeplinkRatingHandler(auth2UserSessionProvider.get(), deeplinkCreatorProvider.get(), isFeatureEnabledQueryProvider.get(), deeplinkNavigatorProvider.get(), navigatorProvider.get(), dialogNavigatorProvider.get()));
      this.defaultBlurTransformationProvider = DoubleCheck.provider((Provider<app.image3.DefaultBlurTransformation>) () -> new app.image3.DefaultBlurTransformation());
      this.defaultDrmSessionManagerProviderProvider = DoubleCheck.provider((Provider<drm.DefaultDrmSessionManagerProvider>) () -> new drm.DefaultDrmSessionManagerProvider(mediaDrmCallbackProviderProvider.get(), firebaseSettingsProvider.get()));
      this.defaultMediaDrmCallbackProviderProvider = DoubleCheck.provider((Provider<drm.DefaultMediaDrmCallbackProvider>) () -> new drm.DefaultMediaDrmCallbackProvider(factoryProvider.get(), networkDiagnosticQueryProvider.get()));
      this.defaultOfflineAccessProvider = DoubleCheck.provider((Provider<app.offline.DefaultOfflineAccess>) () -> new app.offline.DefaultOfflineAccess(playerStateProvider.get(), appPreferencesProvider.get()));
      this.defaultOfflineLicenseHelperProviderProvider = DoubleCheck.provider((Provider<drm.DefaultOfflineLicenseHelperProvider>) () -> new drm.DefaultOfflineLicenseHelperProvider(drmSessionManagerProviderProvider.get(), eventDispatcherProvider.get()));
      this.defaultPlayerExceptionMapperProvider = DoubleCheck.provider((Provider<app.media3.DefaultPlayerExceptionMapper>) () -> new app.media3.DefaultPlayerExceptionMapper());
      this.defaultSnoozeVolumeCalculatorProvider = DoubleCheck.provider((Provider<snooze.DefaultSnoozeVolumeCalculator>) () -> new snooze.DefaultSnoozeVolumeCalculator());
      this.deleteAllDownloadsInteractorProvider = DoubleCheck.provider((Provider<app.usecase.DeleteAllDownloadsInteractor>) () -> new app.usecase.DeleteAllDownloadsInteractor(appPreferencesProvider.get(), playbackRepositoryProvider.get(), paramsInteractorProvider.get(), downloadServiceControllerProvider.get()));
      this.deleteAllMediaInteractorProvider = () -> allDownloadsCleanerProvider.get();
      this.deleteAudiobookInteractorProvider = DoubleCheck.provider((Provider<app.usecase.DeleteAudiobookInteractor>) () -> new app.usecase.DeleteAudiobookInteractor(appPreferencesProvider.get(), dialogNavigatorProvider.get(), playProgressStoreProvider.get(), otherParamsInteractorProvider.get()));
      this.deviceBrandProvider = () -> Preconditions.checkNotNullFromProvides(app.di.UserAgentProvider.INSTANCE.getDeviceBrand(deviceInfo2Provider.get()));
      this.deviceInfo2Provider = () -> androidDeviceInfoProvider.get();
      this.deviceModelProvider = () -> Preconditions.checkNotNullFromProvides(app.di.UserAgentProvider.INSTANCE.getDeviceModel(deviceInfo2Provider.get()));
      this.deviceSyncUseCaseProvider = () -> playbackStartUseCaseProvider.get();
      this.dialogHostProvider = DoubleCheck.provider((Provider<app.cache.DialogHost>) () -> new app.cache.DialogHost());
      this.dialogNavigatorProvider = DoubleCheck.provider((Provider<app.dialogs.DialogNavigator>) () -> new app.dialogs.DialogNavigator(hostPresenterProvider.get(), errorMessageProviderProvider.get()));
      this.disabledTransformerFactoryProvider = () -> disabledTransformerProvider.get();
      this.disabledTransformerProvider = DoubleCheck.provider((Provider<app.audiobook.errors.DisabledTransformer>) () -> new app.audiobook.errors.DisabledTransformer(schedulersProviderProvider.get(), DoubleCheck.lazy(getUsedMediaContainerInteractorProvider)));
      this.distributionPlatformInterceptorProvider = DoubleCheck.provider((Provider<app.network.interceptor.DistributionPlatformInterceptor>) () -> new app.network.interceptor.DistributionPlatformInterceptor());
      this.downloadCacheProvider = DoubleCheck.provider((Provider<com.google.android.exoplayer2.upstream.cache.SimpleCache>) () -> Preconditions.checkNotNullFromProvides(new app.di.PlayerModule().provideDownloadCache(cacheDirectoriesProvider.get(), databaseProviderProvider.get())));
      this.downloadConnectionSourceProvider = () -> allowanceManagerProvider.get();
      this.downloadedAudiobooksProviderProvider = DoubleCheck.provider((Provider<app.usecase.DownloadedAudiobooksProvider>) () -> new app.usecase.DownloadedAudiobooksProvider(downloadedMediaStoreProvider.get(), productsLoaderProvider.get(), langsRepositoryProvider.get()));
      this.downloadedMediaStoreProvider = DoubleCheck.provider((Provider<app.cache.DownloadedMediaStore>) () -> Preconditions.checkNotNullFromProvides(app.di.CacheModule.INSTANCE.provideDownloadedMediaStore()));
      this.downloadedProductsRepositoryProvider = DoubleCheck.provider((Provider<app.usecase.DownloadedProductsRepository>) () -> new app.usecase.DownloadedProductsRepository(downloadedMediaStoreProvider.get(), productsLoaderProvider.get()));
      this.downloaderFactory2Provider = DoubleCheck.provider((Provider<app.media.DownloaderFactory2>) () -> new app.media.DownloaderFactory2(cacheFactoryWithResolverProvider.get(), fullCacheFactoryProvider.get()));
      this.downloadIndexProvider = () -> writableDownloadIndexProvider.get();
      this.downloadIndexRepositoryProvider = DoubleCheck.provider((Provider<app.media.DownloadIndexRepository>) () -> new app.media.DownloadIndexRepository(downloadIndexProvider.get()));
      this.downloadListenerProvider = () -> downloadStateTrackerProvider.get();
      this.downloadManagerProvider = DoubleCheck.provider((Provider<com.google.android.exoplayer2.offline.DownloadManager>) () -> Preconditions.checkNotNullFromProvides(new app.di.PlayerModule().provideDownloadManager(downloadManagerProviderProvider.get())));
      this.downloadManagerProvider2Provider = DoubleCheck.provider((Provider<app.media.DownloadManagerProvider2>) () -> new app.media.DownloadManagerProvider2(contextProvider.get(), schedulersProviderProvider.get(), playerStateProvider.get(), writableDownloadIndexProvider.get(), mediaDownloaderFactoryProvider.get(), downloadListenerProvider.get()));
      this.downloadManagerProviderProvider = () -> downloadManagerProvider2Provider.get();
      this.downloadNotificationBuilderProvider = DoubleCheck.provider((Provider<app.notification2.DownloadNotificationBuilder>) () -> new app.notification2.DownloadNotificationBuilder(contextProvider.get(), downloadNotificationHelperProvider.get()));
      this.downloadNotificationFactoryProvider = () -> downloadNotificationBuilderProvider.get();
      this.downloadNotificationHelperProvider = () -> Preconditions.checkNotNullFromProvides(app.di.DownloadModule.INSTANCE.provideDownloadNotificationHelper(contextProvider.get()));
      this.downloadPauserProvider = DoubleCheck.provider((Provider<app.usecase.DownloadPauser>) () -> new app.usecase.DownloadPauser(downloadRepositoryProvider.get(), exoDownloadServiceControllerProvider.get()));
      this.downloadQueueTriggerProvider = DoubleCheck.provider((Provider<app.domain.repository.DownloadQueueTrigger>) () -> new app.domain.repository.DownloadQueueTrigger(schedulersProviderProvider.get(), isAppInForegroundProvider.get(), downloadConnectionSourceProvider.get(), appActionProvider.get()));
      this.downloadRemoverProvider = DoubleCheck.provider((Provider<app.usecase.DownloadRemover>) () -> new app.usecase.DownloadRemover(downloadRepositoryProvider.get(), exoDownloadServiceControllerProvider.get()));
      this.downloadRepositoryProvider = () -> downloadIndexRepositoryProvider.get();
      this.downloadRequestFactoryProvider = () -> exoDownloadRequestFactoryProvider.get();
      this.downloadServiceControllerProvider = () -> exoDownloadServiceControllerProvider.get();
      this.downloadStateTrackerProvider = DoubleCheck.provider((Provider<app.media.DownloadStateTracker>) () -> new app.media.DownloadStateTracker(playerStateProvider.get(), schedulersProviderProvider.get(), downloadNotificationFactoryProvider.get(), notificationManagerWrapperProvider.get(), valueSourceMediaDownloadInfoEventProvider.get(), downloadedMediaStoreProvider.get()));
      this.drmErrorReporterProvider = DoubleCheck.provider((Provider<drm.DrmErrorReporter>) () -> new drm.DrmErrorReporter(drmInfoProviderProvider.get(), playerStateProvider.get(), browseViewProvider.get(), hostViewProvider.get()));
      this.drmInfoProviderProvider = () -> widevineDrmInfoProviderProvider.get();
      this.drmLicenseCacheProvider = DoubleCheck.provider((Provider<app.cache.DrmLicenseCache>) () -> Preconditions.checkNotNullFromProvides(app.di.CacheModule.INSTANCE.provideDrmLicenseCache()));
      this.drmLicenseCheckProvider = DoubleCheck.provider((Provider<app.usecase.DrmLicenseCheck>) () -> new app.usecase.DrmLicenseCheck(playerStateProvider.get(), drmInfoProviderProvider.get(), hostViewProvider.get()));
      this.drmLicenseCreatorProvider = DoubleCheck.provider((Provider<app.usecase.DrmLicenseCreator>) () -> new app.usecase.DrmLicenseCreator(dashStoreProvider.get(), getDrmLicenseInteractorProvider.get()));
      this.drmLicenseLoaderProvider = DoubleCheck.provider((Provider<app.usecase.DrmLicenseLoader>) () -> new app.usecase.DrmLicenseLoader(drmLicenseCacheProvider.get(), playerStateProvider.get(), browseViewProvider.get(), factoryProvider.get(), licenseSourceProvider.get()));
      this.drmLicenseRequesterProvider = DoubleCheck.provider((Provider<app.usecase.DrmLicenseRequester>) () -> new app.usecase.DrmLicenseRequester(mainApiServiceProvider.get(), licenseTransformerFactoryProvider.get()));
      this.drmLicenseSourceProvider = DoubleCheck.provider((Provider<app.media.DrmLicenseSource>) () -> new app.media.DrmLicenseSource(offlineLicenseHelperProviderProvider.get(), drmSessionManagerFactoryProvider.get()));
      this.drmMediaCleanerProvider = DoubleCheck.provider((Provider<app.usecase.DrmMediaCleaner>) () -> new app.usecase.DrmMediaCleaner(playerStateProvider.get(), browseViewProvider.get(), appPreferencesProvider.get(), deleteAllMediaInteractorProvider.get(), mediaStoreProvider.get(), drmSessionManagerFactoryProvider.get()));
      this.drmPlayerErrorHandlerProvider = DoubleCheck.provider((Provider<com.elnetec.domain.feature.playback.DrmPlayerErrorHandler>) () -> new com.elnetec.domain.feature.playback.DrmPlayerErrorHandler(stopReasonNotifierProvider.get(), schedulersProviderProvider.get(), hostViewProvider.get(), getDrmLicenseInteractorProvider.get(), drmLicenseCacheProvider.get(), drmSessionManagerFactoryProvider.get(), playStateManagerProvider.get(), isPlayerBufferingProvider.get(), playerStateProvider.get()));
      this.drmProvisionerProvider = DoubleCheck.provider((Provider<app.usecase.DrmProvisioner>) () -> new app.usecase.DrmProvisioner(playerStateProvider.get(), screenInteractorContractProvider.get(), dialogNavigatorProvider.get()));
      this.drmSessionManagerFactoryProvider = () -> drmErrorReporterProvider.get();
      this.drmSessionManagerProviderProvider = () -> defaultDrmSessionManagerProviderProvider.get();
      this.dualCacheClearerProvider = DoubleCheck.provider((Provider<app.cache2.DualCacheClearer>) () -> new app.cache2.DualCacheClearer(apiCacheProvider.get(), imageCacheProvider.get()));
      this.durationChapterLocatorProvider = DoubleCheck.provider((Provider<app.progress.DurationChapterLocator>) () -> new app.progress.DurationChapterLocator());
      this.dynamicShortcutPublisherProvider = DoubleCheck.provider((Provider<app.shortcut.DynamicShortcutPublisher>) () -> new app.shortcut.DynamicShortcutPublisher(contextProvider.get(), schedulersProviderProvider.get(), appPreferencesProvider.get(), deeplinkCreatorProvider.get()));
      this.emailChangerImplProvider = DoubleCheck.provider((Provider<app.usecase.EmailChangerImpl>) () -> new app.usecase.EmailChangerImpl(mainApiServiceProvider.get(), auth2UserSessionProvider.get(), dialogNavigatorProvider.get()));
      this.emptyOptionalRelayProvider = () -> app.state.OptionalStateRelay.EmptyOptionalRelay.INSTANCE;
      this.encryptedCacheFactoryProvider = DoubleCheck.provider((Provider<com.google.android.exoplayer2.upstream.cache.CacheDataSource.Factory>) () -> Preconditions.checkNotNullFromProvides(new app.di.PlayerModule().provideEncryptedCacheFactory(downloadCacheProvider.get(), encryptedReadFactoryProvider.get())));
      this.encryptedReadFactoryProvider = () -> aesCipherDataSourceFactoryProvider.get();
      this.encryptedWriteFactoryProvider = () -> aesCipherDataSinkFactoryProvider.get();
      this.entryLinkProviderProvider = DoubleCheck.provider((Provider<app.content.ids.EntryLinkProvider>) () -> new app.content.ids.EntryLinkProvider(entryPointRepositoryProvider.get(), urlParamRewriterProvider.get(), auth2UserSessionProvider.get()));
      this.entryPointCacheProvider = DoubleCheck.provider((Provider<app.cache.EntryPointCache>) () -> Preconditions.checkNotNullFromProvides(app.di.CacheModule.INSTANCE.provideEntryPointCache()));
      this.entryPointRepositoryImplProvider = DoubleCheck.provider((Provider<app.repository.EntryPointRepositoryImpl>) () -> new app.repository.EntryPointRepositoryImpl(authApiServiceProvider.get(), entryPointCacheProvider.get()));
      this.entryPointRepositoryProvider = () -> entryPointRepositoryImplProvider.get();
      this.equalizerPanelProvider = () -> systemEqualizerPanelProvider.get();
      this.errorDisplayProvider = () -> errorMessageFormatterProvider.get();
      this.errorMessageFormatterProvider = DoubleCheck.provider((Provider<app.ui.feedback.ErrorMessageFormatter>) () -> new app.ui.feedback.ErrorMessageFormatter(contextProvider.get()));
      this.errorMessageProviderProvider = () -> errorMessageFormatterProvider.get();
      this.errorRelayProvider = () -> app.state.ValueRelay.ErrorRelay.INSTANCE;
      this.errorResponseInterceptorProvider = DoubleCheck.provider((Provider<app.network.interceptor.ErrorResponseInterceptor>) () -> new app.network.interceptor.ErrorResponseInterceptor(gsonProvider.get(), DoubleCheck.lazy(navigatorProvider), hostViewProvider.get()));
      this.errorStateRelayProvider = () -> app.state.ValueRelay.ErrorStateRelay.INSTANCE;
      this.errorToastInteractorProvider = DoubleCheck.provider((Provider<app.usecase.ErrorToastInteractor>) () -> new app.usecase.ErrorToastInteractor(mainApiServiceProvider.get(), hostViewProvider.get()));
      this.eventDispatcherProvider = () -> loggingEventDispatcherProvider.get();
      this.exoDownloadRequestFactoryProvider = DoubleCheck.provider((Provider<app.media.ExoDownloadRequestFactory>) () -> new app.media.ExoDownloadRequestFactory());
      this.exoDownloadServiceControllerProvider = DoubleCheck.provider((Provider<app.media.ExoDownloadServiceController>) () -> new app.media.ExoDownloadServiceController(contextProvider.get(), playerStateProvider.get(), isAppInForegroundProvider.get(), downloadRepositoryProvider.get()));
      this.exoPlayerAdapterProvider = DoubleCheck.provider((Provider<app.media3.ExoPlayerAdapter>) () -> new app.media3.ExoPlayerAdapter(mainPlayerProvider.get(), audioAttributesProviderProvider.get(), mediaSourceFactoryProvider.get(), playerExceptionMapperProvider.get()));
      this.exoPlayerControllerProvider = DoubleCheck.provider((Provider<app.media3.ExoPlayerController>) () -> new app.media3.ExoPlayerController(playerProvider.get(), httpCacheFactoryProvider.get()));
      this.expirableJsonCacheProvider = DoubleCheck.provider((Provider<app.cache.ExpirableJsonCache>) () -> Preconditions.checkNotNullFromProvides(app.di.CacheModule.INSTANCE.provideExpirableJsonCache()));
      this.extractorsFactoryProvider = () -> Preconditions.checkNotNullFromProvides(new app.di.PlayerModule().provideExtractorsFactory());
      this.facetQueryBuilderImplProvider = DoubleCheck.provider((Provider<app.api.mapper.FacetQueryBuilderImpl>) () -> new app.api.mapper.FacetQueryBuilderImpl());
      this.facetQueryBuilderProvider = () -> facetQueryBuilderImplProvider.get();
      this.factoryProvider = DoubleCheck.provider((Provider<com.google.android.exoplayer2.upstream.HttpDataSource.Factory>) () -> Preconditions.checkNotNullFromProvides(new app.di.PlayerModule().provideHttpDataSourceFactory(userAgentProvider.get())));
      this.fallback404UrlProviderProvider = () -> catalog404UrlProviderProvider.get();
      this.familyAccessInteractorProvider = DoubleCheck.provider((Provider<app.usecase.FamilyAccessInteractor>) () -> new app.usecase.FamilyAccessInteractor(flagUseCaseProvider.get(), getAssociatedDevicesUseCaseProvider.get(), mainScreenViewProvider.get()));
      this.familyActivationUrlProviderProvider = DoubleCheck.provider((Provider<app.usecase.FamilyActivationUrlProvider>) () -> new app.usecase.FamilyActivationUrlProvider(mainApiServiceProvider.get(), errorRelayProvider.get()));
      this.familyActivationUrlSourceProvider = () -> familyActivationUrlProviderProvider.get();
      this.familyDeviceLimitUseCaseProvider = DoubleCheck.provider((Provider<app.usecase.FamilyDeviceLimitUseCase>) () -> new app.usecase.FamilyDeviceLimitUseCase(appFlavorProvider.get(), appPreferencesProvider.get(), getAssociatedDevicesUseCaseProvider.get(), auth2UserSessionProvider.get()));
      this.familyFeatureActivatorProvider = DoubleCheck.provider((Provider<app.usecase.FamilyFeatureActivator>) () -> new app.usecase.FamilyFeatureActivator(flagUseCaseProvider.get(), mainScreenViewProvider.get()));
      this.favouritesPodcastCheckerProvider = DoubleCheck.provider((Provider<app.usecase.FavouritesPodcastChecker>) () -> new app.usecase.FavouritesPodcastChecker(schedulersProviderProvider.get(), favouritesRepositoryProvider.get(), appPreferencesProvider.get(), syncTaskProvider.get()));
      this.favouritesRepository2Provider = DoubleCheck.provider((Provider<app.repository.FavouritesRepository2>) () -> new app.repository.FavouritesRepository2(mainApiServiceProvider.get(), favouriteStoreProvider.get(), productStoreProvider.get(), appPreferencesProvider.get(), productsLoaderProvider.get()));
      this.favouritesRepositoryProvider = () -> favouritesRepository2Provider.get();
      this.favouritesSourceProvider = () -> favouritesPodcastCheckerProvider.get();
      this.favouriteStoreProvider = DoubleCheck.provider((Provider<app.cache.FavouriteStore>) () -> Preconditions.checkNotNullFromProvides(app.di.CacheModule.INSTANCE.provideFavouriteStore()));
      this.favouriteToggleInteractorProvider = DoubleCheck.provider((Provider<app.usecase.FavouriteToggleInteractor>) () -> new app.usecase.FavouriteToggleInteractor(schedulersProviderProvider.get(), appPreferencesProvider.get(), reviewCacheProvider.get(), browseViewProvider.get(), appFlavorProvider.get(), auth2UserSessionProvider.get(), navigatorProvider.get(), hostViewProvider.get(), favouriteStoreProvider.get(), productsLoaderProvider.get(), valueSourceProductAndFavProvider.get(), deeplinkCreatorProvider.get(), syncTaskProvider.get()));
      this.featureRepositoryProvider = DoubleCheck.provider((Provider<app.usecase.FeatureRepository>) () -> new app.usecase.FeatureRepository(mainApiServiceProvider.get()));
      this.fileLogTreeProvider = DoubleCheck.provider((Provider<diagnostics.FileLogTree>) () -> new diagnostics.FileLogTree(auth2UserSessionProvider.get(), logCollectorProvider.get()));
      this.firebaseAnalyticsProvider = DoubleCheck.provider((Provider<com.google.firebase.analytics.FirebaseAnalytics>) () -> Preconditions.checkNotNullFromProvides(app.di.FirebaseModule.INSTANCE.provideFirebaseAnalytics(contextProvider.get())));
      this.firebaseAnalyticsTrackerProvider = DoubleCheck.provider((Provider<app.analytics.FirebaseAnalyticsTracker>) () -> new app.analytics.FirebaseAnalyticsTracker(firebaseAnalyticsProvider.get()));
      this.firebaseCrashlyticsProvider = DoubleCheck.provider((Provider<com.google.firebase.crashlytics.FirebaseCrashlytics>) () -> Preconditions.checkNotNullFromProvides(app.di.FirebaseModule.INSTANCE.getFirebaseCrashlytics()));
      this.firebaseInstallationsProvider = DoubleCheck.provider((Provider<com.google.firebase.installations.FirebaseInstallations>) () -> Preconditions.checkNotNullFromProvides(app.di.FirebaseModule.INSTANCE.getFirebaseInstallations()));
      this.firebaseSettingsProvider = () -> remoteFirebaseSettingsProvider.get();
      this.firebaseStorageProvider = DoubleCheck.provider((Provider<com.google.firebase.storage.FirebaseStorage>) () -> Preconditions.checkNotNullFromProvides(app.di.FirebaseModule.INSTANCE.getFirebaseStorage()));
      this.firebaseTokenApiProvider = () -> firebaseTokenManagerProvider.get();
      this.firebaseTokenManagerProvider = DoubleCheck.provider((Provider<com.elnetec.domain.feature.firebase.FirebaseTokenManager>) () -> new com.elnetec.domain.feature.firebase.FirebaseTokenManager(schedulersProviderProvider.get(), playerStateProvider.get(), auth2UserSessionProvider.get(), mainApiServiceProvider.get()));
      this.firebaseUserTrackerProvider = DoubleCheck.provider((Provider<app.domain.repository.FirebaseUserTracker>) () -> new app.domain.repository.FirebaseUserTracker(browseViewProvider.get(), firebaseSettingsProvider.get(), appPreferencesProvider.get(), auth2UserSessionProvider.get()));
      this.flagUseCaseProvider = () -> familyDeviceLimitUseCaseProvider.get();
      this.fullCacheFactoryProvider = DoubleCheck.provider((Provider<com.google.android.exoplayer2.upstream.cache.CacheDataSource.Factory>) () -> Preconditions.checkNotNullFromProvides(new app.di.PlayerModule().provideFullCacheFactory(downloadCacheProvider.get(), ResolvingDataSourceFactoryProvider.get(), priorityTaskManagerProvider.get(), encryptedReadFactoryProvider.get(), encryptedWriteFactoryProvider.get())));
      this.georestrictedAudiobookHandlerProvider = DoubleCheck.provider((Provider<app.usecase.GeorestrictedAudiobookHandler>) () -> new app.usecase.GeorestrictedAudiobookHandler(appPreferencesProvider.get(), dialogNavigatorProvider.get(), otherParamsInteractorProvider.get(), mediaStoreProvider.get()));
      this.georestrictionTransformerFactoryProvider = () -> georestrictionTransformerProvider.get();
      this.georestrictionTransformerProvider = DoubleCheck.provider((Provider<app.audiobook.errors.GeorestrictionTransformer>) () -> new app.audiobook.errors.GeorestrictionTransformer(schedulersProviderProvider.get(), DoubleCheck.lazy(audiobookUseCaseProvider)));
      this.getAssociatedDevicesUseCaseProvider = () -> associatedDevicesProviderProvider.get();
      this.getAudiobookLicenseInfoInteractorProvider = () -> audiobookLicenseProviderProvider.get();
      this.getBooleanUseCaseProvider = () -> kidsModeStatusProviderProvider.get();
      this.getCalvoLioProvider = () -> calvoLioLoaderProvider.get();
      this.getCategoriesInteractorProvider = () -> categoriesProviderProvider.get();
      this.getDownloadUseCaseProvider = () -> registerRepositoryProvider.get();
      this.getDrmLicenseInteractorProvider = () -> drmLicenseLoaderProvider.get();
      this.getHomeInteractorProvider = () -> homeInteractorProvider.get();
      this.getInboxPageInteractorProvider = DoubleCheck.provider((Provider<app.usecase.GetInboxPageInteractor>) () -> new app.usecase.GetInboxPageInteractor(inboxPageSourceProvider.get(), contentIdSourceProvider.get(), appPreferencesProvider.get()));
      this.getInboxPageUseCaseProvider = () -> errorToastInteractorProvider.get();
      this.getLanriNixEnabledInteractorProvider = DoubleCheck.provider((Provider<app.usecase.GetLanriNixEnabledInteractor>) () -> new app.usecase.GetLanriNixEnabledInteractor(appFlavorProvider.get(), appPreferencesProvider.get(), booleanSourceProvider.get()));
      this.getPackUseCaseProvider = () -> userDataCleanerProvider.get();
      this.getProductsPageUseCaseProvider = () -> userChangeDialogHandlerProvider.get();
      this.getSubscriptionUseCaseProvider = () -> audiobookDownloadInfoSourceProvider.get();
      this.getUsedMediaContainerInteractorProvider = () -> deleteAudiobookInteractorProvider.get();
      this.getUserInteractorProvider = DoubleCheck.provider((Provider<app.usecase.GetUserInteractor>) () -> new app.usecase.GetUserInteractor(userSourceProvider.get()));
      this.googleApiAvailabilityProvider = DoubleCheck.provider((Provider<com.google.android.gms.common.GoogleApiAvailability>) () -> Preconditions.checkNotNullFromProvides(app.di.FirebaseModule.INSTANCE.getGoogleApiAvailability()));
      this.googlePlayAvailabilityProvider = DoubleCheck.provider((Provider<billing.subscription.GooglePlayAvailability>) () -> new billing.subscription.GooglePlayAvailability(contextProvider.get(), googleApiAvailabilityProvider.get()));
      this.googlePlaySubscriptionSyncProvider = DoubleCheck.provider((Provider<app.usecase.GooglePlaySubscriptionSync>) () -> new app.usecase.GooglePlaySubscriptionSync(schedulersProviderProvider.get(), activationMethodsFetcherProvider.get(), refreshUserDataInteractorProvider.get(), errorStateRelayProvider.get(), appPreferencesProvider.get(), auth2UserSessionProvider.get(), hostViewProvider.get(), mainApiServiceProvider.get(), billingWrapperProvider.get()));
      this.googleServicesAvailabilityProviderProvider = () -> googlePlayAvailabilityProvider.get();
      this.gsonProvider = DoubleCheck.provider((Provider<com.google.gson.Gson>) () -> Preconditions.checkNotNullFromProvides(app.di.NetworkModule.instance.provideGson()));
      this.highEndDeviceCheckerProvider = DoubleCheck.provider((Provider<app.device.HighEndDeviceChecker>) () -> new app.device.HighEndDeviceChecker(activityManagerProvider.get()));
      this.highEndDeviceCheckProvider = () -> highEndDeviceCheckerProvider.get();
      this.homeInteractorProvider = DoubleCheck.provider((Provider<app.usecase.HomeInteractor>) () -> new app.usecase.HomeInteractor(homeRepository2Provider.get()));
      this.homeRepository2Provider = () -> homeRepositoryProvider.get();
      this.homeRepositoryProvider = DoubleCheck.provider((Provider<app.repository.HomeRepository>) () -> new app.repository.HomeRepository(mainApiServiceProvider.get(), homeStoreProvider.get()));
      this.homeStoreProvider = DoubleCheck.provider((Provider<app.cache.HomeStore>) () -> Preconditions.checkNotNullFromProvides(app.di.CacheModule.INSTANCE.provideHomeStore()));
      this.homeTypeProviderProvider = DoubleCheck.provider((Provider<app.usecase.HomeTypeProvider>) () -> new app.usecase.HomeTypeProvider(appFlavorProvider.get()));
      this.hostPresenterProvider = () -> weakHostPresenterProvider.get();
      this.hostViewProvider = () -> dialogNavigatorProvider.get();
      this.htmlAgreementTextProviderProvider = DoubleCheck.provider((Provider<app.legal.HtmlAgreementTextProvider>) () -> new app.legal.HtmlAgreementTextProvider(contextProvider.get(), regulationsLinksProviderProvider.get()));
      this.httpCacheFactoryProvider = DoubleCheck.provider((Provider<com.google.android.exoplayer2.upstream.cache.CacheDataSource.Factory>) () -> Preconditions.checkNotNullFromProvides(new app.di.PlayerModule().provideHttpCacheFactory(cacheFromFilesDirProvider.get(), factoryProvider.get())));
      this.httpCacheProvider = DoubleCheck.provider((Provider<app.http.HttpCache>) () -> new app.http.HttpCache(apiCacheProvider.get()));
      this.imageCacheProvider = DoubleCheck.provider((Provider<okhttp3.Cache>) () -> Preconditions.checkNotNullFromProvides(app.di.NetworkModule.instance.provideImageCache(contextProvider.get())));
      this.imageHttpClientProvider = DoubleCheck.provider((Provider<okhttp3.OkHttpClient>) () -> Preconditions.checkNotNullFromProvides(app.di.NetworkModule.instance.provideImageHttpClient(userAgentInterceptorProvider.get(), respectCacheControlInterceptorProvider.get(), contentLengthInterceptorProvider.get(), imageCacheProvider.get(), listInterceptorAndLevelProvider.get())));
      this.imageLoaderImplProvider = DoubleCheck.provider((Provider<app.image.ImageLoaderImpl>) () -> new app.image.ImageLoaderImpl(contextProvider.get(), requestManagerProvider.get(), schedulersProviderProvider.get(), squareBlurTransformationProvider.get(), defaultBlurTransformationProvider.get(), imageCacheProvider.get()));
      this.imageLoaderProvider = () -> imageLoaderImplProvider.get();
      this.inactivityTimerImplProvider = DoubleCheck.provider((Provider<app.auth2.InactivityTimerImpl>) () -> new app.auth2.InactivityTimerImpl(schedulersProviderProvider.get(), autoSnoozeCheckerProvider.get()));
      this.inactivityTimerProvider = () -> inactivityTimerImplProvider.get();
      this.inAppUpdateCheckerProvider = DoubleCheck.provider((Provider<app.usecase.InAppUpdateChecker>) () -> new app.usecase.InAppUpdateChecker(appUpdaterProvider.get()));
      this.inboxNotificationFeatureProvider = DoubleCheck.provider((Provider<app.domain.repository.InboxNotificationFeature>) () -> new app.domain.repository.InboxNotificationFeature(contextProvider.get(), schedulersProviderProvider.get(), appPreferencesProvider.get(), appFlavorProvider.get()));
      this.inboxPageQueryProvider = () -> getInboxPageInteractorProvider.get();
      this.inboxPageRepositoryProvider = DoubleCheck.provider((Provider<app.repository.InboxPageRepository>) () -> new app.repository.InboxPageRepository(mainApiServiceProvider.get(), inboxPageStoreProvider.get()));
      this.inboxPageSourceProvider = () -> inboxPageRepositoryProvider.get();
      this.inboxPageStoreProvider = DoubleCheck.provider((Provider<app.cache.InboxPageStore>) () -> Preconditions.checkNotNullFromProvides(app.di.CacheModule.INSTANCE.provideInboxPageStore()));
      this.inboxQueryProvider = () -> playerStopInteractorProvider.get();
      this.initialCardPolicyProvider = () -> cachedInitialCardPolicyProvider.get();
      this.inputValidatorProvider = () -> authInputValidatorProvider.get();
      this.instaStorySharerImplProvider = DoubleCheck.provider((Provider<instagram.share.InstaStorySharerImpl>) () -> new instagram.share.InstaStorySharerImpl(contextProvider.get(), packageCheckerProvider.get(), hostPresenterProvider.get()));
      this.instaStorySharerProvider = () -> instaStorySharerImplProvider.get();
      this.integerRelayProvider = () -> app.state.ValueRelay.IntegerRelay.INSTANCE;
      this.integerStateRelayProvider = () -> app.state.StateRelay.IntegerStateRelay.INSTANCE;
      this.ioSchedulerProvider = () -> Preconditions.checkNotNullFromProvides(app.di.RxSchedulersModule.INSTANCE.getIoScheduler());
      this.isAppInForegroundProvider = () -> app.state.StateRelay.BooleanStateRelay.INSTANCE;
      this.isDrmControlledByUserSettingEnabledProvider = DoubleCheck.provider((Provider<app.usecase.IsDrmControlledByUserSettingEnabled>) () -> new app.usecase.IsDrmControlledByUserSettingEnabled(booleanSourceProvider.get()));
      this.isFeatureEnabledQueryProvider = () -> isProductNotSampleInteractorProvider.get();
      this.isFeatureEnabledUseCaseProvider = () -> isDrmControlledByUserSettingEnabledProvider.get();
      this.isPlayerBufferingProvider = () -> app.state.StateRelay.FlagStateRelay.INSTANCE;
      this.isProductNotSampleInteractorProvider = DoubleCheck.provider((Provider<app.usecase.IsProductNotSampleInteractor>) () -> new app.usecase.IsProductNotSampleInteractor(productsLoaderProvider.get(), getAudiobookLicenseInfoInteractorProvider.get()));
      this.kidDeviceRemoverProvider = DoubleCheck.provider((Provider<app.usecase.KidDeviceRemover>) () -> new app.usecase.KidDeviceRemover(mainApiServiceProvider.get(), hostViewProvider.get(), stringRelayFProvider.get()));
      this.kidsCodeInteractorProvider = () -> playbackTimeSyncProvider.get();
      this.kidsCodeRepositoryProvider = DoubleCheck.provider((Provider<app.usecase.KidsCodeRepository>) () -> new app.usecase.KidsCodeRepository(mainApiServiceProvider.get(), errorRelayProvider.get()));
      this.kidsCodeStoreProvider = () -> kidsCodeRepositoryProvider.get();
      this.kidsDeviceRemovedUseCaseProvider = DoubleCheck.provider((Provider<app.usecase.KidsDeviceRemovedUseCase>) () -> new app.usecase.KidsDeviceRemovedUseCase(mainApiServiceProvider.get(), dialogNavigatorProvider.get(), stringRelayFProvider.get()));
      this.kidsFeatureCheckProvider = DoubleCheck.provider((Provider<app.usecase.KidsFeatureCheck>) () -> new app.usecase.KidsFeatureCheck(getBooleanUseCaseProvider.get(), mainScreenViewProvider.get()));
      this.kidsFeatureRouterProvider = DoubleCheck.provider((Provider<app.usecase.KidsFeatureRouter>) () -> new app.usecase.KidsFeatureRouter(getBooleanUseCaseProvider.get(), auth2UserSessionProvider.get(), navigatorProvider.get(), deeplinkCreatorProvider.get(), getAssociatedDevicesUseCaseProvider.get(), dialogNavigatorProvider.get(), mainScreenViewProvider.get()));
      this.kidsModeStatusProviderProvider = DoubleCheck.provider((Provider<app.usecase.KidsModeStatusProvider>) () -> new app.usecase.KidsModeStatusProvider(appFlavorProvider.get(), appPreferencesProvider.get(), getAssociatedDevicesUseCaseProvider.get(), auth2UserSessionProvider.get()));
      this.langsRepositoryProvider = () -> mediaDownloadInfoRepositoryProvider.get();
      this.licenseGainedHandlerProvider = DoubleCheck.provider((Provider<app.usecase.LicenseGainedHandler>) () -> new app.usecase.LicenseGainedHandler(appPreferencesProvider.get(), auth2UserSessionProvider.get(), deeplinkCreatorProvider.get(), deeplinkNavigatorProvider.get(), dialogNavigatorProvider.get(), navigatorProvider.get(), agreementTextProviderProvider.get()));
      this.licenseSourceProvider = () -> drmLicenseSourceProvider.get();
      this.licenseTransformerFactoryProvider = () -> licenseTransformerProvider.get();
      this.licenseTransformerProvider = DoubleCheck.provider((Provider<app.audiobook.errors.LicenseTransformer>) () -> new app.audiobook.errors.LicenseTransformer(hostViewProvider.get(), drmSessionManagerFactoryProvider.get()));
      this.listInterceptorAndLevelProvider = () -> Preconditions.checkNotNullFromProvides(app.di.CollectionModule.INSTANCE.provideEmptyList());
      this.localPlayerProvider = () -> castPlayerProvider.get();
      this.playbackControllerProvider = DoubleCheck.provider((Provider<app.autoplay.PlaybackController>) () -> new app.autoplay.PlaybackController(schedulersProviderProvider.get(), optionalStateSourcePlaylistProvider.get(), catalogQueryProvider.get(), playbackPlayerProvider.get(), playerPresetProvider.get(), playStateManagerProvider.get(), equalizerPanelProvider.get(), loudnessControllerProvider.get(), resumePositionProviderProvider.get(), playerErrorHandlerProvider.get(), valueSourceMediaDownloadInfoEventProvider.get(), isPlayerBufferingProvider.get(), playbackPlaybackTimeTrackerProvider.get(), wakeLockManagerProvider.get(), playlistCompletedProvider.get()));
      this.logCollectorProvider = DoubleCheck.provider((Provider<diagnostics.LogCollector>) () -> new diagnostics.LogCollector(auth2UserSessionProvider.get(), storageManagerProvider.get(), cacheDirectoriesProvider.get()));
      this.loggingEventDispatcherProvider = DoubleCheck.provider((Provider<drm.LoggingEventDispatcher>) () -> new drm.LoggingEventDispatcher());
      this.loggingInterceptorProvider = DoubleCheck.provider((Provider<app.network.interceptor.LoggingInterceptor>) () -> new app.network.interceptor.LoggingInterceptor(redactingTrafficLoggerProvider.get(), firebaseSettingsProvider.get()));
      this.loginHandlerProvider = DoubleCheck.provider((Provider<app.usecase.LoginHandler>) () -> new app.usecase.LoginHandler(auth2UserSessionProvider.get(), getPackUseCaseProvider.get(), loginInteractorProvider.get(), dialogNavigatorProvider.get(), appVariantCheckerProvider.get(), optionalStateSourceStringProvider.get(), navigatorProvider.get()));
      this.loginInteractorProvider = () -> userSessionInteractorProvider.get();
      this.logUploadContractProvider = () -> userLogUploaderProvider.get();
      this.loudnessControllerProvider = () -> loudnessEnhancerControllerProvider.get();
      this.loudnessEnhancerControllerProvider = DoubleCheck.provider((Provider<app.audio.LoudnessEnhancerController>) () -> new app.audio.LoudnessEnhancerController());
      this.mainApiClientProvider = DoubleCheck.provider((Provider<app.api.MainApiClient>) () -> Preconditions.checkNotNullFromProvides(app.di.NetworkModule.instance.provideMainApi(retrofitProvider.get())));
      this.mainApiServiceProvider = () -> contentRepositoryProvider.get();
      this.mainPlayerProvider = () -> Preconditions.checkNotNullFromProvides(new app.di.PlayerModule().provideMainPlayer(contextProvider.get(), playerStateProvider.get(), audioAttributesProviderProvider.get()));
      this.mainScreenViewImplProvider = DoubleCheck.provider((Provider<app.dialogs.MainScreenViewImpl>) () -> new app.dialogs.MainScreenViewImpl(hostPresenterProvider.get(), appFlavorProvider.get()));
      this.mainScreenViewProvider = () -> mainScreenViewImplProvider.get();
      this.mainThreadSchedulerProvider = () -> Preconditions.checkNotNullFromProvides(app.di.RxSchedulersModule.INSTANCE.getMainThreadScheduler());
      this.marketingConsentUpdaterProvider = DoubleCheck.provider((Provider<app.usecase.MarketingConsentUpdater>) () -> new app.usecase.MarketingConsentUpdater(mainApiServiceProvider.get(), auth2UserSessionProvider.get(), hostViewProvider.get()));
      this.mediaActionUseCaseProvider = () -> clearRecentSearchesUseCaseProvider.get();
      this.mediaCommandUseCaseProvider = () -> playProgressSyncUseCaseProvider.get();
      this.mediaContainerCacheProvider = () -> mediaContainerRepositoryProvider.get();
      this.mediaContainerDownloadedProvider = () -> app.state.ValueRelay.StringRelayG.INSTANCE;
      this.mediaContainerRepositoryProvider = DoubleCheck.provider((Provider<app.usecase.MediaContainerRepository>) () -> new app.usecase.MediaContainerRepository(downloadedMediaStoreProvider.get(), mediaStoreProvider.get(), mediaQueryProvider.get(), playerStateProvider.get()));
      this.mediaDataSpecResolverProvider = DoubleCheck.provider((Provider<app.media.MediaDataSpecResolver>) () -> new app.media.MediaDataSpecResolver(playbackResolverProvider.get()));
      this.mediaDownloaderFactoryProvider = () -> downloaderFactory2Provider.get();
      this.mediaDownloadInfoRelayProvider = () -> app.state.ValueRelay.MediaDownloadInfoRelay.INSTANCE;
      this.mediaDownloadInfoRepositoryProvider = DoubleCheck.provider((Provider<app.usecase.MediaDownloadInfoRepository>) () -> new app.usecase.MediaDownloadInfoRepository(schedulersProviderProvider.get(), mediaContainerCacheProvider.get(), downloadRepositoryProvider.get(), downloadedMediaStoreProvider.get(), downloadManagerProvider.get(), cacheDirectoriesProvider.get(), valueSourceMediaDownloadInfoEventProvider.get()));
      this.mediaDownloadRemoverProvider = DoubleCheck.provider((Provider<app.usecase.MediaDownloadRemover>) () -> new app.usecase.MediaDownloadRemover(downloadServiceControllerProvider.get(), storageManagerProvider.get(), downloadedMediaStoreProvider.get(), valueSourceMediaDownloadInfoEventProvider.get()));
      this.mediaDrmCallbackProviderProvider = () -> defaultMediaDrmCallbackProviderProvider.get();
      this.mediaInfoCacheProvider = () -> homeTypeProviderProvider.get();
      this.mediaInfoProviderProvider = () -> chargingStateMonitorProvider.get();
      this.mediaInfosCacheProvider = DoubleCheck.provider((Provider<app.mediainfo.MediaInfosCache>) () -> new app.mediainfo.MediaInfosCache(schedulersProviderProvider.get(), playRequestUseCaseProvider.get(), mediaContainerDownloadedProvider.get()));
      this.mediaInfosProviderProvider = () -> mediaInfosCacheProvider.get();
      this.mediaLookupProvider = DoubleCheck.provider((Provider<app.usecase.MediaLookup>) () -> new app.usecase.MediaLookup(mediaSource2Provider.get()));
      this.mediaOutdateControllerProvider = () -> mediaOutdateManagerProvider.get();
      this.mediaOutdateManagerProvider = DoubleCheck.provider((Provider<app.media2.MediaOutdateManager>) () -> new app.media2.MediaOutdateManager(schedulersProviderProvider.get(), playlistUpdaterProvider.get(), audiobookProgressUseCaseProvider.get(), audiobookQueryProvider.get(), hostViewProvider.get(), playerControlsProvider.get(), optionalStateSourcePlaylistProvider.get(), playbackUseCaseProvider.get(), outdatedNotificationFactoryProvider.get(), notificationManagerWrapperProvider.get()));
      this.mediaPlaybackControlsProvider = DoubleCheck.provider((Provider<com.elnetec.domain.feature.playback.MediaPlaybackControls>) () -> new com.elnetec.domain.feature.playback.MediaPlaybackControls(contextProvider.get()));
      this.mediaPlayerProvider = DoubleCheck.provider((Provider<android.media.MediaPlayer>) () -> Preconditions.checkNotNullFromProvides(new app.di.PlayerModule().provideNotificationPlayer(contextProvider.get())));
      this.mediaQueryProvider = () -> mediaLookupProvider.get();
      this.mediaRepositoryProvider = DoubleCheck.provider((Provider<app.repository.MediaRepository>) () -> new app.repository.MediaRepository(mainApiServiceProvider.get(), mediaStoreProvider.get(), audioFilesStoreProvider.get(), dashStoreProvider.get(), stringRelayGProvider.get(), georestrictionTransformerFactoryProvider.get()));
      this.mediaRequestHandlerProvider = () -> audiobookShareActionHandlerProvider.get();
      this.mediaSearchParserProvider = DoubleCheck.provider((Provider<app.mediasearch.MediaSearchParser>) () -> new app.mediasearch.MediaSearchParser());
      this.mediaSessionControllerProvider = DoubleCheck.provider((Provider<com.elnetec.domain.feature.playback.MediaSessionController>) () -> new com.elnetec.domain.feature.playback.MediaSessionController(contextProvider.get(), imageLoaderProvider.get(), playStateManagerProvider.get(), playerPresetProvider.get(), analyticsTrackerProvider.get()));
      this.mediaSessionPlaybackReporterProvider = () -> playbackTimeTrackerProvider.get();
      this.mediaSource2Provider = () -> mediaRepositoryProvider.get();
      this.mediaSourceFactoryImplProvider = DoubleCheck.provider((Provider<app.media3.MediaSourceFactoryImpl>) () -> new app.media3.MediaSourceFactoryImpl(extractorsFactoryProvider.get(), factoryProvider.get(), playerStateProvider.get(), firebaseSettingsProvider.get(), cacheFactoryWithResolverProvider.get(), fullCacheFactoryProvider.get(), aesKeyProviderProvider.get(), drmSessionManagerProviderProvider.get()));
      this.mediaSourceFactoryProvider = () -> mediaSourceFactoryImplProvider.get();
      this.mediaStateRepositoryProvider = DoubleCheck.provider((Provider<app.usecase.MediaStateRepository>) () -> new app.usecase.MediaStateRepository(langsRepositoryProvider.get(), mediaContainerCacheProvider.get(), mediaQueryProvider.get(), playProgressCacheProvider.get(), chapterLocatorProvider.get()));
      this.mediaStoreProvider = DoubleCheck.provider((Provider<app.cache.MediaStore>) () -> Preconditions.checkNotNullFromProvides(app.di.CacheModule.INSTANCE.provideMediaStore()));
      this.mediaUriReducerProvider = DoubleCheck.provider((Provider<app.media2.MediaUriReducer>) () -> new app.media2.MediaUriReducer());
      this.mediaUrlResolverProvider = DoubleCheck.provider((Provider<app.media.MediaUrlResolver>) () -> new app.media.MediaUrlResolver(playerSettingsRepositoryProvider.get(), getDrmLicenseInteractorProvider.get(), audioFileStoreProvider.get(), dashStoreProvider.get()));
      this.migration23Provider = DoubleCheck.provider((Provider<app.migration.Migration23>) () -> new app.migration.Migration23(playerStateProvider.get()));
      this.migrationListProvider = DoubleCheck.provider((Provider<app.migration.MigrationList>) () -> new app.migration.MigrationList(migration23Provider.get()));
      this.migrationProviderProvider = () -> migrationListProvider.get();
      this.moduleFeatureProvider = () -> firebaseUserTrackerProvider.get();
      this.navigatorImplProvider = DoubleCheck.provider((Provider<app.dialogs.NavigatorImpl>) () -> new app.dialogs.NavigatorImpl(schedulersProviderProvider.get(), hostPresenterProvider.get(), DoubleCheck.lazy(getPackUseCaseProvider)));
      this.navigatorProvider = () -> navigatorImplProvider.get();
      this.networkDiagnosticInteractorProvider = DoubleCheck.provider((Provider<app.usecase.NetworkDiagnosticInteractor>) () -> new app.usecase.NetworkDiagnosticInteractor(contextProvider.get(), networkTestProvider.get(), gsonProvider.get(), activationMethodsSourceProvider.get(), stateSourceIntProvider.get()));
      this.networkDiagnosticQueryProvider = () -> drmLicenseRequesterProvider.get();
      this.networkFileTesterProvider = DoubleCheck.provider((Provider<diagnostics.NetworkFileTester>) () -> new diagnostics.NetworkFileTester(mainApiServiceProvider.get(), cacheDirectoriesProvider.get(), apiUrlProvider.get()));
      this.networkStateProviderProvider = () -> connectionStateMonitorProvider.get();
      this.networkTestProvider = () -> networkFileTesterProvider.get();
      this.newConversionDataReceivedProvider = () -> app.state.ValueRelay.PlayerEventRelay.INSTANCE;
      this.notificationFeatureProvider = () -> inboxNotificationFeatureProvider.get();
      this.notificationManagerProvider = () -> Preconditions.checkNotNullFromProvides(app.di.SystemServicesModule.INSTANCE.getNotificationManager(contextProvider.get()));
      this.notificationManagerWrapperProvider = () -> androidNotificationManagerWrapperProvider.get();
      this.noWifiDownloadHandlingProvider = () -> noWifiPauseManagerProvider.get();
      this.noWifiPauseManagerProvider = DoubleCheck.provider((Provider<app.domain.repository.NoWifiPauseManager>) () -> new app.domain.repository.NoWifiPauseManager(schedulersProviderProvider.get(), downloadConnectionSourceProvider.get(), playbackControlsProvider.get()));
      this.offlineAccessProvider = () -> defaultOfflineAccessProvider.get();
      this.offlineLicenseHelperProviderProvider = () -> defaultOfflineLicenseHelperProviderProvider.get();
      this.offlineModeInterceptorProvider = DoubleCheck.provider((Provider<app.network.interceptor.OfflineModeInterceptor>) () -> new app.network.interceptor.OfflineModeInterceptor(downloadConnectionSourceProvider.get()));
      this.offlineModeToggleInteractorProvider = DoubleCheck.provider((Provider<app.usecase.OfflineModeToggleInteractor>) () -> new app.usecase.OfflineModeToggleInteractor(productCacheProvider.get(), downloadRepositoryProvider.get(), playerStateProvider.get(), browseViewProvider.get(), appPreferencesProvider.get(), playbackPlayerProvider.get(), playbackControlsProvider.get(), hostViewProvider.get()));
      this.optionalFloatRelayProvider = () -> app.state.OptionalStateRelay.OptionalFloatRelay.INSTANCE;
      this.optionalSerializerProvider = DoubleCheck.provider((Provider<serialization.OptionalSerializer>) () -> new serialization.OptionalSerializer());
      this.optionalStateSourceFloatProvider = () -> optionalFloatRelayProvider.get();
      this.optionalStateSourcePlaylistProvider = () -> emptyOptionalRelayProvider.get();
      this.optionalStateSourceStringProvider = () -> optionalStringRelayProvider.get();
      this.optionalStringRelayProvider = () -> app.state.OptionalStateRelay.OptionalStringRelay.INSTANCE;
      this.orphanedDownloadsCleanerProvider = DoubleCheck.provider((Provider<app.usecase.OrphanedDownloadsCleaner>) () -> new app.usecase.OrphanedDownloadsCleaner(downloadRepositoryProvider.get(), downloadedMediaStoreProvider.get(), otherParamsInteractorProvider.get()));
      this.otherParamsInteractorProvider = () -> audiobookMediaRemoverProvider.get();
      this.outdatedNotificationBuilderProvider = DoubleCheck.provider((Provider<app.notification2.OutdatedNotificationBuilder>) () -> new app.notification2.OutdatedNotificationBuilder(contextProvider.get(), notificationManagerWrapperProvider.get(), imageLoaderProvider.get()));
      this.outdatedNotificationFactoryProvider = () -> outdatedNotificationBuilderProvider.get();
      this.packageBasedAppVariantsProvider = DoubleCheck.provider((Provider<diagnostics.PackageBasedAppVariants>) () -> new diagnostics.PackageBasedAppVariants(packageCheckerProvider.get()));
      this.packageCheckerProvider = () -> packageManagerCheckerProvider.get();
      this.packageManagerCheckerProvider = DoubleCheck.provider((Provider<app.platform.PackageManagerChecker>) () -> new app.platform.PackageManagerChecker(packageManagerProvider.get()));
      this.packageManagerProvider = () -> Preconditions.checkNotNullFromProvides(app.di.SystemServicesModule.INSTANCE.getPackageManager(contextProvider.get()));
      this.packInteractorProvider = DoubleCheck.provider((Provider<app.usecase.PackInteractor>) () -> new app.usecase.PackInteractor(packSourceProvider.get()));
      this.packRepositoryImplProvider = DoubleCheck.provider((Provider<app.repository.PackRepositoryImpl>) () -> new app.repository.PackRepositoryImpl(mainApiServiceProvider.get(), packStoreProvider.get()));
      this.packSourceProvider = () -> packRepositoryImplProvider.get();
      this.packStoreProvider = DoubleCheck.provider((Provider<app.cache.PackStore>) () -> Preconditions.checkNotNullFromProvides(app.di.CacheModule.INSTANCE.providePackStore()));
      this.paramsInteractorProvider = () -> queueDownloadMediaActionProvider.get();
      this.passwordChangerProvider = DoubleCheck.provider((Provider<app.usecase.PasswordChanger>) () -> new app.usecase.PasswordChanger(mainApiServiceProvider.get()));
      this.passwordResetApiProvider = DoubleCheck.provider((Provider<app.usecase.PasswordResetApi>) () -> new app.usecase.PasswordResetApi(mainApiServiceProvider.get()));
      this.pauseDownloadAudiobooksMediaInteractorProvider = () -> downloadPauserProvider.get();
      this.paymentDeeplinkHandlerProvider = DoubleCheck.provider((Provider<app.usecase.PaymentDeeplinkHandler>) () -> new app.usecase.PaymentDeeplinkHandler(activationMethodsFetcherProvider.get(), DoubleCheck.lazy(deeplinkNavigatorProvider), hostViewProvider.get()));
      this.performanceDetectorProvider = DoubleCheck.provider((Provider<device.PerformanceDetector>) () -> new device.PerformanceDetector(contextProvider.get()));
      this.performNetworkDiagnosticInteractorProvider = () -> networkDiagnosticInteractorProvider.get();
      this.permissionRequesterProvider = () -> postNotificationsPermissionProvider.get();
      this.planRepositoryProvider = () -> activationMethodsHandlerProvider.get();
      this.playbackContractProvider = () -> downloadQueueTriggerProvider.get();
      this.playbackControlsProvider = () -> mediaPlaybackControlsProvider.get();
      this.playbackEjectHandlerProvider = DoubleCheck.provider((Provider<app.usecase.PlaybackEjectHandler>) () -> new app.usecase.PlaybackEjectHandler(downloadServiceControllerProvider.get(), hostViewProvider.get(), playerStateProvider.get(), playbackControlsProvider.get()));
      this.playbackEventUseCaseProvider = () -> drmMediaCleanerProvider.get();
      this.playbackMediaSessionCallbackProvider = DoubleCheck.provider((Provider<com.elnetec.domain.feature.playback.PlaybackMediaSessionCallback>) () -> new com.elnetec.domain.feature.playback.PlaybackMediaSessionCallback(schedulersProviderProvider.get(), optionalStateSourcePlaylistProvider.get(), browseViewProvider.get(), playerStateProvider.get(), analyticsTrackerProvider.get(), playerControlsProvider.get(), mediaSearchParserProvider.get(), voiceSearchHandlerProvider.get(), deviceSyncUseCaseProvider.get(), browserMediaIdJsonMapperProvider.get()));
      this.playbackNotificationBuilder2Provider = DoubleCheck.provider((Provider<app.notification2.PlaybackNotificationBuilder2>) () -> new app.notification2.PlaybackNotificationBuilder2(contextProvider.get(), notificationManagerWrapperProvider.get(), imageLoaderProvider.get()));
      this.playbackNotificationBuilderProvider = DoubleCheck.provider((Provider<app.notification2.PlaybackNotificationBuilder>) () -> new app.notification2.PlaybackNotificationBuilder(contextProvider.get(), playStateManagerProvider.get(), notificationManagerWrapperProvider.get(), imageLoaderProvider.get()));
      this.playbackNotificationFactoryProvider = () -> playbackNotificationBuilderProvider.get();
      this.playbackPlaybackTimeTrackerProvider = () -> playbackTimeTrackerProvider.get();
      this.playbackPlayerProvider = () -> exoPlayerAdapterProvider.get();
      this.playbackPollerProvider = DoubleCheck.provider((Provider<app.domain.repository.PlaybackPoller>) () -> new app.domain.repository.PlaybackPoller(schedulersProviderProvider.get(), mainApiServiceProvider.get(), appConfigSource2Provider.get(), inboxQueryProvider.get(), completableSchedulerProvider.get(), playStateManagerProvider.get(), optionalStateSourcePlaylistProvider.get()));
      this.playbackRecommendationsProvider = () -> recommendationAutoPlayProvider.get();
      this.playbackRequestHandlerProvider = () -> deeplinkRatingHandlerProvider.get();
      this.playbackRepositoryProvider = () -> orphanedDownloadsCleanerProvider.get();
      this.playbackResolverProvider = () -> mediaUrlResolverProvider.get();
      this.playbackSessionUpdaterProvider = () -> mediaSessionControllerProvider.get();
      this.playbackStartUseCaseProvider = DoubleCheck.provider((Provider<app.usecase.PlaybackStartUseCase>) () -> new app.usecase.PlaybackStartUseCase(appPreferencesProvider.get(), optionalStateSourcePlaylistProvider.get(), playbackControlsProvider.get(), navigatorProvider.get()));
      this.playbackStateRestorerProvider = DoubleCheck.provider((Provider<app.usecase.PlaybackStateRestorer>) () -> new app.usecase.PlaybackStateRestorer(optionalStateSourcePlaylistProvider.get(), playbackControlsProvider.get()));
      this.playbackSyncComponentProvider = () -> syncTriggerProvider.get();
      this.playbackSyncHostProvider = () -> volumeFadeControllerProvider.get();
      this.playbackTimeStoreProvider = DoubleCheck.provider((Provider<app.cache.PlaybackTimeStore>) () -> Preconditions.checkNotNullFromProvides(app.di.CacheModule.INSTANCE.providePlaybackTimeStore()));
      this.playbackTimeSyncProvider = DoubleCheck.provider((Provider<app.usecase.PlaybackTimeSync>) () -> new app.usecase.PlaybackTimeSync(playbackTimeStoreProvider.get(), syncTaskProvider.get()));
      this.playbackTimeTrackerProvider = DoubleCheck.provider((Provider<com.elnetec.domain.feature.playback.PlaybackTimeTracker>) () -> new com.elnetec.domain.feature.playback.PlaybackTimeTracker(schedulersProviderProvider.get(), kidsCodeInteractorProvider.get()));
      this.playbackUseCaseProvider = () -> mediaDownloadRemoverProvider.get();
      this.playedAudiobookAttachmentsProvider = DoubleCheck.provider((Provider<app.usecase.PlayedAudiobookAttachments>) () -> new app.usecase.PlayedAudiobookAttachments(optionalStateSourcePlaylistProvider.get(), audiobookQueryProvider.get()));
      this.playerControlsImplProvider = DoubleCheck.provider((Provider<com.elnetec.domain.feature.playback.PlayerControlsImpl>) () -> new com.elnetec.domain.feature.playback.PlayerControlsImpl(playbackControllerProvider.get(), localPlayerProvider, optionalStateSourcePlaylistProvider.get(), playStateManagerProvider.get(), castConnectionProvider.get(), inactivityTimerProvider.get()));
      this.playerControlsProvider = () -> playerControlsImplProvider.get();
      this.playerErrorHandlerProvider = () -> drmPlayerErrorHandlerProvider.get();
      this.playerEventUseCaseProvider = () -> familyFeatureActivatorProvider.get();
      this.playerExceptionMapperProvider = () -> defaultPlayerExceptionMapperProvider.get();
      this.playerPresetProvider = () -> appPrefsPlayerPresetProvider.get();
      this.playerProvider = DoubleCheck.provider((Provider<com.google.android.exoplayer2.ExoPlayer>) () -> Preconditions.checkNotNullFromProvides(new app.di.PlayerModule().providePlayer(contextProvider.get())));
      this.playerSettingsRepositoryProvider = () -> audiobookUrlResolverProvider.get();
      this.playerStateProvider = () -> Preconditions.checkNotNullFromProvides(app.di.AppModule.INSTANCE.provideSettingsStore(contextProvider.get(), deviceInfo2Provider.get(), optionalSerializerProvider.get(), contextualSerializerProvider.get(), contextualDetailSerializerProvider.get()));
      this.playerStateRelayProvider = () -> app.state.ValueRelay.PlayerStateRelay.INSTANCE;
      this.playerStopInteractorProvider = DoubleCheck.provider((Provider<app.usecase.PlayerStopInteractor>) () -> new app.usecase.PlayerStopInteractor(mainApiServiceProvider.get(), playbackControlsProvider.get(), stopReasonNotifierProvider.get(), playerStateProvider.get(), browseViewProvider.get(), auth2UserSessionProvider.get()));
      this.playerViewControllerProvider = () -> exoPlayerControllerProvider.get();
      this.playlistAudiobookSetterProvider = DoubleCheck.provider((Provider<app.usecase.PlaylistAudiobookSetter>) () -> new app.usecase.PlaylistAudiobookSetter(audiobookQueryProvider.get(), deviceSyncUseCaseProvider.get()));
      this.playlistCompletedProvider = () -> app.state.ValueRelay.StringValueRelay.INSTANCE;
      this.playlistLicenseCheckerProvider = DoubleCheck.provider((Provider<app.domain.repository.PlaylistLicenseChecker>) () -> new app.domain.repository.PlaylistLicenseChecker(schedulersProviderProvider.get(), optionalStateSourcePlaylistProvider.get(), profileRepositoryProvider.get()));
      this.playlistLicenseFeatureProvider = () -> playlistLicenseCheckerProvider.get();
      this.playlistManagerProvider = DoubleCheck.provider((Provider<app.media2.PlaylistManager>) () -> new app.media2.PlaylistManager(schedulersProviderProvider.get(), appPreferencesProvider.get(), langsRepositoryProvider.get(), otherParamsInteractorProvider.get(), confirmationFlowProvider.get(), playProgressStoreProvider.get(), navigatorProvider.get(), optionalStateSourcePlaylistProvider.get(), playlistReducerProvider.get()));
      this.playlistReducerProvider = () -> mediaUriReducerProvider.get();
      this.playlistUpdaterProvider = () -> playlistManagerProvider.get();
      this.playlistUseCaseProvider = () -> playbackStateRestorerProvider.get();
      this.playProgressCacheProvider = () -> playProgressProviderProvider.get();
      this.playProgressProviderProvider = DoubleCheck.provider((Provider<app.usecase.PlayProgressProvider>) () -> new app.usecase.PlayProgressProvider(playProgressStoreProvider.get()));
      this.playProgressSaverProvider = DoubleCheck.provider((Provider<app.domain.repository.PlayProgressSaver>) () -> new app.domain.repository.PlayProgressSaver(schedulersProviderProvider.get(), optionalStateSourcePlaylistProvider.get(), playProgressStoreProvider.get()));
      this.playProgressSavingProvider = () -> playProgressSaverProvider.get();
      this.playProgressStoreProvider = DoubleCheck.provider((Provider<app.cache.PlayProgressStore>) () -> Preconditions.checkNotNullFromProvides(app.di.CacheModule.INSTANCE.providePlayProgressStore()));
      this.playProgressSyncerProvider = DoubleCheck.provider((Provider<app.usecase.PlayProgressSyncer>) () -> new app.usecase.PlayProgressSyncer(appPreferencesProvider.get(), playerStateProvider.get(), mainApiServiceProvider.get(), playStateManagerProvider.get(), playProgressStoreProvider.get(), playbackControlsProvider.get(), castConnectionProvider.get()));
      this.playProgressSyncProvider = DoubleCheck.provider((Provider<app.usecase.PlayProgressSync>) () -> new app.usecase.PlayProgressSync(playProgressStoreProvider.get(), mainApiServiceProvider.get()));
      this.playProgressSyncUseCaseProvider = DoubleCheck.provider((Provider<app.usecase.PlayProgressSyncUseCase>) () -> new app.usecase.PlayProgressSyncUseCase(appPreferencesProvider.get(), mainApiServiceProvider.get(), playProgressStoreProvider.get()));
      this.playRequestFactoryProvider = DoubleCheck.provider((Provider<app.usecase.PlayRequestFactory>) () -> new app.usecase.PlayRequestFactory(downloadedMediaStoreProvider.get(), downloadConnectionSourceProvider.get(), drmLicenseCacheProvider.get(), playerStateProvider.get(), dashStoreProvider.get(), downloadRepositoryProvider.get(), playbackResolverProvider.get(), hostViewProvider.get()));
      this.playRequestHandlerProvider = DoubleCheck.provider((Provider<app.usecase.PlayRequestHandler>) () -> new app.usecase.PlayRequestHandler(playStateManagerProvider.get(), getAudiobookLicenseInfoInteractorProvider.get(), optionalStateSourcePlaylistProvider.get(), playbackControlsProvider.get(), stopReasonNotifierProvider.get(), mediaOutdateControllerProvider.get(), playlistUseCaseProvider.get()));
      this.playRequestUseCaseProvider = () -> audiobookMediaInfosProviderProvider.get();
      this.playStateManagerProvider = () -> playStateStoreProvider.get();
      this.playStateStoreProvider = DoubleCheck.provider((Provider<app.autoplay.PlayStateStore>) () -> new app.autoplay.PlayStateStore());
      this.playStoreReviewFlowProvider = DoubleCheck.provider((Provider<review.PlayStoreReviewFlow>) () -> new review.PlayStoreReviewFlow(reviewManagerProvider.get()));
      this.postNotificationsPermissionProvider = DoubleCheck.provider((Provider<app.notification4.PostNotificationsPermission>) () -> new app.notification4.PostNotificationsPermission(hostViewProvider.get(), playerStateProvider.get()));
      this.powerManagerProvider = () -> Preconditions.checkNotNullFromProvides(app.di.SystemServicesModule.INSTANCE.getPowerManager(contextProvider.get()));
      this.preferencesImplProvider = DoubleCheck.provider((Provider<html.PreferencesImpl>) () -> new html.PreferencesImpl());
      this.preferencesProvider = () -> preferencesImplProvider.get();
      this.prefsUpgradeGateProvider = DoubleCheck.provider((Provider<app.migration.PrefsUpgradeGate>) () -> new app.migration.PrefsUpgradeGate(playerStateProvider.get()));
      this.prettyTimeProvider = () -> Preconditions.checkNotNullFromProvides(app.di.AppModule.INSTANCE.provideResourceHelper(resourcesProvider.get()));
      this.priorityTaskManagerProvider = DoubleCheck.provider((Provider<com.google.android.exoplayer2.util.PriorityTaskManager>) () -> Preconditions.checkNotNullFromProvides(new app.di.PlayerModule().providePriorityTaskManager()));
      this.productAndFavRelayProvider = () -> app.state.ValueRelay.ProductAndFavRelay.INSTANCE;
      this.productCacheProvider = () -> refreshLicensesActionProvider.get();
      this.productFetcherImplProvider = DoubleCheck.provider((Provider<app.usecase.ProductFetcherImpl>) () -> new app.usecase.ProductFetcherImpl(productRepositoryProvider.get(), contentIdSourceProvider.get(), audiobookStoreProvider.get(), packStoreProvider.get()));
      this.productListUseCaseProvider = () -> downloadedProductsRepositoryProvider.get();
      this.productQuery2Provider = () -> playProgressSyncProvider.get();
      this.productQueryProvider = () -> debugInfoProviderProvider.get();
      this.productRatedProvider = () -> app.state.ValueRelay.StringRelay.INSTANCE;
      this.productRatingFlowProvider = DoubleCheck.provider((Provider<app.usecase.ProductRatingFlow>) () -> new app.usecase.ProductRatingFlow(productsLoaderProvider.get(), mainApiServiceProvider.get(), hostViewProvider.get(), ratingsFetcherProvider.get(), shareMessageBuilderProvider.get(), productRatedProvider.get()));
      this.productRepositoryImplProvider = DoubleCheck.provider((Provider<app.repository.ProductRepositoryImpl>) () -> new app.repository.ProductRepositoryImpl(mainApiServiceProvider.get(), productStoreProvider.get()));
      this.productRepositoryProvider = () -> productRepositoryImplProvider.get();
      this.productRequestUseCaseProvider = () -> tokenRefresherProvider.get();
      this.productReviewFetcherProvider = DoubleCheck.provider((Provider<app.usecase.ProductReviewFetcher>) () -> new app.usecase.ProductReviewFetcher(mainApiServiceProvider.get()));
      this.productReviewListUseCaseProvider = () -> screenSectionsProviderProvider.get();
      this.productReviewsPageProviderProvider = DoubleCheck.provider((Provider<app.usecase.ProductReviewsPageProvider>) () -> new app.usecase.ProductReviewsPageProvider(productReviewsPageRepositoryProvider.get(), contentIdSourceProvider.get()));
      this.productReviewsPageRepositoryImplProvider = DoubleCheck.provider((Provider<app.repository.ProductReviewsPageRepositoryImpl>) () -> new app.repository.ProductReviewsPageRepositoryImpl(mainApiServiceProvider.get(), productReviewsPageStoreProvider.get()));
      this.productReviewsPageRepositoryProvider = () -> productReviewsPageRepositoryImplProvider.get();
      this.productReviewsPageStoreProvider = DoubleCheck.provider((Provider<app.cache.ProductReviewsPageStore>) () -> Preconditions.checkNotNullFromProvides(app.di.CacheModule.INSTANCE.provideProductReviewsPageStore()));
      this.productReviewsRepositoryProvider = () -> productReviewsPageProviderProvider.get();
      this.productReviewTogglerProvider = DoubleCheck.provider((Provider<app.usecase.ProductReviewToggler>) () -> new app.usecase.ProductReviewToggler(appPreferencesProvider.get(), browseViewProvider.get(), hostViewProvider.get()));
      this.productReviewUseCaseProvider = () -> productReviewFetcherProvider.get();
      this.productSearchServiceProvider = DoubleCheck.provider((Provider<app.usecase.ProductSearchService>) () -> new app.usecase.ProductSearchService(mainApiServiceProvider.get(), algoliaApiServiceProvider.get(), productStoreProvider.get(), auth2UserSessionProvider.get(), browseViewProvider.get()));
      this.productsLoaderProvider = () -> productFetcherImplProvider.get();
      this.productsPageCacheProvider = DoubleCheck.provider((Provider<app.cache.ProductsPageCache>) () -> Preconditions.checkNotNullFromProvides(app.di.CacheModule.INSTANCE.provideProductsPageCache()));
      this.productsPageProvider2Provider = DoubleCheck.provider((Provider<app.usecase.ProductsPageProvider2>) () -> new app.usecase.ProductsPageProvider2(productsPageRepositoryProvider.get(), urlParamRewriterProvider.get()));
      this.productsPageProvider3Provider = DoubleCheck.provider((Provider<app.usecase.ProductsPageProvider3>) () -> new app.usecase.ProductsPageProvider3(contentIdSourceProvider.get(), usecaseProductsPageCacheProvider.get()));
      this.productsPageProviderProvider = DoubleCheck.provider((Provider<app.usecase.ProductsPageProvider>) () -> new app.usecase.ProductsPageProvider(productRepositoryProvider.get(), packSourceProvider.get(), mainApiServiceProvider.get()));
      this.productsPageRepository2Provider = DoubleCheck.provider((Provider<app.repository.ProductsPageRepository2>) () -> new app.repository.ProductsPageRepository2(mainApiServiceProvider.get(), productsPageCacheProvider.get(), productStoreProvider.get()));
      this.productsPageRepositoryProvider = () -> productsPageRepository2Provider.get();
      this.productsPageSource2Provider = DoubleCheck.provider((Provider<app.usecase.ProductsPageSource2>) () -> new app.usecase.ProductsPageSource2(contentIdSourceProvider.get(), urlParamRewriterProvider.get(), mainApiServiceProvider.get()));
      this.productsPageSourceProvider = () -> productsPageSource2Provider.get();
      this.productsPageUseCase2Provider = () -> productsPageProviderProvider.get();
      this.productsPageUseCaseProvider = () -> productsPageProvider3Provider.get();
      this.productStoreProvider = DoubleCheck.provider((Provider<app.cache.ProductStore>) () -> Preconditions.checkNotNullFromProvides(app.di.CacheModule.INSTANCE.provideProductStore()));
      this.productUseCaseProvider = () -> passwordChangerProvider.get();
      this.profileRepositoryProvider = () -> playRequestHandlerProvider.get();
      this.progressRelayProvider = () -> app.state.ValueRelay.ProgressRelay.INSTANCE;
      this.purchaseIntentReporterProvider = () -> kidsFeatureRouterProvider.get();
      this.queueDownloadAudiobooksMediaUseCaseProvider = () -> drmLicenseCreatorProvider.get();
      this.queueDownloadMediaActionProvider = DoubleCheck.provider((Provider<app.usecase.QueueDownloadMediaAction>) () -> new app.usecase.QueueDownloadMediaAction(langsRepositoryProvider.get(), audiobookListUseCaseProvider.get(), hostViewProvider.get(), appPreferencesProvider.get(), browseViewProvider.get()));
      this.ratingsFetcher2Provider = DoubleCheck.provider((Provider<app.usecase.RatingsFetcher2>) () -> new app.usecase.RatingsFetcher2(ratingsRepositoryProvider.get()));
      this.ratingsFetcherProvider = () -> ratingsFetcher2Provider.get();
      this.ratingsQueryProvider = () -> redownloadAllUseCaseProvider.get();
      this.ratingsRepositoryImplProvider = DoubleCheck.provider((Provider<app.repository.RatingsRepositoryImpl>) () -> new app.repository.RatingsRepositoryImpl(mainApiServiceProvider.get(), universalDataStoreProvider.get()));
      this.ratingsRepositoryProvider = () -> ratingsRepositoryImplProvider.get();
      this.rawCacheProvider = DoubleCheck.provider((Provider<app.cache.AudioFileStore>) () -> Preconditions.checkNotNullFromProvides(app.di.CacheModule.INSTANCE.provideRawCache()));
      this.recentlyPlayedLoaderProvider = DoubleCheck.provider((Provider<app.usecase.RecentlyPlayedLoader>) () -> new app.usecase.RecentlyPlayedLoader(recentlyPlayedRepositoryProvider.get(), playProgressStoreProvider.get(), productStoreProvider.get(), hostViewProvider.get()));
      this.recentlyPlayedRepositoryImplProvider = DoubleCheck.provider((Provider<app.repository.RecentlyPlayedRepositoryImpl>) () -> new app.repository.RecentlyPlayedRepositoryImpl(mainApiServiceProvider.get(), productStoreProvider.get(), recentlyPlayedStoreProvider.get()));
      this.recentlyPlayedRepositoryProvider = () -> recentlyPlayedRepositoryImplProvider.get();
      this.recentlyPlayedStoreProvider = DoubleCheck.provider((Provider<app.cache.RecentlyPlayedStore>) () -> Preconditions.checkNotNullFromProvides(app.di.CacheModule.INSTANCE.providePlaylistStore()));
      this.recentlyPlayedUseCaseProvider = () -> recentlyPlayedLoaderProvider.get();
      this.recentSearchCacheProvider = DoubleCheck.provider((Provider<app.cache.RecentSearchCache>) () -> Preconditions.checkNotNullFromProvides(app.di.CacheModule.INSTANCE.provideRecentSearchCache()));
      this.recentSearchesCleanedProvider = () -> app.state.ValueRelay.ProgressRelay.INSTANCE;
      this.recentSearchesSourceProvider = () -> recentSearchRepositoryProvider.get();
      this.recentSearchRelayProvider = () -> app.state.ValueRelay.RecentSearchRelay.INSTANCE;
      this.recentSearchRepositoryProvider = DoubleCheck.provider((Provider<app.usecase.RecentSearchRepository>) () -> new app.usecase.RecentSearchRepository(recentSearchCacheProvider.get()));
      this.recentSearchSaverProvider = DoubleCheck.provider((Provider<app.usecase.RecentSearchSaver>) () -> new app.usecase.RecentSearchSaver(recentSearchCacheProvider.get(), recentSearchRelayProvider.get()));
      this.recentSearchUseCaseProvider = () -> recentSearchSaverProvider.get();
      this.recommendationAutoPlayProvider = DoubleCheck.provider((Provider<app.autoplay.RecommendationAutoPlay>) () -> new app.autoplay.RecommendationAutoPlay(schedulersProviderProvider.get(), navigatorProvider.get(), hostViewProvider.get(), recommendedAfterSourceProvider.get(), deviceSyncUseCaseProvider.get(), appPreferencesProvider.get(), playerStateProvider.get(), browseViewProvider.get(), inactivityTimerProvider.get(), optionalStateSourcePlaylistProvider.get(), segmentResolverProvider.get()));
      this.recommendedAfterRepositoryImplProvider = DoubleCheck.provider((Provider<app.usecase.RecommendedAfterRepositoryImpl>) () -> new app.usecase.RecommendedAfterRepositoryImpl(mainApiServiceProvider.get()));
      this.recommendedAfterSourceProvider = () -> recommendedAfterRepositoryImplProvider.get();
      this.redactingTrafficLoggerProvider = DoubleCheck.provider((Provider<app.network.interceptor.RedactingTrafficLogger>) () -> new app.network.interceptor.RedactingTrafficLogger());
      this.redownloadAllUseCaseProvider = DoubleCheck.provider((Provider<app.usecase.RedownloadAllUseCase>) () -> new app.usecase.RedownloadAllUseCase(playerStateProvider.get(), screenInteractorContractProvider.get(), hostViewProvider.get()));
      this.refreshLicensesActionProvider = DoubleCheck.provider((Provider<app.usecase.RefreshLicensesAction>) () -> new app.usecase.RefreshLicensesAction(downloadedMediaStoreProvider.get(), getAudiobookLicenseInfoInteractorProvider.get(), queueDownloadAudiobooksMediaUseCaseProvider.get(), appPreferencesProvider.get(), otherParamsInteractorProvider.get()));
      this.refreshLicensesUseCaseProvider = () -> passwordResetApiProvider.get();
      this.refreshUserDataInteractorProvider = () -> appStartupInitializerProvider.get();
      this.registerRepositoryProvider = DoubleCheck.provider((Provider<app.usecase.RegisterRepository>) () -> new app.usecase.RegisterRepository(mainApiServiceProvider.get()));
      this.registrationBannerRulesProvider = () -> cachePolicyProvider.get();
      this.regulationsLinksProviderProvider = () -> userRegulationsLinksProviderProvider.get();
      this.remoteFirebaseSettingsProvider = DoubleCheck.provider((Provider<com.elnetec.domain.feature.firebase.RemoteFirebaseSettings>) () -> new com.elnetec.domain.feature.firebase.RemoteFirebaseSettings(appFlavorProvider.get(), playerStateProvider.get(), DoubleCheck.lazy(firebaseInstallationsProvider), DoubleCheck.lazy(firebaseCrashlyticsProvider)));
      this.repositoryActivationMethodsSourceProvider = () -> activationMethodsRepositoryProvider.get();
      this.repositoryStorageMonitorProvider = DoubleCheck.provider((Provider<app.domain.repository.StorageMonitor>) () -> new app.domain.repository.StorageMonitor(schedulersProviderProvider.get(), contextProvider.get(), playerStateProvider.get(), storageMonitorProvider.get(), storageManagerProvider.get(), getProductsPageUseCaseProvider.get(), contentContractProvider.get()));
      this.requestManagerProvider = () -> Preconditions.checkNotNullFromProvides(app.di.AppModule.INSTANCE.provideGlideRequestManager(contextProvider.get()));
      this.requestResponseUseCaseProvider = () -> categoriesLoaderImplProvider.get();
      this.ResolvingDataSourceFactoryProvider = () -> Preconditions.checkNotNullFromProvides(new app.di.PlayerModule().provideResolvingDataSourceFactory(factoryProvider.get(), dataSpecResolverProvider.get()));
      this.resourcesProvider = () -> Preconditions.checkNotNullFromProvides(app.di.SystemServicesModule.INSTANCE.getResources(contextProvider.get()));
      this.respectCacheControlInterceptorProvider = DoubleCheck.provider((Provider<app.network.interceptor.RespectCacheControlInterceptor>) () -> new app.network.interceptor.RespectCacheControlInterceptor());
      this.resultUseCaseProvider = () -> licenseGainedHandlerProvider.get();
      this.resumeAllDownloadsProvider = DoubleCheck.provider((Provider<app.usecase.ResumeAllDownloads>) () -> new app.usecase.ResumeAllDownloads(downloadServiceControllerProvider.get()));
      this.resumePositionCalculatorProvider = DoubleCheck.provider((Provider<app.playback.resume.ResumePositionCalculator>) () -> new app.playback.resume.ResumePositionCalculator(playProgressStoreProvider.get(), playerStateProvider.get()));
      this.resumePositionProviderProvider = () -> resumePositionCalculatorProvider.get();
      this.retrofitProvider = DoubleCheck.provider((Provider<retrofit2.Retrofit>) () -> Preconditions.checkNotNullFromProvides(app.di.NetworkModule.instance.provideMainRetrofit(authenticatedHttpClientProvider.get(), apiUrlProvider.get(), gsonProvider.get())));
      this.reviewCacheProvider = () -> appReviewAndBannerPromptProvider.get();
      this.reviewFlowProvider = () -> playStoreReviewFlowProvider.get();
      this.reviewManagerProvider = () -> Preconditions.checkNotNullFromProvides(app.di.AppModule.INSTANCE.provideReviewManager(contextProvider.get()));
      this.rxBillingProvider = () -> Preconditions.checkNotNullFromProvides(new app.di.ImageLoaderModule().provideImageLoader(contextProvider.get()));
      this.rxBillingWrapperProvider = DoubleCheck.provider((Provider<billing.subscription.RxBillingWrapper>) () -> new billing.subscription.RxBillingWrapper(appFlavorProvider.get(), browseViewProvider.get(), googleServicesAvailabilityProviderProvider.get(), rxBillingProvider.get()));
      this.rxCompletableSchedulerProvider = DoubleCheck.provider((Provider<app.notification.base.RxCompletableScheduler>) () -> new app.notification.base.RxCompletableScheduler(schedulersProviderProvider.get()));
      this.schedulersProviderProvider = () -> sensorJobPairProvider.get();
      this.screenHomeProviderProvider = DoubleCheck.provider((Provider<app.usecase.ScreenHomeProvider>) () -> new app.usecase.ScreenHomeProvider(screenHomeSourceProvider.get()));
      this.screenHomeRepositoryProvider = DoubleCheck.provider((Provider<app.repository.ScreenHomeRepository>) () -> new app.repository.ScreenHomeRepository(mainApiServiceProvider.get(), screenHomeStoreProvider.get(), productStoreProvider.get()));
      this.screenHomeSourceProvider = () -> screenHomeRepositoryProvider.get();
      this.screenHomeStoreProvider = DoubleCheck.provider((Provider<app.cache.ScreenHomeStore>) () -> Preconditions.checkNotNullFromProvides(app.di.CacheModule.INSTANCE.provideScreenHomeStore()));
      this.screenInteractorContractProvider = () -> deleteAllDownloadsInteractorProvider.get();
      this.screenReporterProvider = () -> drmProvisionerProvider.get();
      this.screenSectionsProviderProvider = DoubleCheck.provider((Provider<app.usecase.ScreenSectionsProvider>) () -> new app.usecase.ScreenSectionsProvider(playerStateProvider.get(), clubVisibilityProvider.get()));
      this.screenStoreProvider = () -> screenHomeProviderProvider.get();
      this.searchResultsSourceProvider = () -> marketingConsentUpdaterProvider.get();
      this.segmentResolverImplProvider = DoubleCheck.provider((Provider<com.elnetec.domain.feature.playback.SegmentResolverImpl>) () -> new com.elnetec.domain.feature.playback.SegmentResolverImpl());
      this.segmentResolverProvider = () -> segmentResolverImplProvider.get();
      this.sensorJobPairProvider = DoubleCheck.provider((Provider<sensor.SensorJobPair>) () -> new sensor.SensorJobPair(ioSchedulerProvider.get(), mainThreadSchedulerProvider.get()));
      this.sensorManagerProvider = () -> Preconditions.checkNotNullFromProvides(app.di.SystemServicesModule.INSTANCE.getSensorManager(contextProvider.get()));
      this.sessionActionProvider = () -> showKidsConsentDialogInteractorProvider.get();
      this.sessionApiProvider = () -> offlineModeToggleInteractorProvider.get();
      this.sessionContractProvider = () -> autoPauseWhenInactiveProvider.get();
      this.sessionUseCaseProvider = () -> familyAccessInteractorProvider.get();
      this.setPreferredLangsInteractorProvider = () -> contentLangUpdaterProvider.get();
      this.shakeDetectorProvider = DoubleCheck.provider((Provider<sensor.ShakeDetector>) () -> new sensor.ShakeDetector(sensorManagerProvider.get()));
      this.shakeSnoozeControllerProvider = DoubleCheck.provider((Provider<snooze.ShakeSnoozeController>) () -> new snooze.ShakeSnoozeController(playerStateProvider.get(), tickerProvider.get(), snoozeFeatureProvider.get(), snoozeVolumeCalculatorProvider.get(), playbackControlsProvider.get(), volumeListenerProvider.get()));
      this.shareMessageBuilderImplProvider = DoubleCheck.provider((Provider<instagram.share.ShareMessageBuilderImpl>) () -> new instagram.share.ShareMessageBuilderImpl(contextProvider.get(), urlParamRewriterProvider.get(), auth2UserSessionProvider.get()));
      this.shareMessageBuilderProvider = () -> shareMessageBuilderImplProvider.get();
      this.shortcutHandlerProvider = () -> dynamicShortcutPublisherProvider.get();
      this.showKidsConsentDialogInteractorProvider = DoubleCheck.provider((Provider<app.usecase.ShowKidsConsentDialogInteractor>) () -> new app.usecase.ShowKidsConsentDialogInteractor(auth2UserSessionProvider.get(), appFlavorProvider.get(), appPreferencesProvider.get(), hostViewProvider.get()));
      this.simpleCacheProvider = DoubleCheck.provider((Provider<app.cache.AudioFileStore>) () -> Preconditions.checkNotNullFromProvides(app.di.CacheModule.INSTANCE.provideSimpleCache()));
      this.singleParamInteractorProvider = () -> audiobookLicenseCheckProvider.get();
      this.singleParamUseCaseProvider = () -> emailChangerImplProvider.get();
      this.sleepTimerRelayProvider = () -> app.state.ValueRelay.SleepTimerRelay.INSTANCE;
      this.snoozeContractProvider = () -> shakeSnoozeControllerProvider.get();
      this.snoozeControllerProvider = DoubleCheck.provider((Provider<snooze.SnoozeController>) () -> new snooze.SnoozeController(schedulersProviderProvider.get(), optionalStateSourcePlaylistProvider.get(), playbackControlsProvider.get(), playStateManagerProvider.get(), browseViewProvider.get()));
      this.snoozeFeatureProvider = () -> snoozeControllerProvider.get();
      this.snoozeVolumeCalculatorProvider = () -> defaultSnoozeVolumeCalculatorProvider.get();
      this.squareBlurTransformationProvider = DoubleCheck.provider((Provider<app.image3.SquareBlurTransformation>) () -> new app.image3.SquareBlurTransformation());
      this.stateSourceIntProvider = () -> integerStateRelayProvider.get();
      this.stopPlaybackReceiverProvider = DoubleCheck.provider((Provider<com.elnetec.domain.feature.playback.StopPlaybackReceiver>) () -> new com.elnetec.domain.feature.playback.StopPlaybackReceiver(playerControlsProvider.get()));
      this.stopReasonNotifierImplProvider = DoubleCheck.provider((Provider<app.notification.StopReasonNotifierImpl>) () -> new app.notification.StopReasonNotifierImpl(contextProvider.get(), isAppInForegroundProvider.get(), notificationManagerWrapperProvider.get(), textNotificationFactoryProvider.get(), hostViewProvider.get()));
      this.stopReasonNotifierProvider = () -> stopReasonNotifierImplProvider.get();
      this.storageChangeInteractorProvider = DoubleCheck.provider((Provider<app.usecase.StorageChangeInteractor>) () -> new app.usecase.StorageChangeInteractor(playerStateProvider.get(), downloadServiceControllerProvider.get(), playbackControlsProvider.get(), cacheDirectoriesProvider.get()));
      this.storageFeatureProvider = () -> repositoryStorageMonitorProvider.get();
      this.storageManagerImplProvider = DoubleCheck.provider((Provider<storage.cache.StorageManagerImpl>) () -> new storage.cache.StorageManagerImpl(contextProvider.get()));
      this.storageManagerProvider = () -> storageManagerImplProvider.get();
      this.storageMonitorProvider = DoubleCheck.provider((Provider<storage.events.StorageMonitor>) () -> new storage.events.StorageMonitor());
      this.storageReferenceProvider = DoubleCheck.provider((Provider<com.google.firebase.storage.StorageReference>) () -> Preconditions.checkNotNullFromProvides(app.di.FirebaseModule.INSTANCE.provideUserLogsReference(firebaseStorageProvider.get())));
      this.stringRelayFProvider = () -> app.state.ValueRelay.StringRelayF.INSTANCE;
      this.stringRelayGProvider = () -> app.state.ValueRelay.StringRelayG.INSTANCE;
      this.subscriptionManagerProvider = DoubleCheck.provider((Provider<billing.subscription.SubscriptionManager>) () -> new billing.subscription.SubscriptionManager(schedulersProviderProvider.get(), appPreferencesProvider.get(), auth2UserSessionProvider.get(), billingWrapperProvider.get(), subscriptionRegistrarProvider.get(), throwableRelayProvider.get(), hostViewProvider.get()));
      this.subscriptionRegistrarProvider = () -> googlePlaySubscriptionSyncProvider.get();
      this.subscriptionServiceProvider = () -> subscriptionManagerProvider.get();
      this.supportEmailSenderProvider = DoubleCheck.provider((Provider<app.usecase.SupportEmailSender>) () -> new app.usecase.SupportEmailSender(productQueryProvider.get(), supportMailInfoProvider.get(), navigatorProvider.get()));
      this.supportMailInfoProvider = DoubleCheck.provider((Provider<app.support.SupportMailInfo>) () -> new app.support.SupportMailInfo(contextProvider.get(), auth2UserSessionProvider.get()));
      this.syncFeatureProvider = () -> clubFilterPresenterProvider.get();
      this.syncTaskProvider = () -> userDataSyncProvider.get();
      this.syncTriggerProvider = DoubleCheck.provider((Provider<app.domain.repository.SyncTrigger>) () -> new app.domain.repository.SyncTrigger(schedulersProviderProvider.get(), downloadConnectionSourceProvider.get(), playStateManagerProvider.get(), syncTaskProvider.get()));
      this.systemClipboardWriterProvider = DoubleCheck.provider((Provider<app.platform.SystemClipboardWriter>) () -> new app.platform.SystemClipboardWriter(clipboardManagerProvider.get()));
      this.systemEqualizerPanelProvider = DoubleCheck.provider((Provider<app.audio.SystemEqualizerPanel>) () -> new app.audio.SystemEqualizerPanel(contextProvider.get()));
      this.telephonyCarrierCheckProvider = DoubleCheck.provider((Provider<telephony.TelephonyCarrierCheck>) () -> new telephony.TelephonyCarrierCheck(telephonyManagerProvider.get()));
      this.telephonyManagerProvider = () -> Preconditions.checkNotNullFromProvides(app.di.SystemServicesModule.INSTANCE.getTelephonyManager(contextProvider.get()));
      this.textNotificationFactoryProvider = () -> playbackNotificationBuilder2Provider.get();
      this.thirdPartyUseCaseProvider = () -> paymentDeeplinkHandlerProvider.get();
      this.throwableRelayProvider = () -> app.state.ValueRelay.ThrowableRelay.INSTANCE;
      this.tickerProvider = () -> shakeDetectorProvider.get();
      this.toggleFavouriteInteractorProvider = () -> favouriteToggleInteractorProvider.get();
      this.toggleFavouriteUseCaseProvider = () -> productSearchServiceProvider.get();
      this.tokenRefreshActionProvider = () -> auth3TokenRefresherProvider.get();
      this.tokenRefreshAuthenticatorProvider = DoubleCheck.provider((Provider<app.auth3.TokenRefreshAuthenticator>) () -> new app.auth3.TokenRefreshAuthenticator(tokenStoreProvider.get(), tokenRefreshActionProvider.get()));
      this.tokenRefresherProvider = DoubleCheck.provider((Provider<app.usecase.TokenRefresher>) () -> new app.usecase.TokenRefresher(schedulersProviderProvider.get(), authApiServiceProvider.get(), tokenStoreProvider.get()));
      this.tokenStoreProvider = DoubleCheck.provider((Provider<app.cache.TokenStore>) () -> Preconditions.checkNotNullFromProvides(app.di.CacheModule.INSTANCE.provideTokenStore()));
      this.trackTransformerFactoryProvider = () -> trackTransformerProvider.get();
      this.trackTransformerProvider = DoubleCheck.provider((Provider<app.audiobook.errors.TrackTransformer>) () -> new app.audiobook.errors.TrackTransformer(DoubleCheck.lazy(mediaOutdateControllerProvider)));
      this.uiModeManagerProvider = () -> Preconditions.checkNotNullFromProvides(app.di.SystemServicesModule.INSTANCE.getUiModeManager(contextProvider.get()));
      this.unfinishedPlaybackSyncInteractorProvider = DoubleCheck.provider((Provider<app.usecase.UnfinishedPlaybackSyncInteractor>) () -> new app.usecase.UnfinishedPlaybackSyncInteractor(playbackTimeStoreProvider.get(), kidsCodeInteractorProvider.get()));
      this.unitRelayProvider = () -> app.state.ValueRelay.UnitRelay.INSTANCE;
      this.universalDataStoreProvider = DoubleCheck.provider((Provider<app.cache.UniversalDataStore>) () -> Preconditions.checkNotNullFromProvides(app.di.CacheModule.INSTANCE.provideUniversalDataStore(expirableJsonCacheProvider.get(), gsonProvider.get())));
      this.upgradeGateProvider = () -> prefsUpgradeGateProvider.get();
      this.upgradesRepositoryProvider = DoubleCheck.provider((Provider<app.usecase.UpgradesRepository>) () -> new app.usecase.UpgradesRepository(playerStateProvider.get(), schedulersProviderProvider.get(), downloadConnectionSourceProvider.get(), migrationProviderProvider.get()));
      this.urlHelperImplProvider = DoubleCheck.provider((Provider<eldalor.UrlHelperImpl>) () -> new eldalor.UrlHelperImpl());
      this.urlHelperProvider = () -> urlHelperImplProvider.get();
      this.urlParamRewriterImplProvider = DoubleCheck.provider((Provider<app.platform.UrlParamRewriterImpl>) () -> new app.platform.UrlParamRewriterImpl());
      this.urlParamRewriterProvider = () -> urlParamRewriterImplProvider.get();
      this.usecaseAppConfigSourceProvider = () -> unfinishedPlaybackSyncInteractorProvider.get();
      this.usecaseContentLangsRepositoryImplProvider = DoubleCheck.provider((Provider<app.usecase.ContentLangsRepositoryImpl>) () -> new app.usecase.ContentLangsRepositoryImpl(contentLangsRepositoryProvider.get()));
      this.usecaseContentRepositoryProvider = () -> productRatingFlowProvider.get();
      this.usecasePackStoreProvider = () -> packInteractorProvider.get();
      this.usecaseProductsPageCacheProvider = () -> productsPageProvider2Provider.get();
      this.usecaseSyncTaskProvider = () -> debugInfoSubmitterProvider.get();
      this.userAgentInterceptorProvider = DoubleCheck.provider((Provider<app.network.interceptor.UserAgentInterceptor>) () -> new app.network.interceptor.UserAgentInterceptor(userAgentProvider.get()));
      this.userAgentProvider = () -> Preconditions.checkNotNullFromProvides(app.di.UserAgentProvider.INSTANCE.getUserAgent(resourcesProvider.get(), deviceInfo2Provider.get()));
      this.userChangeDialogHandlerProvider = DoubleCheck.provider((Provider<app.usecase.UserChangeDialogHandler>) () -> new app.usecase.UserChangeDialogHandler(playerStateProvider.get(), appActionProvider.get(), hostViewProvider.get()));
      this.userClubVisibilityProvider = DoubleCheck.provider((Provider<club.UserClubVisibility>) () -> new club.UserClubVisibility(auth2UserSessionProvider.get()));
      this.userDataCleanerProvider = DoubleCheck.provider((Provider<app.usecase.UserDataCleaner>) () -> new app.usecase.UserDataCleaner(browseViewProvider.get(), auth2UserSessionProvider.get(), playbackControlsProvider.get(), tokenStoreProvider.get(), categoriesStoreProvider.get(), productStoreProvider.get(), audiobookStoreProvider.get(), contentLangsStoreProvider.get(), screenHomeStoreProvider.get(), calvoLioStoreProvider.get(), inboxPageStoreProvider.get(), productsPageCacheProvider.get(), playProgressStoreProvider.get(), playbackTimeStoreProvider.get(), favouriteStoreProvider.get(), universalDataStoreProvider.get(), recentlyPlayedStoreProvider.get(), drmLicenseCacheProvider.get(), recentSearchCacheProvider.get(), homeStoreProvider.get(), playerStateProvider.get(), appPreferencesProvider.get(), downloadServiceControllerProvider.get(), cacheDirectoriesProvider.get(), clearableProvider.get(), downloadedMediaStoreProvider.get()));
      this.userDataSyncProvider = DoubleCheck.provider((Provider<app.sync.UserDataSync>) () -> new app.sync.UserDataSync(schedulersProviderProvider.get(), auth2UserSessionProvider.get(), mainApiServiceProvider.get(), favouriteStoreProvider.get(), playProgressStoreProvider.get(), playbackTimeStoreProvider.get()));
      this.userLogUploaderProvider = DoubleCheck.provider((Provider<app.domain.repository.UserLogUploader>) () -> new app.domain.repository.UserLogUploader(firebaseSettingsProvider.get(), auth2UserSessionProvider.get(), appFlavorProvider.get(), logCollectorProvider.get(), DoubleCheck.lazy(storageReferenceProvider)));
      this.userQueryProvider = () -> getUserInteractorProvider.get();
      this.userRegulationsLinksProviderProvider = DoubleCheck.provider((Provider<app.legal.UserRegulationsLinksProvider>) () -> new app.legal.UserRegulationsLinksProvider(auth2UserSessionProvider.get(), fallback404UrlProviderProvider.get()));
      this.userRepositoryImplProvider = DoubleCheck.provider((Provider<app.repository.UserRepositoryImpl>) () -> new app.repository.UserRepositoryImpl(mainApiServiceProvider.get(), userStoreProvider.get(), auth2UserSessionProvider.get()));
      this.userSessionInteractorProvider = DoubleCheck.provider((Provider<app.usecase.UserSessionInteractor>) () -> new app.usecase.UserSessionInteractor(browseViewProvider.get(), authApiServiceProvider.get(), mainApiServiceProvider.get(), tokenStoreProvider.get(), universalDataStoreProvider.get(), auth2UserSessionProvider.get(), appPreferencesProvider.get(), getPackUseCaseProvider.get(), refreshUserDataInteractorProvider.get()));
      this.userSessionProvider = DoubleCheck.provider((Provider<com.elnetec.user.session.UserSession>) () -> new com.elnetec.user.session.UserSession(userStoreProvider.get()));
      this.userSourceProvider = () -> userRepositoryImplProvider.get();
      this.userStoreProvider = DoubleCheck.provider((Provider<app.cache.UserStore>) () -> Preconditions.checkNotNullFromProvides(app.di.CacheModule.INSTANCE.provideUserStore()));
      this.valueSourceMediaDownloadInfoEventProvider = () -> mediaDownloadInfoRelayProvider.get();
      this.valueSourceProductAndFavProvider = () -> productAndFavRelayProvider.get();
      this.versionComparatorImplProvider = DoubleCheck.provider((Provider<app.platform.VersionComparatorImpl>) () -> new app.platform.VersionComparatorImpl());
      this.versionComparatorProvider = () -> versionComparatorImplProvider.get();
      this.visitorCallbackProvider = () -> visitorListProviderProvider.get();
      this.visitorListProviderProvider = DoubleCheck.provider((Provider<app.usecase.VisitorListProvider>) () -> new app.usecase.VisitorListProvider(visitorRepositoryProvider.get()));
      this.visitorRepositoryImplProvider = DoubleCheck.provider((Provider<app.repository.VisitorRepositoryImpl>) () -> new app.repository.VisitorRepositoryImpl(mainApiServiceProvider.get(), visitorStoreProvider.get()));
      this.visitorRepositoryProvider = () -> visitorRepositoryImplProvider.get();
      this.visitorStoreProvider = DoubleCheck.provider((Provider<app.cache.VisitorStore>) () -> Preconditions.checkNotNullFromProvides(app.di.CacheModule.INSTANCE.provideVisitorStore()));
      this.voiceSearchHandlerProvider = DoubleCheck.provider((Provider<app.mediasearch.VoiceSearchHandler>) () -> new app.mediasearch.VoiceSearchHandler(schedulersProviderProvider.get(), productStoreProvider.get(), toggleFavouriteUseCaseProvider.get(), deviceSyncUseCaseProvider.get()));
      this.volumeFadeControllerProvider = DoubleCheck.provider((Provider<app.domain.repository.VolumeFadeController>) () -> new app.domain.repository.VolumeFadeController(schedulersProviderProvider.get(), optionalStateSourcePlaylistProvider.get(), volumeListenerProvider.get()));
      this.volumeFeatureProvider = () -> audiobookPlaybackPresenterProvider.get();
      this.volumeListenerProvider = () -> volumeMixerProvider.get();
      this.volumeMixerProvider = DoubleCheck.provider((Provider<app.volume.VolumeMixer>) () -> new app.volume.VolumeMixer(playbackControlsProvider.get()));
      this.wakeLockControllerProvider = DoubleCheck.provider((Provider<com.elnetec.domain.feature.playback.WakeLockController>) () -> new com.elnetec.domain.feature.playback.WakeLockController(powerManagerProvider.get(), wifiManagerProvider.get()));
      this.wakeLockManagerProvider = () -> wakeLockControllerProvider.get();
      this.weakHostPresenterProvider = DoubleCheck.provider((Provider<app.dialogs.WeakHostPresenter>) () -> new app.dialogs.WeakHostPresenter());
      this.widevineDrmInfoProviderProvider = DoubleCheck.provider((Provider<drm.WidevineDrmInfoProvider>) () -> new drm.WidevineDrmInfoProvider());
      this.widgetFeatureProvider = () -> widgetUpdateFeatureProvider.get();
      this.widgetUpdateFeatureProvider = DoubleCheck.provider((Provider<app.domain.repository.WidgetUpdateFeature>) () -> new app.domain.repository.WidgetUpdateFeature(playStateManagerProvider.get(), optionalStateSourcePlaylistProvider.get(), analyticsSinkProvider.get()));
      this.widgetUpdaterProvider = DoubleCheck.provider((Provider<widget.WidgetUpdater>) () -> new widget.WidgetUpdater(contextProvider.get(), imageLoaderProvider.get(), optionalStateSourcePlaylistProvider.get(), playStateManagerProvider.get()));
      this.wifiManagerProvider = () -> Preconditions.checkNotNullFromProvides(app.di.SystemServicesModule.INSTANCE.getWifiManager(contextProvider.get()));
      this.writableDownloadIndexProvider = DoubleCheck.provider((Provider<com.google.android.exoplayer2.offline.WritableDownloadIndex>) () -> Preconditions.checkNotNullFromProvides(new app.di.PlayerModule().provideWritableDownloadIndex(databaseProviderProvider.get())));
    }

    @Override
    public void inject(ReleaseApp app) {
      AppMembersInjector.injectAppInitializer(app, appInitializerProvider.get());
      AppMembersInjector.injectAppLifecycleListener(app, appLifecycleObserverProvider.get());
    }

    @Override
    public void inject(com.elnetec.domain.feature.pics.glide.MyAppGlideModule module) {
      module.urlHelper = urlParamRewriterProvider.get();
      module.performanceDetector = performanceDetectorProvider.get();
      module.okHttpClient = imageHttpClientProvider.get();
    }

    @Override
    public com.elnetec.domain.feature.playback.PlayerControls getPlaybackController() {
      return playerControlsProvider.get();
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(this);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(this);
    }
  
    @Override
    public void injectWidgetProvider(com.elnetec.domain.feature.widget.WidgetProvider widgetProvider) {
      widgetProvider.widgetUpdater = analyticsSinkProvider.get();
    }
  }

  private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    private final SingletonC singletonC;
    private SavedStateHandleHolder savedStateHandleHolder;

    ActivityRetainedCBuilder(SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public ActivityRetainedC build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedC(singletonC, savedStateHandleHolder);
    }
  }

  /**
   * Lives as long as an activity across configuration changes.
   */
  static final class ActivityRetainedC extends HiltActivityBase {
    final SingletonC singletonC;
    final SavedStateHandleHolder savedStateHandleHolder;
    final Provider<ActivityRetainedLifecycle> activityRetainedLifecycleProvider;

    ActivityRetainedC(SingletonC singletonC, SavedStateHandleHolder savedStateHandleHolder) {
      this.singletonC = singletonC;
      this.savedStateHandleHolder = savedStateHandleHolder;
      this.activityRetainedLifecycleProvider = DoubleCheck.provider(
          ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.create());
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonC, this);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return activityRetainedLifecycleProvider.get();
    }
  }

  private static final class ActivityCBuilder implements ActivityComponentBuilder {
    private final SingletonC singletonC;
    private final ActivityRetainedC activityRetainedC;
    private Activity activity;

    ActivityCBuilder(SingletonC singletonC, ActivityRetainedC activityRetainedC) {
      this.singletonC = singletonC;
      this.activityRetainedC = activityRetainedC;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityC(singletonC, activityRetainedC, activity);
    }
  }

  /**
   * One per activity instance; injects the activities.
   */
  static final class ActivityC extends ScreenActivityBase {
    final SingletonC singletonC;
    final ActivityRetainedC activityRetainedC;
    final Activity activity;
    Provider<com.elnetec.presentation.screen.main.MainPresenter> mainPresenterProvider;
    Provider<com.elnetec.presentation.screen.catalog.CatalogPresenter> catalogPresenterProvider;
    Provider<com.elnetec.presentation.screen.onboarding.OnboardingPresenter> onboardingPresenterProvider;
    Provider<com.elnetec.presentation.screen.player.PlayerPresenter> playerPresenterProvider;

    ActivityC(SingletonC singletonC, ActivityRetainedC activityRetainedC, Activity activity) {
      this.singletonC = singletonC;
      this.activityRetainedC = activityRetainedC;
      this.activity = activity;
      this.mainPresenterProvider = () -> new com.elnetec.presentation.screen.main.MainPresenter(singletonC.schedulersProviderProvider.get(), singletonC.appFlavorProvider.get(), singletonC.browseViewProvider.get(), singletonC.optionalStateSourcePlaylistProvider.get(), singletonC.auth2UserSessionProvider.get(), singletonC.playerStateProvider.get(), singletonC.appPreferencesProvider.get(), singletonC.sessionActionProvider.get(), singletonC.actionUseCaseProvider.get(), singletonC.hostViewProvider.get(), singletonC.deeplinkNavigatorProvider.get(), singletonC.mainScreenViewProvider.get(), singletonC.navigatorProvider.get(), singletonC.baseRepositoryProvider.get(), singletonC.appUpdaterProvider.get(), singletonC.optionalStateSourceFloatProvider.get());
      this.catalogPresenterProvider = () -> new com.elnetec.presentation.screen.catalog.CatalogPresenter(singletonC.schedulersProviderProvider.get(), singletonC.downloadConnectionSourceProvider.get(), singletonC.navigatorProvider.get(), singletonC.appPreferencesProvider.get(), singletonC.appConfigSource2Provider.get(), singletonC.visitorCallbackProvider.get(), singletonC.loginInteractorProvider.get(), singletonC.auth2UserSessionProvider.get(), singletonC.appFlavorProvider.get());
      this.onboardingPresenterProvider = () -> new com.elnetec.presentation.screen.onboarding.OnboardingPresenter(singletonC.schedulersProviderProvider.get(), singletonC.browseViewProvider.get(), singletonC.playerStateProvider.get(), singletonC.navigatorProvider.get());
      this.playerPresenterProvider = () -> new com.elnetec.presentation.screen.player.PlayerPresenter(singletonC.schedulersProviderProvider.get(), singletonC.favouritesSourceProvider.get(), singletonC.toggleFavouriteInteractorProvider.get(), singletonC.optionalStateSourcePlaylistProvider.get(), singletonC.attachmentRepositoryProvider.get(), singletonC.hostViewProvider.get(), singletonC.navigatorProvider.get(), singletonC.valueSourceProductAndFavProvider.get());
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
          Collections.<Class<?>, Boolean>emptyMap(), new ViewModelCBuilder(singletonC, activityRetainedC));
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonC, activityRetainedC, this);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonC, activityRetainedC, this);
    }

    @Override
    public void inject(com.elnetec.presentation.screen.main.MainActivity mainActivity) {
      injectBaseMvpActivity(mainActivity);
      com.elnetec.presentation.screen.main.MainActivityFields.setAppFlavor(mainActivity, singletonC.appFlavorProvider.get());
      com.elnetec.presentation.screen.main.MainActivityFields.setLazyPresenter(mainActivity, DoubleCheck.lazy(mainPresenterProvider));
      com.elnetec.presentation.screen.main.MainActivityFields.setVoiceSearchHandler(mainActivity, singletonC.voiceSearchHandlerProvider.get());
      com.elnetec.presentation.screen.main.MainActivityFields.setVoiceSearchParser(mainActivity, singletonC.mediaSearchParserProvider.get());
    }

    @Override
    public void inject(com.elnetec.presentation.screen.catalog.CatalogActivity catalogActivity) {
      injectBaseMvpActivity(catalogActivity);
      com.elnetec.presentation.screen.catalog.CatalogActivityFields.setNavigationRouter(catalogActivity, singletonC.appFlavorProvider.get());
      com.elnetec.presentation.screen.catalog.CatalogActivityFields.setLazyPresenter(catalogActivity, DoubleCheck.lazy(catalogPresenterProvider));
    }

    @Override
    public void inject(com.elnetec.presentation.screen.container.ContainerActivity containerActivity) {
      injectBaseMvpActivity(containerActivity);
      com.elnetec.presentation.screen.container.ContainerActivityFields.setLazyPresenter(containerActivity,
          DoubleCheck.lazy((Provider<com.elnetec.presentation.screen.container.ContainerPresenter>) () ->
              new com.elnetec.presentation.screen.container.ContainerPresenter(
                  singletonC.schedulersProviderProvider.get(), singletonC.mainScreenViewProvider.get())));
    }

    /**
     * The @Inject fields that every screen activity gets from BaseMvpActivity.
     */
    void injectBaseMvpActivity(com.elnetec.presentation.common.base.view.BaseMvpActivity<?, ?> activity) {
      activity.playerState = singletonC.playerStateProvider.get();
      activity.appTracker = singletonC.browseViewProvider.get();
      activity.billingClientWrapper = DoubleCheck.lazy(singletonC.billingWrapperProvider);
      activity.reviewManagerWrapper = DoubleCheck.lazy(singletonC.reviewFlowProvider);
      activity.inAppUpdateManagerWrapper = DoubleCheck.lazy(singletonC.appUpdaterProvider);
      activity.postNotificationsPermissionWrapper = singletonC.permissionRequesterProvider.get();
      activity.errorMessageProvider = singletonC.errorMessageProviderProvider.get();
      activity.schedulersProvider = singletonC.schedulersProviderProvider.get();
      activity.navigationCommands = singletonC.hostViewProvider.get();
      activity.deeplinkNavigator = singletonC.deeplinkNavigatorProvider.get();
      activity.playbackController = singletonC.playbackControlsProvider.get();
      activity.navigationProcessor = singletonC.hostPresenterProvider.get();
      activity.exoDownloadServiceController = singletonC.downloadServiceControllerProvider.get();
    }

    @Override
    public void inject(com.elnetec.presentation.screen.onboarding.OnboardingActivity onboardingActivity) {
      injectBaseMvpActivity(onboardingActivity);
      com.elnetec.presentation.screen.onboarding.OnboardingActivityInjectors.setLazyPresenter(onboardingActivity, DoubleCheck.lazy(onboardingPresenterProvider));
    }

    @Override
    public void inject(com.elnetec.presentation.screen.player.PlayerActivity playerActivity) {
      injectBaseMvpActivity(playerActivity);
      com.elnetec.presentation.screen.player.PlayerActivityInjectors.setLazyPresenter(playerActivity, DoubleCheck.lazy(playerPresenterProvider));
      com.elnetec.presentation.screen.player.PlayerActivityInjectors.setPicsLoader(playerActivity, singletonC.imageLoaderProvider.get());
    }
  }


  private static final class FragmentCBuilder implements FragmentComponentBuilder {
    private final SingletonC singletonC;
    private final ActivityRetainedC activityRetainedC;
    private final ActivityC activityC;
    private Fragment fragment;

    FragmentCBuilder(SingletonC singletonC, ActivityRetainedC activityRetainedC, ActivityC activityC) {
      this.singletonC = singletonC;
      this.activityRetainedC = activityRetainedC;
      this.activityC = activityC;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentC(singletonC, activityRetainedC, activityC, fragment);
    }
  }

  /**
   * One per fragment instance; injects the fragments and dialogs.
   */
  static final class FragmentC implements
      app.hilt.fragment.KidsDeviceFragmentInjector,
      app.hilt.view.ViewInjector,
      app.devices.KidsOrFamilyFragmentInjector,
      app.kids.KidsOrFamilyNameFragmentInjector,
      app.kids.install.JalnoLioFragmentInjector,
      jalnolio.JalnoLioFragmentInjector,
      app.lorsalin.added.LorsaLinAddedFragmentInjector,
      loginhelp.CodeLoginHelpFragmentInjector,
      app.settings.SettingsFragmentInjector,
      app.settings.advanced.AdvancedSettingsFragmentInjector,
      app.player.ui.PlayerControlsFragmentInjector,
      app.playlistui.PlaylistFragmentInjector,
      app.playerdetails.PlayerDetailsFragmentInjector,
      app.ui.attachment.AttachmentsFragmentInjector,
      attachment.details.AttachmentDetailsDialogInjector,
      app.listing.ListingCallback,
      app.dialog2.ActivityInjectorListener,
      app.dialog2.ArgsAware,
      app.dialog2.AutoRewindTimeDialogInjector,
      app.dialog2.Bindable,
      app.dialog2.BookmarkInjectorListener,
      app.dialog2.ChangeCatalogDialogInjector,
      app.dialog2.ChapterInjectorListener,
      app.dialog2.ChooseSearchLangsDialogInjector,
      app.dialog2.ClosableAware,
      app.dialog2.CollectionInjectorListener,
      app.dialog2.DeleteOfflineAudiobookDialogInjector,
      app.dialog2.DetailInjectorListener,
      app.dialog2.DetailListenerInjector,
      app.dialog2.DrmLevelToggleDialogInjector,
      app.dialog2.HomeInjectorListener,
      app.dialog2.ListInjectorListener,
      app.dialog2.ListenerInjector,
      app.dialog2.LogoutCodeDialogInjector,
      app.dialog2.MailSentDialogInjector,
      app.dialog2.NetworkDiagnosticDialogInjector,
      app.dialog2.OutdatedTracksDialogInjector,
      app.dialog2.PlaybackJumpDialogInjector,
      app.dialog2.PlaybackSpeedDialogInjector,
      app.dialog2.ProgressInjectorListener,
      app.dialog2.RateAudiobookDialogInjector,
      app.dialog2.RedownloadDialogInjector,
      app.dialog2.RemoveDeviceDialogInjector,
      app.dialog2.RestartAppDialogInjector,
      app.dialog2.ResultAware,
      app.dialog2.RetryValidationDialogInjector,
      app.dialog2.ScreenInjectorListener,
      app.dialog2.ShelfInjectorListener,
      app.dialog2.SimpleStorageChangeDialogInjector,
      app.dialog2.SnoozeMenuDialogInjector,
      app.dialog2.StreamingWifiWaitDialogInjector,
      app.dialog2.SubscriptionInactiveDialogInjector,
      app.dialog2.TosAgreementDialogInjector,
      app.dialog2.TrackInjectorListener,
      FragmentComponent,
      calvolio.CalvoLioFragmentInjector,
      cards.CardsFragmentInjector,
      categories.CategoriesFragmentInjector,
      category.CategoryFragmentInjector,
      cleardownloaded.ClearDownloadedFragmentInjector,
      embeddedweb.EldaLorFragmentInjector,
      favourites.HiltInjectable,
      favourites2.FavouritesFragmentInjector,
      home.shelf.HomeShelfFragmentInjector,
      inbox.InboxFragmentInjector,
      pack.PackFragmentInjector,
      productactions.ActionsDialogFragmentInjector,
      productlist.ProductListFragmentInjector,
      review.edit.EditReviewFragmentInjector,
      shelf.ShelfFragmentInjector,
      shelf2.ShelfFragmentInjector,
      shelf3.ShelfFragmentInjector,
      app.catalog.select.CatalogSelectionFragmentInjector,
      app.search.SearchFragmentInjector,
      app.yours.YoursFragmentInjector,
      app.sollavia.SollaViaFragmentInjector,
      app.reviews.ProductReviewsFragmentInjector,
      app.languages.LanguagesFragmentInjector,
      app.home.HomeFragmentInjector,
      app.dravatec.DravaTecFragmentInjector,
      app.downloaded.DownloadedProductsFragmentInjector,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      login.LoginFragmentInjector,
      app.auth.RegisterFragmentInjector,
      app.forgotpass.ForgotPasswordFragmentInjector,
      app.changepassword.ChangePasswordFragmentInjector,
      eldalor.EldaLorFragmentInjector,
      agreements.PresenterInjectable,
      activatesubscription.AuthApiService,
      app.audiobook.purchase.NoLicenseDialogInjector,
      app.welralin.WelraLinDialogInjector,
      lanrinix.LanriNixDialogInjector,
      GeneratedComponent {
    final SingletonC singletonC;
    final ActivityRetainedC activityRetainedC;
    final ActivityC activityC;
    final Fragment fragment;
    Provider<calvolio.CalvoLioPresenter> calvoLioPresenterProvider;
    Provider<cards.CardsPresenter> cardsPresenterProvider;
    Provider<categories.CategoriesPresenter> categoriesPresenterProvider;
    Provider<category.CategoryPresenter> categoryPresenterProvider;
    Provider<cleardownloaded.ClearDownloadedPresenter> clearDownloadedPresenterProvider;
    Provider<embeddedweb.EldaLorPresenter> eldaLorPresenterProvider;
    Provider<favourites.FavouritesPresenter> favouritesFavouritesPresenterProvider;
    Provider<favourites2.FavouritesPresenter> favourites2FavouritesPresenterProvider;
    Provider<home.shelf.ShelfPresenter> homeShelfShelfPresenterProvider;
    Provider<inbox.InboxPresenter> inboxPresenterProvider;
    Provider<pack.PackPresenter> packPresenterProvider;
    Provider<productactions.ProductDetailsPresenter> productDetailsPresenterProvider;
    Provider<productlist.ProductListPresenter> productListPresenterProvider;
    Provider<review.edit.EditReviewPresenter> editReviewPresenterProvider;
    Provider<shelf.ShelfPresenter> shelfShelfPresenterProvider;
    Provider<shelf2.ShelfPresenter> shelf2ShelfPresenterProvider;
    Provider<shelf3.ShelfPresenter> shelf3ShelfPresenterProvider;
    Provider<app.catalog.select.CatalogSelectionPresenter> catalogSelectionPresenterProvider;
    Provider<app.search.SearchPresenter> searchPresenterProvider;
    Provider<app.yours.YoursPresenter> yoursPresenterProvider;
    Provider<app.sollavia.SollaViaPresenter> sollaViaPresenterProvider;
    Provider<app.reviews.ProductReviewsPresenter> productReviewsPresenterProvider;
    Provider<app.languages.LanguagesPresenter> languagesPresenterProvider;
    Provider<app.home.HomePresenter> homePresenterProvider;
    Provider<app.dravatec.DravaTecPresenter> dravaTecPresenterProvider;
    Provider<app.downloaded.DownloadedProductsPresenter> downloadedProductsPresenterProvider;
    Provider<login.LoginPresenter> loginPresenterProvider;
    Provider<app.auth.LoginPresenter> authLoginPresenterProvider;
    Provider<app.forgotpass.ForgotPasswordPresenter> forgotPasswordPresenterProvider;
    Provider<app.changepassword.ChangePasswordPresenter> changePasswordPresenterProvider;
    Provider<eldalor.EmbeddedWebPresenter> embeddedWebPresenterProvider;
    Provider<agreements.AgreementsPresenter> agreementsPresenterProvider;
    Provider<activatesubscription.ActivateSubscriptionPresenter> activateSubscriptionPresenterProvider;
    Provider<app.audiobook.purchase.AudiobookLicensePresenter> audiobookLicensePresenterProvider;
    Provider<app.welralin.WelraLinPresenter> welraLinPresenterProvider;
    Provider<lanrinix.LanriNixPresenter> lanriNixPresenterProvider;

    FragmentC(SingletonC singletonC, ActivityRetainedC activityRetainedC, ActivityC activityC,
        Fragment fragment) {
      this.singletonC = singletonC;
      this.activityRetainedC = activityRetainedC;
      this.activityC = activityC;
      this.fragment = fragment;
      initializeBrowseScreens();
      initializeAccountScreens();
      initializeDevicesAndSettings();
      this.kidsDevicePresenterProvider = () -> new app.hilt.fragment.KidsDevicePresenter(singletonC.schedulersProviderProvider.get(), singletonC.hostViewProvider.get(), singletonC.navigatorProvider.get(), singletonC.unitRelayProvider.get(), singletonC.mainScreenViewProvider.get());
      this.productCardPresenterProvider = () -> new app.hilt.view.ProductCardPresenter(singletonC.schedulersProviderProvider.get(), singletonC.downloadConnectionSourceProvider.get(), singletonC.appFlavorProvider.get(), singletonC.browseViewProvider.get(), singletonC.productsLoaderProvider.get(), singletonC.audiobookQueryProvider.get(), singletonC.usecasePackStoreProvider.get(), singletonC.mediaContainerCacheProvider.get(), singletonC.favouritesSourceProvider.get(), singletonC.valueSourceProductAndFavProvider.get(), singletonC.productQuery2Provider.get(), singletonC.appPreferencesProvider.get(), singletonC.deviceSyncUseCaseProvider.get(), singletonC.getAudiobookLicenseInfoInteractorProvider.get(), singletonC.reviewCacheProvider.get(), singletonC.initialCardPolicyProvider.get(), singletonC.hostViewProvider.get(), singletonC.errorStateRelayProvider.get(), singletonC.mainScreenViewProvider.get());
    }

    /**
     * The presenters of the account, sign-in and subscription screens (unscoped: one per screen).
     */
    private void initializeAccountScreens() {
      SingletonC s = singletonC;
      this.loginPresenterProvider = () -> new login.LoginPresenter(s.schedulersProviderProvider.get(),
          s.appFlavorProvider.get(), s.navigatorProvider.get(), s.auth2UserSessionProvider.get(),
          s.browseViewProvider.get(), s.appPreferencesProvider.get(), s.loginInteractorProvider.get(),
          s.hostViewProvider.get(), s.mainScreenViewProvider.get(), s.deeplinkParserProvider.get(),
          s.integerRelayProvider.get(), s.optionalStateSourceStringProvider.get(), s.appVariantCheckerProvider.get());
      this.authLoginPresenterProvider = () -> new app.auth.LoginPresenter(s.schedulersProviderProvider.get(),
          s.browseViewProvider.get(), s.appPreferencesProvider.get(), s.getDownloadUseCaseProvider.get(),
          s.loginInteractorProvider.get(), s.navigatorProvider.get(), s.hostViewProvider.get(),
          s.mainScreenViewProvider.get(), s.integerRelayProvider.get());
      this.forgotPasswordPresenterProvider = () -> new app.forgotpass.ForgotPasswordPresenter(
          s.schedulersProviderProvider.get(), s.refreshLicensesUseCaseProvider.get(), s.hostViewProvider.get());
      this.changePasswordPresenterProvider = () -> new app.changepassword.ChangePasswordPresenter(
          s.schedulersProviderProvider.get(), s.productUseCaseProvider.get(), s.loginInteractorProvider.get(),
          s.getPackUseCaseProvider.get(), s.auth2UserSessionProvider.get(), s.hostViewProvider.get(),
          s.navigatorProvider.get());
      this.embeddedWebPresenterProvider = () -> new eldalor.EmbeddedWebPresenter(s.schedulersProviderProvider.get(),
          s.urlHelperProvider.get(), s.loginInteractorProvider.get(), s.hostViewProvider.get(), s.navigatorProvider.get());
      this.agreementsPresenterProvider = () -> new agreements.AgreementsPresenter(s.schedulersProviderProvider.get(),
          s.appFlavorProvider.get(), s.auth2UserSessionProvider.get(), s.searchResultsSourceProvider.get(),
          s.regulationsLinksProviderProvider.get(), s.navigatorProvider.get(), s.browseViewProvider.get());
      this.activateSubscriptionPresenterProvider = () -> new activatesubscription.ActivateSubscriptionPresenter(
          s.auth2UserSessionProvider.get(), s.browseViewProvider.get(), s.activationMethodsFetcherProvider.get(),
          s.navigatorProvider.get(), s.resultUseCaseProvider.get(), s.throwableRelayProvider.get(),
          s.schedulersProviderProvider.get(), s.downloadConnectionSourceProvider.get());
      this.audiobookLicensePresenterProvider = () -> new app.audiobook.purchase.AudiobookLicensePresenter(
          s.schedulersProviderProvider.get(), s.downloadConnectionSourceProvider.get(), s.navigatorProvider.get(),
          s.deeplinkCreatorProvider.get(), s.deeplinkNavigatorProvider.get(), s.browseViewProvider.get(),
          s.auth2UserSessionProvider.get(), s.audiobookQueryProvider.get(),
          s.getAudiobookLicenseInfoInteractorProvider.get(), s.getInboxPageUseCaseProvider.get(),
          s.hostViewProvider.get());
      this.welraLinPresenterProvider = () -> new app.welralin.WelraLinPresenter(s.schedulersProviderProvider.get(),
          s.browseViewProvider.get(), s.hostViewProvider.get(), s.activationMethodsSourceProvider.get(),
          s.navigatorProvider.get());
      this.lanriNixPresenterProvider = () -> new lanrinix.LanriNixPresenter(s.schedulersProviderProvider.get(),
          s.browseViewProvider.get(), s.hostViewProvider.get(), s.deeplinkNavigatorProvider.get(),
          s.navigatorProvider.get());
    }

    @Override
    public void injectLoginFragment(login.LoginFragment fragment) {
      fragment.lazyPresenter = DoubleCheck.lazy(loginPresenterProvider);
      fragment.appFlavor = singletonC.appFlavorProvider.get();
      fragment.mobileOperatorInfoProvider = singletonC.carrierCheckProvider.get();
    }

    @Override
    public void injectRegisterFragment(app.auth.RegisterFragment fragment) {
      injectBaseTrackedFragment(fragment);
      fragment.appServices = singletonC.appFlavorProvider.get();
      fragment.lazyPresenter = DoubleCheck.lazy(authLoginPresenterProvider);
      fragment.regulationsAgreementProvider = singletonC.agreementTextProviderProvider.get();
    }

    /**
     * The @Inject fields of BaseTrackedFragment (the register and change password screens' base).
     */
    void injectBaseTrackedFragment(com.elnetec.presentation.common.base.view.BaseTrackedFragment<?, ?, ?> fragment) {
      fragment.appTracker = singletonC.browseViewProvider.get();
      fragment.errorMessageProvider = singletonC.errorMessageProviderProvider.get();
      fragment.analyticsLogger = singletonC.schedulersProviderProvider.get();
    }

    @Override
    public void injectForgotPasswordFragment(app.forgotpass.ForgotPasswordFragment fragment) {
      fragment.lazyPresenter = DoubleCheck.lazy(forgotPasswordPresenterProvider);
    }

    @Override
    public void injectChangePasswordFragment(app.changepassword.ChangePasswordFragment fragment) {
      injectBaseTrackedFragment(fragment);
      fragment.lazyPresenter = DoubleCheck.lazy(changePasswordPresenterProvider);
    }

    @Override
    public void injectEldaLorFragment(eldalor.EldaLorFragment fragment) {
      fragment.lazyPresenter = embeddedWebPresenterProvider.get();
      fragment.errorMessageProvider = singletonC.errorMessageProviderProvider.get();
    }

    @Override
    public void injectPresenter(agreements.AgreementsFragment fragment) {
      fragment.errorMessageProvider = singletonC.errorMessageProviderProvider.get();
      fragment.schedulersProvider = singletonC.schedulersProviderProvider.get();
      fragment.appTracker = singletonC.browseViewProvider.get();
      agreements.PresenterFieldSetters.setLazyPresenter(fragment, DoubleCheck.lazy(agreementsPresenterProvider));
    }

    @Override
    public void injectFragment(activatesubscription.ActivateSubscriptionFragment fragment) {
      fragment.errorMessageProvider = singletonC.errorMessageProviderProvider.get();
      fragment.schedulersProvider = singletonC.schedulersProviderProvider.get();
      fragment.appTracker = singletonC.browseViewProvider.get();
      activatesubscription.FragmentFieldSetters.setLazyPresenter(fragment, DoubleCheck.lazy(activateSubscriptionPresenterProvider));
      activatesubscription.FragmentFieldSetters.setAppNavigator(fragment, singletonC.appFlavorProvider.get());
      activatesubscription.FragmentFieldSetters.setPicsLoader(fragment, singletonC.imageLoaderProvider.get());
    }

    @Override
    public void injectNoLicenseDialog(app.audiobook.purchase.NoLicenseDialog dialog) {
      dialog.errorMessageProvider = singletonC.errorMessageProviderProvider.get();
      dialog.lazyPresenter = DoubleCheck.lazy(audiobookLicensePresenterProvider);
      dialog.picsLoader = singletonC.imageLoaderProvider.get();
    }

    @Override
    public void injectWelraLinDialog(app.welralin.WelraLinDialog dialog) {
      dialog.lazyPresenter = DoubleCheck.lazy(welraLinPresenterProvider);
      dialog.navigator = singletonC.deeplinkCreatorProvider.get();
      dialog.supportEmailProvider = singletonC.supportMailInfoProvider.get();
    }

    @Override
    public void injectLanriNixDialog(lanrinix.LanriNixDialog dialog) {
      dialog.lazyPresenter = DoubleCheck.lazy(lanriNixPresenterProvider);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityC.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonC, activityRetainedC, activityC, this);
    }

    // The kids and family device steps and the settings screens (features-c): unscoped presenters.
    Provider<app.devices.KidsOrFamilyPresenter> kidsOrFamilyPresenterProvider;
    Provider<app.kids.AddDevicePresenter> addDevicePresenterProvider;
    Provider<app.kids.install.JalnoLioPresenter> installJalnoLioPresenterProvider;
    Provider<jalnolio.JalnoLioPresenter> jalnoLioPresenterProvider;
    Provider<app.lorsalin.added.LorsaLinDevicePresenter> lorsaLinDevicePresenterProvider;
    Provider<loginhelp.LoginHelpPresenter> loginHelpPresenterProvider;
    Provider<app.settings.SettingsPresenter> settingsPresenterProvider;
    Provider<app.settings.advanced.AdvancedSettingsPresenter> advancedSettingsPresenterProvider;
    Provider<app.hilt.fragment.KidsDevicePresenter> kidsDevicePresenterProvider;
    Provider<app.hilt.view.ProductCardPresenter> productCardPresenterProvider;

    private void initializeDevicesAndSettings() {
      this.kidsOrFamilyPresenterProvider = () -> new app.devices.KidsOrFamilyPresenter(
          singletonC.schedulersProviderProvider.get(), singletonC.downloadConnectionSourceProvider.get(),
          singletonC.getAssociatedDevicesUseCaseProvider.get(), singletonC.stringRelayFProvider.get(),
          singletonC.clipboardWriterProvider.get(), singletonC.hostViewProvider.get(),
          singletonC.navigatorProvider.get(), singletonC.mainScreenViewProvider.get());
      this.addDevicePresenterProvider = () -> new app.kids.AddDevicePresenter(
          singletonC.schedulersProviderProvider.get(), singletonC.hostViewProvider.get(),
          singletonC.deeplinkCreatorProvider.get(), singletonC.navigatorProvider.get(),
          singletonC.unitRelayProvider.get(), singletonC.kidsCodeStoreProvider.get(),
          singletonC.familyActivationUrlSourceProvider.get(), singletonC.integerRelayProvider.get(),
          singletonC.mainScreenViewProvider.get());
      this.installJalnoLioPresenterProvider = () -> new app.kids.install.JalnoLioPresenter(
          singletonC.schedulersProviderProvider.get(), singletonC.hostViewProvider.get(),
          singletonC.navigatorProvider.get(), singletonC.unitRelayProvider.get(),
          singletonC.mainScreenViewProvider.get(), singletonC.appVariantCheckerProvider.get());
      this.jalnoLioPresenterProvider = () -> new jalnolio.JalnoLioPresenter(
          singletonC.schedulersProviderProvider.get(), singletonC.hostViewProvider.get(),
          singletonC.navigatorProvider.get(), singletonC.unitRelayProvider.get(),
          singletonC.navigatorProvider.get(), singletonC.mainScreenViewProvider.get());
      this.lorsaLinDevicePresenterProvider = () -> new app.lorsalin.added.LorsaLinDevicePresenter(
          singletonC.schedulersProviderProvider.get(), singletonC.navigatorProvider.get(),
          singletonC.clipboardWriterProvider.get(), singletonC.hostViewProvider.get(),
          singletonC.navigatorProvider.get(), singletonC.unitRelayProvider.get());
      this.loginHelpPresenterProvider = () -> new loginhelp.LoginHelpPresenter(
          singletonC.schedulersProviderProvider.get(), singletonC.deeplinkCreatorProvider.get(),
          singletonC.navigatorProvider.get());
      this.settingsPresenterProvider = () -> new app.settings.SettingsPresenter(
          singletonC.schedulersProviderProvider.get(), singletonC.appFlavorProvider.get(),
          singletonC.browseViewProvider.get(), singletonC.navigatorProvider.get(),
          singletonC.mainScreenViewProvider.get(), singletonC.hostViewProvider.get(),
          singletonC.offlineAccessProvider.get(), singletonC.playbackEventUseCaseProvider.get(),
          singletonC.sessionApiProvider.get(), singletonC.getBooleanUseCaseProvider.get(),
          singletonC.flagUseCaseProvider.get(), singletonC.isFeatureEnabledUseCaseProvider.get(),
          singletonC.visitorCallbackProvider.get(), singletonC.activationMethodsSourceProvider.get(),
          singletonC.urlParamRewriterProvider.get(), singletonC.playerStateProvider.get(),
          singletonC.appPreferencesProvider.get(), singletonC.auth2UserSessionProvider.get(),
          singletonC.downloadedMediaStoreProvider.get(), singletonC.universalDataStoreProvider.get(),
          singletonC.tickerProvider.get(), singletonC.supportMailInfoProvider.get(),
          // the app version (UserAgentProvider.getDeviceBrand answers DeviceInfo2.appVersion)
          singletonC.deviceBrandProvider.get());
      this.advancedSettingsPresenterProvider = () -> new app.settings.advanced.AdvancedSettingsPresenter(
          singletonC.schedulersProviderProvider.get(), singletonC.playerStateProvider.get(),
          singletonC.hostViewProvider.get(), singletonC.navigatorProvider.get());
    }

    @Override
    public void injectKidsOrFamilyFragment(app.devices.KidsOrFamilyFragment fragment) {
      fragment.errorMessageProvider = singletonC.errorMessageProviderProvider.get();
      fragment.schedulersProvider = singletonC.schedulersProviderProvider.get();
      fragment.appTracker = singletonC.browseViewProvider.get();
      fragment.lazyPresenter = DoubleCheck.lazy(kidsOrFamilyPresenterProvider);
    }

    @Override
    public void injectKidsOrFamilyNameFragment(app.kids.KidsOrFamilyNameFragment fragment) {
      fragment.appTracker = singletonC.browseViewProvider.get();
      fragment.errorMessageProvider = singletonC.errorMessageProviderProvider.get();
      fragment.analyticsLogger = singletonC.schedulersProviderProvider.get();
      fragment.lazyPresenter = DoubleCheck.lazy(addDevicePresenterProvider);
    }

    @Override
    public void injectJalnoLioFragment(app.kids.install.JalnoLioFragment fragment) {
      fragment.appTracker = singletonC.browseViewProvider.get();
      fragment.errorMessageProvider = singletonC.errorMessageProviderProvider.get();
      fragment.analyticsLogger = singletonC.schedulersProviderProvider.get();
      fragment.lazyPresenter = DoubleCheck.lazy(installJalnoLioPresenterProvider);
    }

    @Override
    public void injectJalnoLioFragment(jalnolio.JalnoLioFragment fragment) {
      fragment.appTracker = singletonC.browseViewProvider.get();
      fragment.errorMessageProvider = singletonC.errorMessageProviderProvider.get();
      fragment.analyticsLogger = singletonC.schedulersProviderProvider.get();
      fragment.lazyPresenter = DoubleCheck.lazy(jalnoLioPresenterProvider);
      fragment.picsLoader = singletonC.imageLoaderProvider.get();
    }

    @Override
    public void injectLorsaLinAddedFragment(app.lorsalin.added.LorsaLinAddedFragment fragment) {
      fragment.appTracker = singletonC.browseViewProvider.get();
      fragment.errorMessageProvider = singletonC.errorMessageProviderProvider.get();
      fragment.analyticsLogger = singletonC.schedulersProviderProvider.get();
      fragment.lazyPresenter = DoubleCheck.lazy(lorsaLinDevicePresenterProvider);
    }

    @Override
    public void injectCodeLoginHelpFragment(loginhelp.CodeLoginHelpFragment fragment) {
      fragment.appTracker = singletonC.browseViewProvider.get();
      fragment.errorMessageProvider = singletonC.errorMessageProviderProvider.get();
      fragment.analyticsLogger = singletonC.schedulersProviderProvider.get();
      fragment.lazyPresenter = DoubleCheck.lazy(loginHelpPresenterProvider);
    }

    @Override
    public void injectSettingsFragment(app.settings.SettingsFragment fragment) {
      fragment.errorMessageProvider = singletonC.errorMessageProviderProvider.get();
      fragment.schedulersProvider = singletonC.schedulersProviderProvider.get();
      fragment.appTracker = singletonC.browseViewProvider.get();
      fragment.lazyPresenter = DoubleCheck.lazy(settingsPresenterProvider);
    }

    @Override
    public void injectAdvancedSettingsFragment(app.settings.advanced.AdvancedSettingsFragment fragment) {
      fragment.errorMessageProvider = singletonC.errorMessageProviderProvider.get();
      fragment.schedulersProvider = singletonC.schedulersProviderProvider.get();
      fragment.appTracker = singletonC.browseViewProvider.get();
      fragment.lazyPresenter = DoubleCheck.lazy(advancedSettingsPresenterProvider);
    }
  
    // media's screens: the player's tabs, the attachment dialog and the storage settings.
    private app.player.ui.PlayerPresenter playerPresenter() {
      return new app.player.ui.PlayerPresenter(singletonC.schedulersProviderProvider.get(), singletonC.browseViewProvider.get(), singletonC.playerStateProvider.get(), singletonC.playbackControlsProvider.get(), singletonC.playStateManagerProvider.get(), singletonC.optionalStateSourcePlaylistProvider.get(), singletonC.snoozeFeatureProvider.get(), singletonC.attachmentRepositoryProvider.get(), singletonC.cacheKeyStoreProvider.get(), singletonC.hostViewProvider.get(), singletonC.isPlayerBufferingProvider.get());
    }

    private app.playlistui.PlaylistPresenter playlistPresenter() {
      return new app.playlistui.PlaylistPresenter(singletonC.schedulersProviderProvider.get(), singletonC.hostViewProvider.get(), singletonC.browseViewProvider.get(), singletonC.optionalStateSourcePlaylistProvider.get(), singletonC.playbackControlsProvider.get(), singletonC.mediaOutdateControllerProvider.get());
    }

    private app.ui.attachment.AttachmentsPresenter attachmentsPresenter() {
      return new app.ui.attachment.AttachmentsPresenter(singletonC.schedulersProviderProvider.get(), singletonC.downloadConnectionSourceProvider.get(), singletonC.audiobookQueryProvider.get());
    }

    private app.playerdetails.PlayerDetailsPresenter playerDetailsPresenter() {
      return new app.playerdetails.PlayerDetailsPresenter(singletonC.schedulersProviderProvider.get(), singletonC.downloadConnectionSourceProvider.get(), singletonC.appFlavorProvider.get(), singletonC.appPreferencesProvider.get(), singletonC.audiobookQueryProvider.get(), singletonC.productsLoaderProvider.get(), singletonC.getAudiobookLicenseInfoInteractorProvider.get(), singletonC.favouritesSourceProvider.get(), singletonC.valueSourceProductAndFavProvider.get(), singletonC.browseViewProvider.get());
    }

    private attachment.details.AttachmentDetailsPresenter attachmentDetailsPresenter() {
      return new attachment.details.AttachmentDetailsPresenter(singletonC.schedulersProviderProvider.get(), singletonC.downloadConnectionSourceProvider.get(), singletonC.dialogHostProvider.get(), singletonC.attachmentRepositoryProvider.get(), singletonC.deeplinkNavigatorProvider.get(), singletonC.hostViewProvider.get());
    }

    private app.listing.StoragePresenter storagePresenter() {
      return new app.listing.StoragePresenter(singletonC.schedulersProviderProvider.get(), singletonC.downloadConnectionSourceProvider.get(), singletonC.playerStateProvider.get(), singletonC.hostViewProvider.get(), singletonC.storageManagerProvider.get(), singletonC.navigatorProvider.get());
    }

    @Override
    public void injectPlayerControlsFragment(app.player.ui.PlayerControlsFragment fragment) {
      fragment.lazyPresenter = DoubleCheck.lazy((Provider<app.player.ui.PlayerPresenter>) this::playerPresenter);
      fragment.preferences = singletonC.playerStateProvider.get();
      fragment.picsLoader = singletonC.imageLoaderProvider.get();
    }

    @Override
    public void injectPlaylistFragment(app.playlistui.PlaylistFragment fragment) {
      fragment.lazyPresenter = DoubleCheck.lazy((Provider<app.playlistui.PlaylistPresenter>) this::playlistPresenter);
    }

    @Override
    public void injectPlayerDetailsFragment(app.playerdetails.PlayerDetailsFragment fragment) {
      fragment.errorMessageProvider = singletonC.errorMessageProviderProvider.get();
      fragment.schedulersProvider = singletonC.schedulersProviderProvider.get();
      fragment.appTracker = singletonC.browseViewProvider.get();
      fragment.lazyPresenter = DoubleCheck.lazy((Provider<app.playerdetails.PlayerDetailsPresenter>) this::playerDetailsPresenter);
    }

    @Override
    public void injectAttachmentsFragment(app.ui.attachment.AttachmentsFragment fragment) {
      fragment.errorMessageProvider = singletonC.errorMessageProviderProvider.get();
      fragment.schedulersProvider = singletonC.schedulersProviderProvider.get();
      fragment.appTracker = singletonC.browseViewProvider.get();
      fragment.lazyPresenter = DoubleCheck.lazy((Provider<app.ui.attachment.AttachmentsPresenter>) this::attachmentsPresenter);
    }

    @Override
    public void injectAttachmentDetailsDialog(attachment.details.AttachmentDetailsDialog dialog) {
      dialog.errorMessageProvider = singletonC.errorMessageProviderProvider.get();
      dialog.lazyPresenter = DoubleCheck.lazy((Provider<attachment.details.AttachmentDetailsPresenter>) this::attachmentDetailsPresenter);
      dialog.picsLoader = singletonC.imageLoaderProvider.get();
      dialog.appTracker = singletonC.browseViewProvider.get();
    }

    @Override
    public void onConfigured(app.listing.StorageSettingsFragment target) {
      target.errorMessageProvider = singletonC.errorMessageProviderProvider.get();
      target.schedulersProvider = singletonC.schedulersProviderProvider.get();
      target.appTracker = singletonC.browseViewProvider.get();
      app.listing.ListingFieldInjector.setActivityNavigator(target, singletonC.navigatorProvider.get());
      app.listing.ListingFieldInjector.setLazyPresenter(target, DoubleCheck.lazy((Provider<app.listing.StoragePresenter>) this::storagePresenter));
      app.listing.ListingFieldInjector.setStoragesManager(target, singletonC.storageManagerProvider.get());
    }

    private void initializeBrowseScreens() {
      this.calvoLioPresenterProvider = () -> new calvolio.CalvoLioPresenter(
            singletonC.schedulersProviderProvider.get(),
            singletonC.downloadConnectionSourceProvider.get(),
            singletonC.playerStateProvider.get(),
            singletonC.playerStateRelayProvider.get(),
            singletonC.getCalvoLioProvider.get(),
            singletonC.productReviewListUseCaseProvider.get());
      this.cardsPresenterProvider = () -> new cards.CardsPresenter(
            singletonC.schedulersProviderProvider.get(),
            singletonC.downloadConnectionSourceProvider.get(),
            singletonC.playerStateProvider.get(),
            singletonC.appPreferencesProvider.get(),
            singletonC.hostViewProvider.get(),
            singletonC.mainScreenViewProvider.get(),
            singletonC.browseViewProvider.get(),
            singletonC.usecaseProductsPageCacheProvider.get(),
            singletonC.hostViewProvider.get(),
            singletonC.productsLoaderProvider.get());
      this.categoriesPresenterProvider = () -> new categories.CategoriesPresenter(
            singletonC.schedulersProviderProvider.get(),
            singletonC.downloadConnectionSourceProvider.get(),
            singletonC.appFlavorProvider.get(),
            singletonC.auth2UserSessionProvider.get(),
            singletonC.browseViewProvider.get(),
            singletonC.mainScreenViewProvider.get(),
            singletonC.contentLangsUseCaseProvider.get(),
            singletonC.getCategoriesInteractorProvider.get(),
            singletonC.playerStateRelayProvider.get());
      this.categoryPresenterProvider = () -> new category.CategoryPresenter(
            singletonC.schedulersProviderProvider.get(),
            singletonC.downloadConnectionSourceProvider.get(),
            singletonC.playerStateProvider.get(),
            singletonC.appPreferencesProvider.get(),
            singletonC.browseViewProvider.get(),
            singletonC.hostViewProvider.get(),
            singletonC.usecaseProductsPageCacheProvider.get(),
            singletonC.requestResponseUseCaseProvider.get(),
            singletonC.urlParamRewriterProvider.get(),
            singletonC.auth2UserSessionProvider.get(),
            singletonC.appFlavorProvider.get(),
            singletonC.mainScreenViewProvider.get(),
            singletonC.playerStateRelayProvider.get(),
            singletonC.clubVisibilityProvider.get());
      this.clearDownloadedPresenterProvider = () -> new cleardownloaded.ClearDownloadedPresenter(
            singletonC.schedulersProviderProvider.get(),
            singletonC.downloadConnectionSourceProvider.get(),
            singletonC.clearDownloadedStoreProvider.get(),
            singletonC.otherParamsInteractorProvider.get(),
            singletonC.deleteAllMediaInteractorProvider.get(),
            singletonC.hostViewProvider.get());
      this.eldaLorPresenterProvider = () -> new embeddedweb.EldaLorPresenter(
            singletonC.schedulersProviderProvider.get(),
            singletonC.deeplinkNavigatorProvider.get(),
            singletonC.auth2UserSessionProvider.get());
      this.favouritesFavouritesPresenterProvider = () -> new favourites.FavouritesPresenter(
            singletonC.navigatorProvider.get(),
            singletonC.deeplinkCreatorProvider.get(),
            singletonC.schedulersProviderProvider.get());
      this.favourites2FavouritesPresenterProvider = () -> new favourites2.FavouritesPresenter(
            singletonC.schedulersProviderProvider.get(),
            singletonC.downloadConnectionSourceProvider.get(),
            singletonC.playerStateProvider.get(),
            singletonC.appPreferencesProvider.get(),
            singletonC.browseViewProvider.get(),
            singletonC.hostViewProvider.get(),
            singletonC.mainScreenViewProvider.get(),
            singletonC.valueSourceProductAndFavProvider.get(),
            singletonC.favouritesSourceProvider.get());
      this.homeShelfShelfPresenterProvider = () -> new home.shelf.ShelfPresenter(
            singletonC.contentIdSourceProvider.get(),
            singletonC.mainScreenViewProvider.get(),
            singletonC.schedulersProviderProvider.get(),
            singletonC.downloadConnectionSourceProvider.get(),
            singletonC.playerStateProvider.get(),
            singletonC.appPreferencesProvider.get(),
            singletonC.browseViewProvider.get(),
            singletonC.hostViewProvider.get(),
            singletonC.mainScreenViewProvider.get(),
            singletonC.usecaseProductsPageCacheProvider.get());
      this.inboxPresenterProvider = () -> new inbox.InboxPresenter(
            singletonC.schedulersProviderProvider.get(),
            singletonC.downloadConnectionSourceProvider.get(),
            singletonC.appPreferencesProvider.get(),
            singletonC.browseViewProvider.get(),
            singletonC.inboxPageQueryProvider.get(),
            singletonC.hostViewProvider.get(),
            singletonC.deeplinkNavigatorProvider.get());
      this.packPresenterProvider = () -> new pack.PackPresenter(
            singletonC.schedulersProviderProvider.get(),
            singletonC.downloadConnectionSourceProvider.get(),
            singletonC.playerStateProvider.get(),
            singletonC.appPreferencesProvider.get(),
            singletonC.browseViewProvider.get(),
            singletonC.hostViewProvider.get(),
            singletonC.mainScreenViewProvider.get(),
            singletonC.usecaseProductsPageCacheProvider.get(),
            singletonC.usecasePackStoreProvider.get());
      this.productDetailsPresenterProvider = () -> new productactions.ProductDetailsPresenter(
            singletonC.schedulersProviderProvider.get(),
            singletonC.downloadConnectionSourceProvider.get(),
            singletonC.browseViewProvider.get(),
            singletonC.appFlavorProvider.get(),
            singletonC.productsLoaderProvider.get(),
            singletonC.getAudiobookLicenseInfoInteractorProvider.get(),
            singletonC.favouritesSourceProvider.get(),
            singletonC.toggleFavouriteInteractorProvider.get(),
            singletonC.imageLoaderProvider.get(),
            singletonC.hostViewProvider.get(),
            singletonC.shareMessageBuilderProvider.get(),
            singletonC.instaStorySharerProvider.get(),
            singletonC.navigatorProvider.get());
      this.productListPresenterProvider = () -> new productlist.ProductListPresenter(
            singletonC.schedulersProviderProvider.get(),
            singletonC.downloadConnectionSourceProvider.get(),
            singletonC.playerStateProvider.get(),
            singletonC.appPreferencesProvider.get(),
            singletonC.browseViewProvider.get(),
            singletonC.hostViewProvider.get(),
            singletonC.mainScreenViewProvider.get(),
            singletonC.usecaseProductsPageCacheProvider.get());
      this.editReviewPresenterProvider = () -> new review.edit.EditReviewPresenter(
            singletonC.schedulersProviderProvider.get(),
            singletonC.downloadConnectionSourceProvider.get(),
            singletonC.navigatorProvider.get(),
            singletonC.productReviewUseCaseProvider.get(),
            singletonC.usecaseContentRepositoryProvider.get());
      this.shelfShelfPresenterProvider = () -> new shelf.ShelfPresenter(
            singletonC.schedulersProviderProvider.get(),
            singletonC.mainScreenViewProvider.get());
      this.shelf2ShelfPresenterProvider = () -> new shelf2.ShelfPresenter(
            singletonC.navigatorProvider.get(),
            singletonC.deeplinkCreatorProvider.get(),
            singletonC.schedulersProviderProvider.get());
      this.shelf3ShelfPresenterProvider = () -> new shelf3.ShelfPresenter(
            singletonC.contentIdSourceProvider.get(),
            singletonC.schedulersProviderProvider.get(),
            singletonC.downloadConnectionSourceProvider.get(),
            singletonC.playerStateProvider.get(),
            singletonC.appPreferencesProvider.get(),
            singletonC.browseViewProvider.get(),
            singletonC.hostViewProvider.get(),
            singletonC.mainScreenViewProvider.get(),
            singletonC.usecaseProductsPageCacheProvider.get());
      this.catalogSelectionPresenterProvider = () -> new app.catalog.select.CatalogSelectionPresenter(
            singletonC.schedulersProviderProvider.get(),
            singletonC.downloadConnectionSourceProvider.get(),
            singletonC.auth2UserSessionProvider.get(),
            singletonC.universalDataStoreProvider.get(),
            singletonC.hostViewProvider.get());
      this.searchPresenterProvider = () -> new app.search.SearchPresenter(
            singletonC.schedulersProviderProvider.get(),
            singletonC.downloadConnectionSourceProvider.get(),
            singletonC.playerStateProvider.get(),
            singletonC.appPreferencesProvider.get(),
            singletonC.browseViewProvider.get(),
            singletonC.hostViewProvider.get(),
            singletonC.mainScreenViewProvider.get(),
            singletonC.recentSearchCacheProvider.get(),
            singletonC.toggleFavouriteUseCaseProvider.get(),
            singletonC.contentLangsUseCaseProvider.get(),
            singletonC.auth2UserSessionProvider.get(),
            singletonC.recentSearchesSourceProvider.get(),
            singletonC.progressRelayProvider.get(),
            singletonC.recentSearchRelayProvider.get(),
            singletonC.sleepTimerRelayProvider.get(),
            singletonC.contentLangRelayProvider.get());
      this.yoursPresenterProvider = () -> new app.yours.YoursPresenter(
            singletonC.schedulersProviderProvider.get(),
            singletonC.downloadConnectionSourceProvider.get(),
            singletonC.playerStateProvider.get(),
            singletonC.appPreferencesProvider.get(),
            singletonC.auth2UserSessionProvider.get(),
            singletonC.appFlavorProvider.get(),
            singletonC.browseViewProvider.get(),
            singletonC.navigatorProvider.get(),
            singletonC.clubVisibilityProvider.get(),
            singletonC.hostViewProvider.get(),
            singletonC.mainScreenViewProvider.get(),
            singletonC.recentlyPlayedUseCaseProvider.get());
      this.sollaViaPresenterProvider = () -> new app.sollavia.SollaViaPresenter(
            singletonC.schedulersProviderProvider.get(),
            singletonC.downloadConnectionSourceProvider.get(),
            singletonC.playerStateProvider.get(),
            singletonC.appPreferencesProvider.get(),
            singletonC.browseViewProvider.get(),
            singletonC.hostViewProvider.get(),
            singletonC.mainScreenViewProvider.get(),
            singletonC.playbackRecommendationsProvider.get(),
            singletonC.navigatorProvider.get());
      this.productReviewsPresenterProvider = () -> new app.reviews.ProductReviewsPresenter(
            singletonC.schedulersProviderProvider.get(),
            singletonC.downloadConnectionSourceProvider.get(),
            singletonC.productsLoaderProvider.get(),
            singletonC.productReviewUseCaseProvider.get(),
            singletonC.productReviewsRepositoryProvider.get(),
            singletonC.auth2UserSessionProvider.get(),
            singletonC.hostViewProvider.get(),
            singletonC.mainScreenViewProvider.get());
      this.languagesPresenterProvider = () -> new app.languages.LanguagesPresenter(
            singletonC.schedulersProviderProvider.get(),
            singletonC.downloadConnectionSourceProvider.get(),
            singletonC.contentLangsUseCaseProvider.get(),
            singletonC.auth2UserSessionProvider.get(),
            singletonC.setPreferredLangsInteractorProvider.get());
      this.homePresenterProvider = () -> new app.home.HomePresenter(
            singletonC.schedulersProviderProvider.get(),
            singletonC.downloadConnectionSourceProvider.get(),
            singletonC.mediaInfoCacheProvider.get(),
            singletonC.getHomeInteractorProvider.get(),
            singletonC.screenStoreProvider.get(),
            singletonC.productReviewListUseCaseProvider.get(),
            singletonC.newConversionDataReceivedProvider.get());
      this.dravaTecPresenterProvider = () -> new app.dravatec.DravaTecPresenter(
            singletonC.schedulersProviderProvider.get(),
            singletonC.browseViewProvider.get(),
            singletonC.navigatorProvider.get(),
            singletonC.playerStateProvider.get(),
            singletonC.appPreferencesProvider.get(),
            singletonC.playbackControlsProvider.get(),
            singletonC.playStateManagerProvider.get(),
            singletonC.optionalStateSourcePlaylistProvider.get(),
            singletonC.attachmentRepositoryProvider.get());
      this.downloadedProductsPresenterProvider = () -> new app.downloaded.DownloadedProductsPresenter(
            singletonC.productListUseCaseProvider.get(),
            singletonC.valueSourceMediaDownloadInfoEventProvider.get(),
            singletonC.schedulersProviderProvider.get(),
            singletonC.downloadConnectionSourceProvider.get(),
            singletonC.playerStateProvider.get(),
            singletonC.appPreferencesProvider.get(),
            singletonC.browseViewProvider.get(),
            singletonC.hostViewProvider.get(),
            singletonC.mainScreenViewProvider.get());
    }

    @Override
    public void injectCalvoLioFragment(calvolio.CalvoLioFragment fragment) {
      fragment.errorMessageProvider = singletonC.errorMessageProviderProvider.get();
      fragment.schedulersProvider = singletonC.schedulersProviderProvider.get();
      fragment.appTracker = singletonC.browseViewProvider.get();
      fragment.appPrefs = singletonC.playerStateProvider.get();
      fragment.analytics = singletonC.browseViewProvider.get();
      fragment.lazyPresenter = DoubleCheck.lazy(calvoLioPresenterProvider);
    }

    @Override
    public void injectCardsFragment(cards.CardsFragment fragment) {
      fragment.errorMessageProvider = singletonC.errorMessageProviderProvider.get();
      fragment.schedulersProvider = singletonC.schedulersProviderProvider.get();
      fragment.appTracker = singletonC.browseViewProvider.get();
      fragment.picsLoader = singletonC.imageLoaderProvider.get();
      fragment.lazyPresenter = DoubleCheck.lazy(cardsPresenterProvider);
    }

    @Override
    public void injectCategoriesFragment(categories.CategoriesFragment fragment) {
      fragment.errorMessageProvider = singletonC.errorMessageProviderProvider.get();
      fragment.schedulersProvider = singletonC.schedulersProviderProvider.get();
      fragment.appTracker = singletonC.browseViewProvider.get();
      fragment.imageLoader = singletonC.imageLoaderProvider.get();
      fragment.appFlavor = singletonC.appFlavorProvider.get();
      fragment.lazyPresenter = DoubleCheck.lazy(categoriesPresenterProvider);
    }

    @Override
    public void injectCategoryFragment(category.CategoryFragment fragment) {
      fragment.errorMessageProvider = singletonC.errorMessageProviderProvider.get();
      fragment.schedulersProvider = singletonC.schedulersProviderProvider.get();
      fragment.appTracker = singletonC.browseViewProvider.get();
      fragment.picsLoader = singletonC.imageLoaderProvider.get();
      fragment.appPrefs = singletonC.playerStateProvider.get();
      fragment.cachePrefs = singletonC.appPreferencesProvider.get();
      fragment.appFlavor = singletonC.appFlavorProvider.get();
      fragment.lazyPresenter = DoubleCheck.lazy(categoryPresenterProvider);
    }

    @Override
    public void injectClearDownloadedFragment(cleardownloaded.ClearDownloadedFragment fragment) {
      fragment.errorMessageProvider = singletonC.errorMessageProviderProvider.get();
      fragment.schedulersProvider = singletonC.schedulersProviderProvider.get();
      fragment.appTracker = singletonC.browseViewProvider.get();
      fragment.picsLoader = singletonC.imageLoaderProvider.get();
      fragment.lazyPresenter = DoubleCheck.lazy(clearDownloadedPresenterProvider);
    }

    @Override
    public void injectEldaLorFragment(embeddedweb.EldaLorFragment fragment) {
      fragment.appTracker = singletonC.browseViewProvider.get();
      fragment.errorMessageProvider = singletonC.errorMessageProviderProvider.get();
      fragment.analyticsLogger = singletonC.schedulersProviderProvider.get();
      fragment.lazyPresenter = DoubleCheck.lazy(eldaLorPresenterProvider);
    }

    @Override
    public void injectFragment(favourites.FavouritesFragment fragment) {
      fragment.appTracker = singletonC.browseViewProvider.get();
      fragment.errorMessageProvider = singletonC.errorMessageProviderProvider.get();
      fragment.analyticsLogger = singletonC.schedulersProviderProvider.get();
      favourites.ProviderFieldSetters.setLazyPresenter(fragment, DoubleCheck.lazy(favouritesFavouritesPresenterProvider));
    }

    @Override
    public void injectFavouritesFragment(favourites2.FavouritesFragment fragment) {
      fragment.errorMessageProvider = singletonC.errorMessageProviderProvider.get();
      fragment.schedulersProvider = singletonC.schedulersProviderProvider.get();
      fragment.appTracker = singletonC.browseViewProvider.get();
      fragment.picsLoader = singletonC.imageLoaderProvider.get();
      fragment.appPrefs = singletonC.playerStateProvider.get();
      fragment.cachePrefs = singletonC.appPreferencesProvider.get();
      fragment.appFlavor = singletonC.appFlavorProvider.get();
      fragment.lazyPresenter = DoubleCheck.lazy(favourites2FavouritesPresenterProvider);
    }

    @Override
    public void injectHomeShelfFragment(home.shelf.HomeShelfFragment fragment) {
      fragment.errorMessageProvider = singletonC.errorMessageProviderProvider.get();
      fragment.schedulersProvider = singletonC.schedulersProviderProvider.get();
      fragment.appTracker = singletonC.browseViewProvider.get();
      fragment.picsLoader = singletonC.imageLoaderProvider.get();
      fragment.appPrefs = singletonC.playerStateProvider.get();
      fragment.cachePrefs = singletonC.appPreferencesProvider.get();
      fragment.appFlavor = singletonC.appFlavorProvider.get();
      fragment.lazyPresenter = DoubleCheck.lazy(homeShelfShelfPresenterProvider);
    }

    @Override
    public void injectInboxFragment(inbox.InboxFragment fragment) {
      fragment.errorMessageProvider = singletonC.errorMessageProviderProvider.get();
      fragment.schedulersProvider = singletonC.schedulersProviderProvider.get();
      fragment.appTracker = singletonC.browseViewProvider.get();
      fragment.prettyTime = singletonC.prettyTimeProvider.get();
      fragment.picsLoader = singletonC.imageLoaderProvider.get();
      fragment.lazyPresenter = DoubleCheck.lazy(inboxPresenterProvider);
    }

    @Override
    public void injectPackFragment(pack.PackFragment fragment) {
      fragment.errorMessageProvider = singletonC.errorMessageProviderProvider.get();
      fragment.schedulersProvider = singletonC.schedulersProviderProvider.get();
      fragment.appTracker = singletonC.browseViewProvider.get();
      fragment.picsLoader = singletonC.imageLoaderProvider.get();
      fragment.appPrefs = singletonC.playerStateProvider.get();
      fragment.cachePrefs = singletonC.appPreferencesProvider.get();
      fragment.appFlavor = singletonC.appFlavorProvider.get();
      fragment.lazyPresenter = DoubleCheck.lazy(packPresenterProvider);
    }

    @Override
    public void injectActionsDialogFragment(productactions.ActionsDialogFragment fragment) {
      fragment.errorMessageProvider = singletonC.errorMessageProviderProvider.get();
      fragment.analytics = singletonC.appPreferencesProvider.get();
      fragment.picsLoader = singletonC.imageLoaderProvider.get();
      fragment.imageLoader = singletonC.instaStorySharerProvider.get();
      fragment.lazyPresenter = DoubleCheck.lazy(productDetailsPresenterProvider);
    }

    @Override
    public void injectProductListFragment(productlist.ProductListFragment fragment) {
      fragment.errorMessageProvider = singletonC.errorMessageProviderProvider.get();
      fragment.schedulersProvider = singletonC.schedulersProviderProvider.get();
      fragment.appTracker = singletonC.browseViewProvider.get();
      fragment.picsLoader = singletonC.imageLoaderProvider.get();
      fragment.appPrefs = singletonC.playerStateProvider.get();
      fragment.cachePrefs = singletonC.appPreferencesProvider.get();
      fragment.appFlavor = singletonC.appFlavorProvider.get();
      fragment.lazyPresenter = DoubleCheck.lazy(productListPresenterProvider);
    }

    @Override
    public void injectEditReviewFragment(review.edit.EditReviewFragment fragment) {
      fragment.errorMessageProvider = singletonC.errorMessageProviderProvider.get();
      fragment.schedulersProvider = singletonC.schedulersProviderProvider.get();
      fragment.appTracker = singletonC.browseViewProvider.get();
      fragment.lazyPresenter = DoubleCheck.lazy(editReviewPresenterProvider);
    }

    @Override
    public void injectShelfFragment(shelf.ShelfFragment fragment) {
      fragment.appTracker = singletonC.browseViewProvider.get();
      fragment.errorMessageProvider = singletonC.errorMessageProviderProvider.get();
      fragment.analyticsLogger = singletonC.schedulersProviderProvider.get();
      fragment.appFlavor = singletonC.appFlavorProvider.get();
      fragment.lazyPresenter = DoubleCheck.lazy(shelfShelfPresenterProvider);
    }

    @Override
    public void injectShelfFragment(shelf2.ShelfFragment fragment) {
      fragment.appTracker = singletonC.browseViewProvider.get();
      fragment.errorMessageProvider = singletonC.errorMessageProviderProvider.get();
      fragment.analyticsLogger = singletonC.schedulersProviderProvider.get();
      fragment.lazyPresenter = DoubleCheck.lazy(shelf2ShelfPresenterProvider);
    }

    @Override
    public void injectShelfFragment(shelf3.ShelfFragment fragment) {
      fragment.errorMessageProvider = singletonC.errorMessageProviderProvider.get();
      fragment.schedulersProvider = singletonC.schedulersProviderProvider.get();
      fragment.appTracker = singletonC.browseViewProvider.get();
      fragment.picsLoader = singletonC.imageLoaderProvider.get();
      fragment.appPrefs = singletonC.playerStateProvider.get();
      fragment.cachePrefs = singletonC.appPreferencesProvider.get();
      fragment.appFlavor = singletonC.appFlavorProvider.get();
      fragment.lazyPresenter = DoubleCheck.lazy(shelf3ShelfPresenterProvider);
    }

    @Override
    public void injectCatalogSelectionFragment(app.catalog.select.CatalogSelectionFragment fragment) {
      fragment.errorMessageProvider = singletonC.errorMessageProviderProvider.get();
      fragment.schedulersProvider = singletonC.schedulersProviderProvider.get();
      fragment.appTracker = singletonC.browseViewProvider.get();
      fragment.lazyPresenter = DoubleCheck.lazy(catalogSelectionPresenterProvider);
    }

    @Override
    public void injectSearchFragment(app.search.SearchFragment fragment) {
      fragment.errorMessageProvider = singletonC.errorMessageProviderProvider.get();
      fragment.schedulersProvider = singletonC.schedulersProviderProvider.get();
      fragment.appTracker = singletonC.browseViewProvider.get();
      fragment.picsLoader = singletonC.imageLoaderProvider.get();
      fragment.appPrefs = singletonC.playerStateProvider.get();
      fragment.cachePrefs = singletonC.appPreferencesProvider.get();
      fragment.appFlavor = singletonC.appFlavorProvider.get();
      fragment.lazyPresenter = DoubleCheck.lazy(searchPresenterProvider);
    }

    @Override
    public void injectYoursFragment(app.yours.YoursFragment fragment) {
      fragment.errorMessageProvider = singletonC.errorMessageProviderProvider.get();
      fragment.schedulersProvider = singletonC.schedulersProviderProvider.get();
      fragment.appTracker = singletonC.browseViewProvider.get();
      fragment.picsLoader = singletonC.imageLoaderProvider.get();
      fragment.appPrefs = singletonC.playerStateProvider.get();
      fragment.cachePrefs = singletonC.appPreferencesProvider.get();
      fragment.appFlavor = singletonC.appFlavorProvider.get();
      fragment.lazyPresenter = DoubleCheck.lazy(yoursPresenterProvider);
    }

    @Override
    public void injectSollaViaFragment(app.sollavia.SollaViaFragment fragment) {
      fragment.errorMessageProvider = singletonC.errorMessageProviderProvider.get();
      fragment.schedulersProvider = singletonC.schedulersProviderProvider.get();
      fragment.appTracker = singletonC.browseViewProvider.get();
      fragment.picsLoader = singletonC.imageLoaderProvider.get();
      fragment.appPrefs = singletonC.playerStateProvider.get();
      fragment.cachePrefs = singletonC.appPreferencesProvider.get();
      fragment.appFlavor = singletonC.appFlavorProvider.get();
      fragment.lazyPresenter = DoubleCheck.lazy(sollaViaPresenterProvider);
    }

    @Override
    public void injectProductReviewsFragment(app.reviews.ProductReviewsFragment fragment) {
      fragment.errorMessageProvider = singletonC.errorMessageProviderProvider.get();
      fragment.schedulersProvider = singletonC.schedulersProviderProvider.get();
      fragment.appTracker = singletonC.browseViewProvider.get();
      fragment.lazyPresenter = DoubleCheck.lazy(productReviewsPresenterProvider);
    }

    @Override
    public void injectLanguagesFragment(app.languages.LanguagesFragment fragment) {
      fragment.errorMessageProvider = singletonC.errorMessageProviderProvider.get();
      fragment.schedulersProvider = singletonC.schedulersProviderProvider.get();
      fragment.appTracker = singletonC.browseViewProvider.get();
      fragment.lazyPresenter = DoubleCheck.lazy(languagesPresenterProvider);
    }

    @Override
    public void injectHomeFragment(app.home.HomeFragment fragment) {
      fragment.errorMessageProvider = singletonC.errorMessageProviderProvider.get();
      fragment.schedulersProvider = singletonC.schedulersProviderProvider.get();
      fragment.appTracker = singletonC.browseViewProvider.get();
      fragment.picsLoader = singletonC.imageLoaderProvider.get();
      fragment.appPrefs = singletonC.playerStateProvider.get();
      fragment.appConfig = singletonC.appFlavorProvider.get();
      fragment.lazyPresenter = DoubleCheck.lazy(homePresenterProvider);
    }

    @Override
    public void injectDravaTecFragment(app.dravatec.DravaTecFragment fragment) {
      fragment.picsLoader = singletonC.imageLoaderProvider.get();
      fragment.lazyPresenter = DoubleCheck.lazy(dravaTecPresenterProvider);
    }

    @Override
    public void injectDownloadedProductsFragment(app.downloaded.DownloadedProductsFragment fragment) {
      fragment.errorMessageProvider = singletonC.errorMessageProviderProvider.get();
      fragment.schedulersProvider = singletonC.schedulersProviderProvider.get();
      fragment.appTracker = singletonC.browseViewProvider.get();
      fragment.picsLoader = singletonC.imageLoaderProvider.get();
      fragment.appPrefs = singletonC.playerStateProvider.get();
      fragment.cachePrefs = singletonC.appPreferencesProvider.get();
      fragment.appFlavor = singletonC.appFlavorProvider.get();
      fragment.lazyPresenter = DoubleCheck.lazy(downloadedProductsPresenterProvider);
    }

    // The dialogs (app/dialog2): each sets its dialog's fields through the dialog's field setters.
    @Override
    public void onInject(app.dialog2.ChangeStorageDialogFragment dialog) {
      app.dialog2.ProfileDependencyInjector.injectChangeStorageInteractor(dialog, singletonC.changeStorageInteractorProvider.get());
      app.dialog2.ProfileDependencyInjector.injectDialogNavigator(dialog, singletonC.hostViewProvider.get());
      app.dialog2.ProfileDependencyInjector.injectSchedulersProvider(dialog, singletonC.schedulersProviderProvider.get());
    }

    @Override
    public void addObserver(app.dialog2.AutoSnoozeDialog dialog) {
      app.dialog2.PanelFieldInjector.setAppPrefs(dialog, singletonC.playerStateProvider.get());
      app.dialog2.PanelFieldInjector.setAppTracker(dialog, singletonC.browseViewProvider.get());
    }

    @Override
    public void inject(app.dialog2.AutoRewindTimeDialog dialog) {
      app.dialog2.FragmentFieldInjector.setAppPrefs(dialog, singletonC.playerStateProvider.get());
    }

    @Override
    public void bindHandler(app.dialog2.ReprovisionDialog dialog) {
      app.dialog2.SheetFieldInjector.setAppPrefs(dialog, singletonC.playerStateProvider.get());
      app.dialog2.SheetFieldInjector.setReprovisioningInteractor(dialog, singletonC.screenReporterProvider.get());
      app.dialog2.SheetFieldInjector.setSchedulersProvider(dialog, singletonC.schedulersProviderProvider.get());
    }

    @Override
    public void onInject(app.dialog2.StorageEjectedDialog dialog) {
      app.dialog2.SessionDependencyInjector.injectActivityNavigator(dialog, singletonC.navigatorProvider.get());
      app.dialog2.SessionDependencyInjector.injectAppPrefs(dialog, singletonC.playerStateProvider.get());
      app.dialog2.SessionDependencyInjector.injectStoragesManager(dialog, singletonC.storageManagerProvider.get());
    }

    @Override
    public void injectChangeCatalogDialog(app.dialog2.ChangeCatalogDialog dialog) {
      app.dialog2.ChangeCatalogDialogMembersInjector.setActivityNavigator(dialog, singletonC.navigatorProvider.get());
      app.dialog2.ChangeCatalogDialogMembersInjector.setDialogNavigator(dialog, singletonC.hostViewProvider.get());
      app.dialog2.ChangeCatalogDialogMembersInjector.setSchedulersProvider(dialog, singletonC.schedulersProviderProvider.get());
    }

    @Override
    public void onInject(app.dialog2.KidsDeviceExitDialog dialog) {
      app.dialog2.FilterDependencyInjector.setKidsOrFamilyDeviceAddingExited(dialog, singletonC.unitRelayProvider.get());
    }

    @Override
    public void injectChooseSearchLangsDialog(app.dialog2.ChooseSearchLangsDialog dialog) {
      app.dialog2.ChooseSearchLangsDialogMembersInjector.setSearchWithNonPreferredLangChosen(dialog, singletonC.contentLangRelayProvider.get());
      app.dialog2.ChooseSearchLangsDialogMembersInjector.setSearchWithPreferredLangsChosen(dialog, singletonC.sleepTimerRelayProvider.get());
    }

    @Override
    public void registerCallback(app.dialog2.ResumeAfterAutoPauseDialog dialog) {
      app.dialog2.PlaybackFieldInjector.setNotificationManagerWrapper(dialog, singletonC.notificationManagerWrapperProvider.get());
      app.dialog2.PlaybackFieldInjector.setPlayerController(dialog, singletonC.playbackControlsProvider.get());
    }

    @Override
    public void onInject(app.dialog2.LogoutDialog dialog) {
      app.dialog2.CollectionDependencyInjector.injectActivityNavigator(dialog, singletonC.navigatorProvider.get());
      app.dialog2.CollectionDependencyInjector.injectDialogNavigator(dialog, singletonC.hostViewProvider.get());
      app.dialog2.CollectionDependencyInjector.injectLogoutInteractor(dialog, singletonC.getPackUseCaseProvider.get());
      app.dialog2.CollectionDependencyInjector.injectSchedulersProvider(dialog, singletonC.schedulersProviderProvider.get());
    }

    @Override
    public void inject(app.dialog2.DeleteOfflineAudiobookDialog dialog) {
      app.dialog2.ListFieldInjector.setDeleteAudiobooksMediaInteractor(dialog, singletonC.otherParamsInteractorProvider.get());
      app.dialog2.ListFieldInjector.setSchedulersProvider(dialog, singletonC.schedulersProviderProvider.get());
    }

    @Override
    public void onInject(app.dialog2.NetworkDiagnosticDialogFragment dialog) {
      app.dialog2.SearchDependencyInjector.injectDialogNavigator(dialog, singletonC.hostViewProvider.get());
      app.dialog2.SearchDependencyInjector.injectPerformNetworkDiagnosticInteractor(dialog, singletonC.performNetworkDiagnosticInteractorProvider.get());
      app.dialog2.SearchDependencyInjector.injectSchedulersProvider(dialog, singletonC.schedulersProviderProvider.get());
    }

    @Override
    public void onInject(app.dialog2.TosAgreementDialog dialog) {
      app.dialog2.AccountDependencyInjector.injectAnalytics(dialog, singletonC.appFlavorProvider.get());
      app.dialog2.AccountDependencyInjector.injectCachePrefs(dialog, singletonC.appPreferencesProvider.get());
      app.dialog2.AccountDependencyInjector.injectRegulationsAgreementProvider(dialog, singletonC.agreementTextProviderProvider.get());
    }

    @Override
    public void onConfigured(app.dialog2.DrmLevelToggleDialog dialog) {
      app.dialog2.PresenterFieldInjector.setAppPrefs(dialog, singletonC.playerStateProvider.get());
      app.dialog2.PresenterFieldInjector.setChangeDrmSecurityLevelInteractor(dialog, singletonC.ratingsQueryProvider.get());
      app.dialog2.PresenterFieldInjector.setSchedulersProvider(dialog, singletonC.schedulersProviderProvider.get());
    }

    @Override
    public void onInject(app.dialog2.FamilyShareDialog dialog) {
      app.dialog2.MainDependencyInjector.injectChangeFamilySharingInteractor(dialog, singletonC.mediaRequestHandlerProvider.get());
      app.dialog2.MainDependencyInjector.injectDeeplinkFactory(dialog, singletonC.deeplinkCreatorProvider.get());
      app.dialog2.MainDependencyInjector.injectDeeplinkNavigator(dialog, singletonC.deeplinkNavigatorProvider.get());
      app.dialog2.MainDependencyInjector.injectDialogNavigator(dialog, singletonC.hostViewProvider.get());
      app.dialog2.MainDependencyInjector.injectSchedulersProvider(dialog, singletonC.schedulersProviderProvider.get());
    }

    @Override
    public void onInject(app.dialog2.KidsRegulationsAgreementDialogFragment dialog) {
      app.dialog2.CatalogDependencyInjector.injectCachePrefs(dialog, singletonC.appPreferencesProvider.get());
      app.dialog2.CatalogDependencyInjector.injectFragmentNavigator(dialog, singletonC.mainScreenViewProvider.get());
    }

    @Override
    public void onInject(app.dialog2.AddEmailDialog dialog) {
      app.dialog2.ReaderDependencyInjector.injectAddEmailInteractor(dialog, singletonC.singleParamUseCaseProvider.get());
      app.dialog2.ReaderDependencyInjector.injectDialogNavigator(dialog, singletonC.hostViewProvider.get());
      app.dialog2.ReaderDependencyInjector.injectSchedulersProvider(dialog, singletonC.schedulersProviderProvider.get());
    }

    @Override
    public void inject(app.dialog2.LogoutCodeDialog dialog) {
      app.dialog2.LogoutCodeDialogFieldSetter.setLogoutToLoginWithCodeWaitingForConfirmation(dialog, singletonC.optionalStateSourceStringProvider.get());
      app.dialog2.LogoutCodeDialogFieldSetter.setResolveDeeplinkLoginKidsCodeInteractor(dialog, singletonC.contentListProviderProvider.get());
      app.dialog2.LogoutCodeDialogFieldSetter.setSchedulersProvider(dialog, singletonC.schedulersProviderProvider.get());
    }

    @Override
    public void onConfigured(app.dialog2.MailSentDialog dialog) {
      app.dialog2.ListFieldInjector2.setActivityNavigator(dialog, singletonC.navigatorProvider.get());
    }

    @Override
    public void inject(app.dialog2.NetworkDiagnosticDialog dialog) {
      app.dialog2.NetworkDiagnosticDialogFieldSetter.setNetworkDiagnosticInProgressPercent(dialog, singletonC.stateSourceIntProvider.get());
      app.dialog2.NetworkDiagnosticDialogFieldSetter.setSchedulersProvider(dialog, singletonC.schedulersProviderProvider.get());
    }

    @Override
    public void inject(app.dialog2.OutdatedTracksDialog dialog) {
      app.dialog2.OutdatedTracksDialogFieldSetter.setMediaUpdateManager(dialog, singletonC.mediaOutdateControllerProvider.get());
    }

    @Override
    public void onConfigured(app.dialog2.PlaybackJumpDialog dialog) {
      app.dialog2.AudioFieldInjector.setAppPrefs(dialog, singletonC.playerStateProvider.get());
      app.dialog2.AudioFieldInjector.setAppTracker(dialog, singletonC.browseViewProvider.get());
    }

    @Override
    public void onConfigured(app.dialog2.PlaybackSpeedDialog2 dialog) {
      app.dialog2.PlaybackFieldInjector2.setAppPrefs(dialog, singletonC.playerStateProvider.get());
      app.dialog2.PlaybackFieldInjector2.setPlaybackPreferences(dialog, singletonC.playbackControlsProvider.get());
    }

    @Override
    public void onInject(app.dialog2.LicenseDeniedDialog dialog) {
      app.dialog2.ReviewDependencyInjector.injectContactSupportInteractor(dialog, singletonC.activationMethodsSourceProvider.get());
      app.dialog2.ReviewDependencyInjector.injectSchedulersProvider(dialog, singletonC.schedulersProviderProvider.get());
    }

    @Override
    public void inject(app.dialog2.RateAudiobookDialog dialog) {
      app.dialog2.RateAudiobookDialogFieldSetter.setActivityNavigator(dialog, singletonC.navigatorProvider.get());
      app.dialog2.RateAudiobookDialogFieldSetter.setAppFlavor(dialog, singletonC.appFlavorProvider.get());
    }

    @Override
    public void injectRedownloadDialog(app.dialog2.RedownloadDialog dialog) {
      app.dialog2.RedownloadDialogMembersInjector.setSchedulersProvider(dialog, singletonC.schedulersProviderProvider.get());
      app.dialog2.RedownloadDialogMembersInjector.setToggleIsDrmEnabledInteractor(dialog, singletonC.playbackEventUseCaseProvider.get());
    }

    @Override
    public void inject(app.dialog2.RemoveDeviceDialog dialog) {
      app.dialog2.RemoveDeviceDialogFieldSetter.setAssociatedDevicesInteractor(dialog, singletonC.getAssociatedDevicesUseCaseProvider.get());
      app.dialog2.RemoveDeviceDialogFieldSetter.setRemoveFamilyDeviceInteractor(dialog, singletonC.audiobookQueryUseCaseProvider.get());
      app.dialog2.RemoveDeviceDialogFieldSetter.setRemoveKidsDeviceInteractor(dialog, singletonC.activationContractProvider.get());
      app.dialog2.RemoveDeviceDialogFieldSetter.setSchedulersProvider(dialog, singletonC.schedulersProviderProvider.get());
    }

    @Override
    public void inject(app.dialog2.RestartAppDialog dialog) {
      app.dialog2.RestartAppDialogFieldSetter.setActivityNavigator(dialog, singletonC.navigatorProvider.get());
    }

    @Override
    public void registerListener(app.dialog2.OkDialog dialog) {
      app.dialog2.PlayerFieldInjector.setOkDialogPositiveClicked(dialog, singletonC.integerRelayProvider.get());
    }

    @Override
    public void injectRetryValidationDialog(app.dialog2.RetryValidationDialog dialog) {
      app.dialog2.RetryValidationDialogMembersInjector.setCachePrefs(dialog, singletonC.appPreferencesProvider.get());
    }

    @Override
    public void onInject(app.dialog2.SnoozeDialog dialog) {
      app.dialog2.SettingsDependencyInjector.injectSnoozeFeature(dialog, singletonC.snoozeFeatureProvider.get());
    }

    @Override
    public void onInject(app.dialog2.PlaybackSpeedDialog dialog) {
      app.dialog2.OfflineDependencyInjector.injectAppPrefs(dialog, singletonC.playerStateProvider.get());
      app.dialog2.OfflineDependencyInjector.injectAppTracker(dialog, singletonC.browseViewProvider.get());
      app.dialog2.OfflineDependencyInjector.injectDialogNavigator(dialog, singletonC.hostViewProvider.get());
      app.dialog2.OfflineDependencyInjector.injectEqualizer(dialog, singletonC.equalizerPanelProvider.get());
      app.dialog2.OfflineDependencyInjector.injectPlaybackManager(dialog, singletonC.playerControlsProvider.get());
      app.dialog2.OfflineDependencyInjector.injectPlayedPlaylist(dialog, singletonC.optionalStateSourcePlaylistProvider.get());
    }

    @Override
    public void injectSimpleStorageChangeDialog(app.dialog2.SimpleStorageChangeDialog dialog) {
      app.dialog2.SimpleStorageChangeDialogMembersInjector.setActivityNavigator(dialog, singletonC.navigatorProvider.get());
    }

    @Override
    public void injectSnoozeMenuDialog(app.dialog2.SnoozeMenuDialog dialog) {
      app.dialog2.SnoozeMenuDialogMembersInjector.setDialogNavigator(dialog, singletonC.hostViewProvider.get());
      app.dialog2.SnoozeMenuDialogMembersInjector.setPlaybackFeature(dialog, singletonC.playerControlsProvider.get());
      app.dialog2.SnoozeMenuDialogMembersInjector.setPlayedPlaylist(dialog, singletonC.optionalStateSourcePlaylistProvider.get());
      app.dialog2.SnoozeMenuDialogMembersInjector.setSnoozeFeature(dialog, singletonC.snoozeFeatureProvider.get());
    }

    @Override
    public void onConfigured(app.dialog2.StreamingWifiWaitDialog dialog) {
      app.dialog2.ViewModelFieldInjector.setActivityNavigator(dialog, singletonC.navigatorProvider.get());
    }

    @Override
    public void injectSubscriptionInactiveDialog(app.dialog2.SubscriptionInactiveDialog dialog) {
      app.dialog2.SubscriptionInactiveDialogMembersInjector.setActivityNavigator(dialog, singletonC.navigatorProvider.get());
    }

    @Override
    public void onConfigured(app.dialog2.TosAgreementDialog2 dialog) {
      app.dialog2.PlayerDependencyInjector.injectApp(dialog, singletonC.appFlavorProvider.get());
      app.dialog2.PlayerDependencyInjector.injectCachePrefs(dialog, singletonC.appPreferencesProvider.get());
      app.dialog2.PlayerDependencyInjector.injectHandleActivateSubscriptionMethodClickedInteractor(dialog, singletonC.resultUseCaseProvider.get());
      app.dialog2.PlayerDependencyInjector.injectRegulationsAgreementProvider(dialog, singletonC.agreementTextProviderProvider.get());
      app.dialog2.PlayerDependencyInjector.injectSchedulersProvider(dialog, singletonC.schedulersProviderProvider.get());
    }

    @Override
    public void onInject(app.dialog2.ContactSupportDialog dialog) {
      app.dialog2.PodcastDependencyInjector.injectNavigator(dialog, singletonC.navigatorProvider.get());
      app.dialog2.PodcastDependencyInjector.injectAppPrefs(dialog, singletonC.playerStateProvider.get());
      app.dialog2.PodcastDependencyInjector.injectContactSupportInteractor(dialog, singletonC.activationMethodsSourceProvider.get());
      app.dialog2.PodcastDependencyInjector.injectSchedulersProvider(dialog, singletonC.schedulersProviderProvider.get());
    }

    @Override
    public void injectKidsDeviceFragment(app.hilt.fragment.KidsDeviceFragment kidsDeviceFragment) {
      kidsDeviceFragment.lazyPresenter = DoubleCheck.lazy(kidsDevicePresenterProvider);
      kidsDeviceFragment.appTracker = singletonC.browseViewProvider.get(); // BaseTrackedFragment
      kidsDeviceFragment.errorMessageProvider = singletonC.errorMessageProviderProvider.get(); // BaseTrackedFragment
      kidsDeviceFragment.analyticsLogger = singletonC.schedulersProviderProvider.get(); // BaseTrackedFragment
    }

    @Override
    public void injectProductCardFragment(app.hilt.view.ProductCardFragment productCardFragment) {
      productCardFragment.lazyPresenter = DoubleCheck.lazy(productCardPresenterProvider);
      productCardFragment.picsLoader = singletonC.imageLoaderProvider.get();
      productCardFragment.analytics = singletonC.browseViewProvider.get();
      productCardFragment.errorMessageProvider = singletonC.errorMessageProviderProvider.get(); // BaseMvpFragment2
      productCardFragment.schedulersProvider = singletonC.schedulersProviderProvider.get(); // BaseMvpFragment2
      productCardFragment.appTracker = singletonC.browseViewProvider.get(); // BaseMvpFragment2
    }
  }


  private static final class ViewCBuilder implements ViewComponentBuilder {
    private final SingletonC singletonC;
    private final ActivityRetainedC activityRetainedC;
    private final ActivityC activityC;
    private View view;

    ViewCBuilder(SingletonC singletonC, ActivityRetainedC activityRetainedC, ActivityC activityC) {
      this.singletonC = singletonC;
      this.activityRetainedC = activityRetainedC;
      this.activityC = activityC;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewC(singletonC, activityRetainedC, activityC, view);
    }
  }

  /**
   * One per view that an activity inflates; injects the custom views.
   */
  static final class ViewC extends ScreenItemsBase {
    final SingletonC singletonC;
    final ActivityRetainedC activityRetainedC;
    final ActivityC activityC;
    final View view;
    Provider<com.elnetec.presentation.common.base.productlist.downloadprogress.DownloadProgressPresenter> downloadProgressPresenterProvider;
    Provider<com.elnetec.presentation.common.base.productlist.playprogress.PlayProgressPresenter> playProgressPresenterProvider;
    Provider<com.elnetec.presentation.screen.actions.downloadaction.DownloadActionPresenter> downloadActionPresenterProvider;
    Provider<com.elnetec.presentation.screen.main.categories.preferredlangsheader.PreferredLangsHeaderPresenter> preferredLangsHeaderPresenterProvider;
    Provider<com.elnetec.presentation.screen.main.home.legacy.list.HomeSectionPresenter> homeSectionPresenterProvider;
    Provider<com.elnetec.presentation.screen.main.home.legacy.slider.SliderPresenter> sliderPresenterProvider;
    Provider<com.elnetec.presentation.screen.main.home.screen.bannercarousel.BannerCarouselPresenter> bannerCarouselPresenterProvider;
    Provider<com.elnetec.presentation.screen.main.home.screen.bannerstack.BannerStackPresenter> bannerStackPresenterProvider;
    Provider<com.elnetec.presentation.screen.main.home.screen.clubtoggle.ClubTogglePresenter> clubTogglePresenterProvider;
    Provider<com.elnetec.presentation.screen.main.home.screen.header.ScreenSectionHeaderPresenter> screenSectionHeaderPresenterProvider;
    Provider<com.elnetec.presentation.screen.main.home.screen.hero.ScreenSectionHeroPresenter> screenSectionHeroPresenterProvider;
    Provider<com.elnetec.presentation.screen.main.home.screen.itemsets.ScreenSectionItemSetsPresenter> screenSectionItemSetsPresenterProvider;
    Provider<com.elnetec.presentation.screen.main.home.screen.onboardingintro.ScreenSectionOnboardingIntroPresenter> screenSectionOnboardingIntroPresenterProvider;
    Provider<com.elnetec.presentation.screen.main.home.screen.productgrid.ProductGridPresenter> productGridPresenterProvider;
    Provider<com.elnetec.presentation.screen.main.home.screen.searchbox.SearchBoxPresenter> searchBoxPresenterProvider;
    Provider<com.elnetec.presentation.screen.main.home.screen.singlecategory.ScreenSectionSingleCategoryPresenter> screenSectionSingleCategoryPresenterProvider;
    Provider<com.elnetec.presentation.screen.player.details.attachment.AttachmentPresenter> attachmentPresenterProvider;
    Provider<com.elnetec.presentation.screen.productcard.details.ProductCardDetailsPresenter> productCardDetailsPresenterProvider;
    Provider<com.elnetec.presentation.screen.productcard.details.detailsdownloadaction.DetailsDownloadActionPresenter> detailsDownloadActionPresenterProvider;
    Provider<com.elnetec.presentation.screen.reviews.productreview.ProductReviewPresenter> productReviewPresenterProvider;
    Provider<com.elnetec.presentation.screen.search.cleanrecentsearchesfooter.CleanRecentSearchesFooterPresenter> cleanRecentSearchesFooterPresenterProvider;
    Provider<com.elnetec.presentation.screen.search.recentsearch.RecentSearchPresenter> recentSearchPresenterProvider;
    Provider<com.elnetec.presentation.screen.yours.browseheaderitem.BrowseHeaderItemPresenter> browseHeaderItemPresenterProvider;
    Provider<com.elnetec.presentation.screen.yours.registerheader.RegisterHeaderPresenter> registerHeaderPresenterProvider;
    Provider<app.hilt.view.ProductCardPresenter> productCardPresenterProvider;

    @Override
    public void inject(com.elnetec.presentation.screen.auth.common.CredentialsLayout credentialsLayout) {
      credentialsLayout.lazyPresenter = DoubleCheck.lazy(
          (Provider<com.elnetec.presentation.screen.auth.common.AuthValidationPresenter>) () ->
              new com.elnetec.presentation.screen.auth.common.AuthValidationPresenter(
                  singletonC.inputValidatorProvider.get(), singletonC.schedulersProviderProvider.get()));
    }

    ViewC(SingletonC singletonC, ActivityRetainedC activityRetainedC, ActivityC activityC, View view) {
      this.singletonC = singletonC;
      this.activityRetainedC = activityRetainedC;
      this.activityC = activityC;
      this.view = view;
      this.downloadProgressPresenterProvider = () -> new com.elnetec.presentation.common.base.productlist.downloadprogress.DownloadProgressPresenter(singletonC.schedulersProviderProvider.get(), singletonC.playerStateProvider.get(), singletonC.mediaInfosProviderProvider.get(), singletonC.hostViewProvider.get(), singletonC.audiobookQueryProvider.get(), singletonC.ratingsFetcherProvider.get(), singletonC.appActionProvider.get(), singletonC.paramsInteractorProvider.get());
      this.playProgressPresenterProvider = () -> new com.elnetec.presentation.common.base.productlist.playprogress.PlayProgressPresenter(singletonC.schedulersProviderProvider.get(), singletonC.playProgressStoreProvider.get());
      this.downloadActionPresenterProvider = () -> new com.elnetec.presentation.screen.actions.downloadaction.DownloadActionPresenter(singletonC.pauseDownloadAudiobooksMediaInteractorProvider.get(), singletonC.activationMethodsUseCaseProvider.get(), singletonC.schedulersProviderProvider.get(), singletonC.playerStateProvider.get(), singletonC.mediaInfosProviderProvider.get(), singletonC.hostViewProvider.get(), singletonC.audiobookQueryProvider.get(), singletonC.ratingsFetcherProvider.get(), singletonC.appActionProvider.get(), singletonC.paramsInteractorProvider.get());
      this.preferredLangsHeaderPresenterProvider = () -> new com.elnetec.presentation.screen.main.categories.preferredlangsheader.PreferredLangsHeaderPresenter(singletonC.schedulersProviderProvider.get(), singletonC.setPreferredLangsInteractorProvider.get());
      this.homeSectionPresenterProvider = () -> new com.elnetec.presentation.screen.main.home.legacy.list.HomeSectionPresenter(singletonC.schedulersProviderProvider.get(), singletonC.browseViewProvider.get(), singletonC.deeplinkParserProvider.get(), singletonC.deeplinkNavigatorProvider.get());
      this.sliderPresenterProvider = () -> new com.elnetec.presentation.screen.main.home.legacy.slider.SliderPresenter(singletonC.schedulersProviderProvider.get(), singletonC.browseViewProvider.get(), singletonC.deeplinkNavigatorProvider.get());
      this.bannerCarouselPresenterProvider = () -> new com.elnetec.presentation.screen.main.home.screen.bannercarousel.BannerCarouselPresenter(singletonC.schedulersProviderProvider.get(), singletonC.browseViewProvider.get(), singletonC.deeplinkNavigatorProvider.get());
      this.bannerStackPresenterProvider = () -> new com.elnetec.presentation.screen.main.home.screen.bannerstack.BannerStackPresenter(singletonC.schedulersProviderProvider.get(), singletonC.browseViewProvider.get(), singletonC.deeplinkNavigatorProvider.get());
      this.clubTogglePresenterProvider = () -> new com.elnetec.presentation.screen.main.home.screen.clubtoggle.ClubTogglePresenter(singletonC.schedulersProviderProvider.get(), singletonC.browseViewProvider.get(), singletonC.playerStateProvider.get());
      this.screenSectionHeaderPresenterProvider = () -> new com.elnetec.presentation.screen.main.home.screen.header.ScreenSectionHeaderPresenter(singletonC.schedulersProviderProvider.get(), singletonC.browseViewProvider.get(), singletonC.deeplinkNavigatorProvider.get());
      this.screenSectionHeroPresenterProvider = () -> new com.elnetec.presentation.screen.main.home.screen.hero.ScreenSectionHeroPresenter(singletonC.schedulersProviderProvider.get(), singletonC.browseViewProvider.get(), singletonC.deeplinkParserProvider.get(), singletonC.deeplinkCreatorProvider.get(), singletonC.deeplinkNavigatorProvider.get());
      this.screenSectionItemSetsPresenterProvider = () -> new com.elnetec.presentation.screen.main.home.screen.itemsets.ScreenSectionItemSetsPresenter(singletonC.schedulersProviderProvider.get(), singletonC.browseViewProvider.get(), singletonC.deeplinkNavigatorProvider.get());
      this.screenSectionOnboardingIntroPresenterProvider = () -> new com.elnetec.presentation.screen.main.home.screen.onboardingintro.ScreenSectionOnboardingIntroPresenter(singletonC.schedulersProviderProvider.get(), singletonC.browseViewProvider.get(), singletonC.deeplinkNavigatorProvider.get());
      this.productGridPresenterProvider = () -> new com.elnetec.presentation.screen.main.home.screen.productgrid.ProductGridPresenter(singletonC.schedulersProviderProvider.get(), singletonC.browseViewProvider.get(), singletonC.hostViewProvider.get(), singletonC.mainScreenViewProvider.get());
      this.searchBoxPresenterProvider = () -> new com.elnetec.presentation.screen.main.home.screen.searchbox.SearchBoxPresenter(singletonC.schedulersProviderProvider.get(), singletonC.browseViewProvider.get(), singletonC.mainScreenViewProvider.get());
      this.screenSectionSingleCategoryPresenterProvider = () -> new com.elnetec.presentation.screen.main.home.screen.singlecategory.ScreenSectionSingleCategoryPresenter(singletonC.schedulersProviderProvider.get(), singletonC.mainScreenViewProvider.get());
      this.attachmentPresenterProvider = () -> new com.elnetec.presentation.screen.player.details.attachment.AttachmentPresenter(singletonC.schedulersProviderProvider.get(), singletonC.hostViewProvider.get());
      this.productCardDetailsPresenterProvider = () -> new com.elnetec.presentation.screen.productcard.details.ProductCardDetailsPresenter(singletonC.schedulersProviderProvider.get(), singletonC.browseViewProvider.get(), singletonC.deeplinkCreatorProvider.get(), singletonC.deeplinkNavigatorProvider.get(), singletonC.toggleFavouriteInteractorProvider.get(), singletonC.hostViewProvider.get());
      this.detailsDownloadActionPresenterProvider = () -> new com.elnetec.presentation.screen.productcard.details.detailsdownloadaction.DetailsDownloadActionPresenter(singletonC.browseViewProvider.get(), singletonC.schedulersProviderProvider.get(), singletonC.playerStateProvider.get(), singletonC.mediaInfosProviderProvider.get(), singletonC.hostViewProvider.get(), singletonC.audiobookQueryProvider.get(), singletonC.ratingsFetcherProvider.get(), singletonC.appActionProvider.get(), singletonC.paramsInteractorProvider.get());
      this.productReviewPresenterProvider = () -> new com.elnetec.presentation.screen.reviews.productreview.ProductReviewPresenter(singletonC.schedulersProviderProvider.get(), singletonC.appPreferencesProvider.get(), singletonC.categoryListProviderProvider.get());
      this.cleanRecentSearchesFooterPresenterProvider = () -> new com.elnetec.presentation.screen.search.cleanrecentsearchesfooter.CleanRecentSearchesFooterPresenter(singletonC.schedulersProviderProvider.get(), singletonC.mediaActionUseCaseProvider.get());
      this.recentSearchPresenterProvider = () -> new com.elnetec.presentation.screen.search.recentsearch.RecentSearchPresenter(singletonC.schedulersProviderProvider.get(), singletonC.recentSearchUseCaseProvider.get(), singletonC.mainScreenViewProvider.get());
      this.browseHeaderItemPresenterProvider = () -> new com.elnetec.presentation.screen.yours.browseheaderitem.BrowseHeaderItemPresenter(singletonC.browseViewProvider.get(), singletonC.appFlavorProvider.get(), singletonC.appPreferencesProvider.get(), singletonC.favouritesSourceProvider.get(), singletonC.getSubscriptionUseCaseProvider.get(), singletonC.productsPageUseCaseProvider.get(), singletonC.valueSourceProductAndFavProvider.get(), singletonC.usecaseProductsPageCacheProvider.get(), singletonC.productListUseCaseProvider.get(), singletonC.navigatorProvider.get(), singletonC.valueSourceMediaDownloadInfoEventProvider.get(), singletonC.auth2UserSessionProvider.get(), singletonC.contentIdSourceProvider.get(), singletonC.productStoreProvider.get(), singletonC.deeplinkCreatorProvider.get(), singletonC.deeplinkNavigatorProvider.get(), singletonC.mainScreenViewProvider.get(), singletonC.schedulersProviderProvider.get(), singletonC.downloadConnectionSourceProvider.get());
      this.registerHeaderPresenterProvider = () -> new com.elnetec.presentation.screen.yours.registerheader.RegisterHeaderPresenter(singletonC.schedulersProviderProvider.get(), singletonC.browseViewProvider.get());
      this.productCardPresenterProvider = () -> new app.hilt.view.ProductCardPresenter(singletonC.schedulersProviderProvider.get(), singletonC.downloadConnectionSourceProvider.get(), singletonC.appFlavorProvider.get(), singletonC.browseViewProvider.get(), singletonC.productsLoaderProvider.get(), singletonC.audiobookQueryProvider.get(), singletonC.usecasePackStoreProvider.get(), singletonC.mediaContainerCacheProvider.get(), singletonC.favouritesSourceProvider.get(), singletonC.valueSourceProductAndFavProvider.get(), singletonC.productQuery2Provider.get(), singletonC.appPreferencesProvider.get(), singletonC.deviceSyncUseCaseProvider.get(), singletonC.getAudiobookLicenseInfoInteractorProvider.get(), singletonC.reviewCacheProvider.get(), singletonC.initialCardPolicyProvider.get(), singletonC.hostViewProvider.get(), singletonC.errorStateRelayProvider.get(), singletonC.mainScreenViewProvider.get());
    }

    @Override
    public void inject(com.elnetec.presentation.common.base.productlist.downloadprogress.DownloadProgressLayout downloadProgressLayout) {
      downloadProgressLayout.lazyPresenter = DoubleCheck.lazy(downloadProgressPresenterProvider);
    }

    @Override
    public void inject(com.elnetec.presentation.common.base.productlist.playprogress.PlayProgressLayout playProgressLayout) {
      playProgressLayout.lazyPresenter = DoubleCheck.lazy(playProgressPresenterProvider);
    }

    @Override
    public void inject(com.elnetec.presentation.screen.actions.downloadaction.DownloadActionLayout downloadActionLayout) {
      com.elnetec.presentation.screen.actions.downloadaction.DownloadActionLayoutBindings.bind(downloadActionLayout, DoubleCheck.lazy(downloadActionPresenterProvider));
    }

    @Override
    public void inject(com.elnetec.presentation.screen.main.categories.preferredlangsheader.PreferredLangsHeaderLayout preferredLangsHeaderLayout) {
      com.elnetec.presentation.screen.main.categories.preferredlangsheader.PreferredLangsHeaderFields.setLazyPresenter(preferredLangsHeaderLayout, DoubleCheck.lazy(preferredLangsHeaderPresenterProvider));
    }

    @Override
    public void inject(com.elnetec.presentation.screen.main.home.legacy.list.HomeSectionListView homeSectionListView) {
      com.elnetec.presentation.screen.main.home.legacy.list.LegacyListFields.setAccessibilityManager(homeSectionListView, singletonC.accessibilityManagerProvider.get());
      com.elnetec.presentation.screen.main.home.legacy.list.LegacyListFields.setAppFlavor(homeSectionListView, singletonC.appFlavorProvider.get());
      com.elnetec.presentation.screen.main.home.legacy.list.LegacyListFields.setLazyPresenter(homeSectionListView, DoubleCheck.lazy(homeSectionPresenterProvider));
      com.elnetec.presentation.screen.main.home.legacy.list.LegacyListFields.setPicsLoader(homeSectionListView, singletonC.imageLoaderProvider.get());
    }

    @Override
    public void inject(com.elnetec.presentation.screen.main.home.legacy.slider.SliderSectionLayout sliderSectionLayout) {
      com.elnetec.presentation.screen.main.home.legacy.slider.LegacySliderFields.setLazyPresenter(sliderSectionLayout, DoubleCheck.lazy(sliderPresenterProvider));
      com.elnetec.presentation.screen.main.home.legacy.slider.LegacySliderFields.setPicsLoader(sliderSectionLayout, singletonC.imageLoaderProvider.get());
    }

    @Override
    public void inject(com.elnetec.presentation.screen.main.home.screen.bannercarousel.ScreenSectionBannerCarouselLayout screenSectionBannerCarouselLayout) {
      com.elnetec.presentation.screen.main.home.screen.bannercarousel.BannerCarouselFields.setLazyPresenter(screenSectionBannerCarouselLayout, DoubleCheck.lazy(bannerCarouselPresenterProvider));
      com.elnetec.presentation.screen.main.home.screen.bannercarousel.BannerCarouselFields.setPicsLoader(screenSectionBannerCarouselLayout, singletonC.imageLoaderProvider.get());
    }

    @Override
    public void injectBannerStackLayout(com.elnetec.presentation.screen.main.home.screen.bannerstack.ScreenSectionBannerStackElementLayout screenSectionBannerStackElementLayout) {
      com.elnetec.presentation.screen.main.home.screen.bannerstack.BannerStackElementBindings.setLazyPresenter(screenSectionBannerStackElementLayout, DoubleCheck.lazy(bannerStackPresenterProvider));
      com.elnetec.presentation.screen.main.home.screen.bannerstack.BannerStackElementBindings.setPicsLoader(screenSectionBannerStackElementLayout, singletonC.imageLoaderProvider.get());
    }

    @Override
    public void injectClubToggleLayout(com.elnetec.presentation.screen.main.home.screen.clubtoggle.ClubToggleLayout clubToggleLayout) {
      com.elnetec.presentation.screen.main.home.screen.clubtoggle.ClubToggleBindings.setLazyPresenter(clubToggleLayout, DoubleCheck.lazy(clubTogglePresenterProvider));
    }

    @Override
    public void injectHeaderLayout(com.elnetec.presentation.screen.main.home.screen.header.ScreenSectionHeaderLayout screenSectionHeaderLayout) {
      com.elnetec.presentation.screen.main.home.screen.header.HeaderBindings.setLazyPresenter(screenSectionHeaderLayout, DoubleCheck.lazy(screenSectionHeaderPresenterProvider));
      com.elnetec.presentation.screen.main.home.screen.header.HeaderBindings.setPicsLoader(screenSectionHeaderLayout, singletonC.imageLoaderProvider.get());
    }

    @Override
    public void injectHeroLayout(com.elnetec.presentation.screen.main.home.screen.hero.ScreenSectionHeroLayout screenSectionHeroLayout) {
      com.elnetec.presentation.screen.main.home.screen.hero.HeroBindings.setLazyPresenter(screenSectionHeroLayout, DoubleCheck.lazy(screenSectionHeroPresenterProvider));
      com.elnetec.presentation.screen.main.home.screen.hero.HeroBindings.setPicsLoader(screenSectionHeroLayout, singletonC.imageLoaderProvider.get());
      com.elnetec.presentation.screen.main.home.screen.hero.HeroBindings.setExoVideoPlayerWrapper(screenSectionHeroLayout, singletonC.playerViewControllerProvider.get());
    }

    @Override
    public void injectItemSetsLayout(com.elnetec.presentation.screen.main.home.screen.itemsets.ScreenSectionItemSetsElementLayout screenSectionItemSetsElementLayout) {
      com.elnetec.presentation.screen.main.home.screen.itemsets.ItemSetsBindings.setLazyPresenter(screenSectionItemSetsElementLayout, DoubleCheck.lazy(screenSectionItemSetsPresenterProvider));
      com.elnetec.presentation.screen.main.home.screen.itemsets.ItemSetsBindings.setPicsLoader(screenSectionItemSetsElementLayout, singletonC.imageLoaderProvider.get());
    }

    @Override
    public void injectOnboardingIntroLayout(com.elnetec.presentation.screen.main.home.screen.onboardingintro.ScreenSectionOnboardingIntroLayout screenSectionOnboardingIntroLayout) {
      com.elnetec.presentation.screen.main.home.screen.onboardingintro.OnboardingIntroBindings.setLazyPresenter(screenSectionOnboardingIntroLayout, DoubleCheck.lazy(screenSectionOnboardingIntroPresenterProvider));
      com.elnetec.presentation.screen.main.home.screen.onboardingintro.OnboardingIntroBindings.setPicsLoader(screenSectionOnboardingIntroLayout, singletonC.imageLoaderProvider.get());
    }

    @Override
    public void injectProductGridLayout(com.elnetec.presentation.screen.main.home.screen.productgrid.ScreenSectionProductGridLayout screenSectionProductGridLayout) {
      com.elnetec.presentation.screen.main.home.screen.productgrid.ProductGridBindings.setLazyPresenter(screenSectionProductGridLayout, DoubleCheck.lazy(productGridPresenterProvider));
      com.elnetec.presentation.screen.main.home.screen.productgrid.ProductGridBindings.setPicsLoader(screenSectionProductGridLayout, singletonC.imageLoaderProvider.get());
    }

    @Override
    public void inject(com.elnetec.presentation.screen.main.home.screen.searchbox.SearchBoxLayout searchBoxLayout) {
      com.elnetec.presentation.screen.main.home.screen.searchbox.SearchBoxLayoutInjectors.setLazyPresenter(searchBoxLayout, DoubleCheck.lazy(searchBoxPresenterProvider));
    }

    @Override
    public void inject(com.elnetec.presentation.screen.main.home.screen.singlecategory.ScreenSectionSingleCategoryLayout screenSectionSingleCategoryLayout) {
      com.elnetec.presentation.screen.main.home.screen.singlecategory.SingleCategoryLayoutInjectors.setLazyPresenter(screenSectionSingleCategoryLayout, DoubleCheck.lazy(screenSectionSingleCategoryPresenterProvider));
      com.elnetec.presentation.screen.main.home.screen.singlecategory.SingleCategoryLayoutInjectors.setPicsLoader(screenSectionSingleCategoryLayout, singletonC.imageLoaderProvider.get());
      com.elnetec.presentation.screen.main.home.screen.singlecategory.SingleCategoryLayoutInjectors.setAppFlavor(screenSectionSingleCategoryLayout, singletonC.appFlavorProvider.get());
    }

    @Override
    public void inject(com.elnetec.presentation.screen.player.details.attachment.AttachmentItemView attachmentItemView) {
      com.elnetec.presentation.screen.player.details.attachment.AttachmentInjectors.setLazyPresenter(attachmentItemView, DoubleCheck.lazy(attachmentPresenterProvider));
      com.elnetec.presentation.screen.player.details.attachment.AttachmentInjectors.setPicsLoader(attachmentItemView, singletonC.imageLoaderProvider.get());
    }

    @Override
    public void inject(com.elnetec.presentation.screen.productcard.details.DetailsLayout detailsLayout) {
      com.elnetec.presentation.screen.productcard.details.DetailsLayoutInjectors.setLazyPresenter(detailsLayout, DoubleCheck.lazy(productCardDetailsPresenterProvider));
      com.elnetec.presentation.screen.productcard.details.DetailsLayoutInjectors.setAppTracker(detailsLayout, singletonC.browseViewProvider.get());
      com.elnetec.presentation.screen.productcard.details.DetailsLayoutInjectors.setPrettyTime(detailsLayout, singletonC.prettyTimeProvider.get());
      com.elnetec.presentation.screen.productcard.details.DetailsLayoutInjectors.setHtmlTruncater(detailsLayout, singletonC.preferencesProvider.get());
    }

    @Override
    public void inject(com.elnetec.presentation.screen.productcard.details.detailsdownloadaction.DetailsDownloadActionLayout detailsDownloadActionLayout) {
      com.elnetec.presentation.screen.productcard.details.detailsdownloadaction.DetailsDownloadActionInjectors.setLazyPresenter(detailsDownloadActionLayout, DoubleCheck.lazy(detailsDownloadActionPresenterProvider));
    }

    @Override
    public void inject(com.elnetec.presentation.screen.reviews.productreview.ProductReviewLayout productReviewLayout) {
      com.elnetec.presentation.screen.reviews.productreview.ProductReviewInjectors.setLazyPresenter(productReviewLayout, DoubleCheck.lazy(productReviewPresenterProvider));
      com.elnetec.presentation.screen.reviews.productreview.ProductReviewInjectors.setPrettyTime(productReviewLayout, singletonC.prettyTimeProvider.get());
    }

    @Override
    public void inject(com.elnetec.presentation.screen.search.cleanrecentsearchesfooter.CleanRecentSearchesFooterLayout cleanRecentSearchesFooterLayout) {
      com.elnetec.presentation.screen.search.cleanrecentsearchesfooter.CleanRecentSearchesFooterBinder.bindPresenter(cleanRecentSearchesFooterLayout, DoubleCheck.lazy(cleanRecentSearchesFooterPresenterProvider));
    }

    @Override
    public void inject(com.elnetec.presentation.screen.search.recentsearch.RecentSearchLayout recentSearchLayout) {
      com.elnetec.presentation.screen.search.recentsearch.RecentSearchBinder.bindListener(recentSearchLayout, singletonC.imageLoaderProvider.get());
      com.elnetec.presentation.screen.search.recentsearch.RecentSearchBinder.bindPresenter(recentSearchLayout, DoubleCheck.lazy(recentSearchPresenterProvider));
    }

    @Override
    public void inject(com.elnetec.presentation.screen.yours.browseheaderitem.BrowseHeaderItemLayout browseHeaderItemLayout) {
      com.elnetec.presentation.screen.yours.browseheaderitem.BrowseHeaderItemBinder.bindClickHandler(browseHeaderItemLayout, singletonC.hostViewProvider.get());
      com.elnetec.presentation.screen.yours.browseheaderitem.BrowseHeaderItemBinder.bindSelectHandler(browseHeaderItemLayout, singletonC.mainScreenViewProvider.get());
      com.elnetec.presentation.screen.yours.browseheaderitem.BrowseHeaderItemBinder.bindPresenter(browseHeaderItemLayout, DoubleCheck.lazy(browseHeaderItemPresenterProvider));
      com.elnetec.presentation.screen.yours.browseheaderitem.BrowseHeaderItemBinder.bindListener(browseHeaderItemLayout, singletonC.imageLoaderProvider.get());
    }

    @Override
    public void inject(com.elnetec.presentation.screen.yours.registerheader.RegisterHeaderLayout registerHeaderLayout) {
      com.elnetec.presentation.screen.yours.registerheader.RegisterHeaderBinder.bindPresenter(registerHeaderLayout, DoubleCheck.lazy(registerHeaderPresenterProvider));
      com.elnetec.presentation.screen.yours.registerheader.RegisterHeaderBinder.bindListener(registerHeaderLayout, singletonC.imageLoaderProvider.get());
      com.elnetec.presentation.screen.yours.registerheader.RegisterHeaderBinder.bindClickHandler(registerHeaderLayout, singletonC.hostViewProvider.get());
      com.elnetec.presentation.screen.yours.registerheader.RegisterHeaderBinder.bindSelectHandler(registerHeaderLayout, singletonC.mainScreenViewProvider.get());
    }

    @Override
    public void injectProductCardFragment(app.hilt.view.ProductCardFragment productCardFragment) {
      productCardFragment.lazyPresenter = DoubleCheck.lazy(productCardPresenterProvider);
      productCardFragment.picsLoader = singletonC.imageLoaderProvider.get();
      productCardFragment.analytics = singletonC.browseViewProvider.get();
      productCardFragment.errorMessageProvider = singletonC.errorMessageProviderProvider.get(); // BaseMvpFragment2
      productCardFragment.schedulersProvider = singletonC.schedulersProviderProvider.get(); // BaseMvpFragment2
      productCardFragment.appTracker = singletonC.browseViewProvider.get(); // BaseMvpFragment2
    }
  }


  private static final class ViewWithFragmentCBuilder implements ViewWithFragmentComponentBuilder {
    private final SingletonC singletonC;
    private final ActivityRetainedC activityRetainedC;
    private final ActivityC activityC;
    private final FragmentC fragmentC;
    private View view;

    ViewWithFragmentCBuilder(SingletonC singletonC, ActivityRetainedC activityRetainedC,
        ActivityC activityC, FragmentC fragmentC) {
      this.singletonC = singletonC;
      this.activityRetainedC = activityRetainedC;
      this.activityC = activityC;
      this.fragmentC = fragmentC;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentC(singletonC, activityRetainedC, activityC, fragmentC, view);
    }
  }

  /**
   * One per view that a fragment inflates.
   */
  static final class ViewWithFragmentC extends ComponentBase {
    final SingletonC singletonC;
    final ActivityRetainedC activityRetainedC;
    final ActivityC activityC;
    final FragmentC fragmentC;
    final View view;

    ViewWithFragmentC(SingletonC singletonC, ActivityRetainedC activityRetainedC, ActivityC activityC,
        FragmentC fragmentC, View view) {
      this.singletonC = singletonC;
      this.activityRetainedC = activityRetainedC;
      this.activityC = activityC;
      this.fragmentC = fragmentC;
      this.view = view;
    }
  }

  private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    private final SingletonC singletonC;
    private final ActivityRetainedC activityRetainedC;
    private SavedStateHandle savedStateHandle;
    private ViewModelLifecycle viewModelLifecycle;

    ViewModelCBuilder(SingletonC singletonC, ActivityRetainedC activityRetainedC) {
      this.singletonC = singletonC;
      this.activityRetainedC = activityRetainedC;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
      this.savedStateHandle = Preconditions.checkNotNull(savedStateHandle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelC(singletonC, activityRetainedC, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * One per Hilt view model. The app declares no @HiltViewModel class, so both maps are empty.
   */
  static final class ViewModelC extends FragmentBase {
    final SingletonC singletonC;
    final ActivityRetainedC activityRetainedC;
    final SavedStateHandle savedStateHandle;
    final ViewModelLifecycle viewModelLifecycle;

    ViewModelC(SingletonC singletonC, ActivityRetainedC activityRetainedC,
        SavedStateHandle savedStateHandle, ViewModelLifecycle viewModelLifecycle) {
      this.singletonC = singletonC;
      this.activityRetainedC = activityRetainedC;
      this.savedStateHandle = savedStateHandle;
      this.viewModelLifecycle = viewModelLifecycle;
    }

    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
      return Collections.emptyMap();
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return Collections.emptyMap();
    }
  }

  private static final class ServiceCBuilder implements ServiceComponentBuilder {
    private final SingletonC singletonC;
    private Service service;

    ServiceCBuilder(SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceC(singletonC, service);
    }
  }

  /**
   * One per service instance; injects the services.
   */
  static final class ServiceC extends FeatureAppBase {
    final SingletonC singletonC;
    final Service service;

    ServiceC(SingletonC singletonC, Service service) {
      this.singletonC = singletonC;
      this.service = service;
    }
  
    @Override
    public void inject(com.elnetec.domain.feature.playback.exo.download.ExoDownloadService exoDownloadService) {
      exoDownloadService.downloadMenager = singletonC.downloadManagerProvider.get();
      exoDownloadService.downloadNotificationCreator = singletonC.downloadNotificationFactoryProvider.get();
      exoDownloadService.wakeLockManager = singletonC.wakeLockManagerProvider.get();
    }

    @Override
    public void injectPlaybackService(com.elnetec.domain.feature.playback.PlaybackService playbackService) {
      com.elnetec.domain.feature.playback.PlaybackServiceMembersInjector.injectMediaSessionCallback(playbackService, singletonC.playbackMediaSessionCallbackProvider.get());
      com.elnetec.domain.feature.playback.PlaybackServiceMembersInjector.injectMediaSessionTokenHolder(playbackService, singletonC.playerControlsProvider.get());
      com.elnetec.domain.feature.playback.PlaybackServiceMembersInjector.injectMediaPlaybackHelper(playbackService, singletonC.imageLoaderProvider.get());
      com.elnetec.domain.feature.playback.PlaybackServiceMembersInjector.injectMediaBrowserHelper(playbackService, singletonC.autoBrowserTreeProvider.get());
      com.elnetec.domain.feature.playback.PlaybackServiceMembersInjector.injectNotificationManagerWrapper(playbackService, singletonC.notificationManagerWrapperProvider.get());
      com.elnetec.domain.feature.playback.PlaybackServiceMembersInjector.injectPlaybackNotificationCreator(playbackService, singletonC.playbackNotificationFactoryProvider.get());
      com.elnetec.domain.feature.playback.PlaybackServiceMembersInjector.injectMediaEventLogger(playbackService, singletonC.analyticsTrackerProvider.get());
      com.elnetec.domain.feature.playback.PlaybackServiceMembersInjector.injectAppStateProvider(playbackService, singletonC.schedulersProviderProvider.get());
      com.elnetec.domain.feature.playback.PlaybackServiceMembersInjector.injectPlaybackSessionStore(playbackService, singletonC.playerPresetProvider.get());
      com.elnetec.domain.feature.playback.PlaybackServiceMembersInjector.injectMediaSessionChangeNotifier(playbackService, singletonC.playbackSessionUpdaterProvider.get());
      com.elnetec.domain.feature.playback.PlaybackServiceMembersInjector.injectPlayStateManager(playbackService, singletonC.playStateManagerProvider.get());
      com.elnetec.domain.feature.playback.PlaybackServiceMembersInjector.injectIsAppInForeground(playbackService, singletonC.isAppInForegroundProvider.get());
      com.elnetec.domain.feature.playback.PlaybackServiceMembersInjector.injectPlayedPlaylist(playbackService, singletonC.optionalStateSourcePlaylistProvider.get());
      com.elnetec.domain.feature.playback.PlaybackServiceMembersInjector.injectAnalyticsTracker(playbackService, singletonC.browseViewProvider.get());
    }

    @Override
    public void injectMessagingService(com.elnetec.domain.feature.firebase.MessagingService messagingService) {
      com.elnetec.domain.feature.firebase.MessagingServiceMembersInjector.injectUserManager(messagingService, singletonC.auth2UserSessionProvider.get());
      com.elnetec.domain.feature.firebase.MessagingServiceMembersInjector.injectSchedulersProvider(messagingService, singletonC.schedulersProviderProvider.get());
      com.elnetec.domain.feature.firebase.MessagingServiceMembersInjector.injectGetInboxPageInteractor(messagingService, singletonC.inboxPageQueryProvider.get());
      com.elnetec.domain.feature.firebase.MessagingServiceMembersInjector.injectNotificationManagerWrapper(messagingService, singletonC.notificationManagerWrapperProvider.get());
      com.elnetec.domain.feature.firebase.MessagingServiceMembersInjector.injectAppPrefs(messagingService, singletonC.playerStateProvider.get());
      com.elnetec.domain.feature.firebase.MessagingServiceMembersInjector.injectDeeplinkNavigator(messagingService, singletonC.deeplinkNavigatorProvider.get());
    }
  }
}
