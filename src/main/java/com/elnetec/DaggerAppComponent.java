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
 * (AppEntryPointBase, HiltActivityBase, ScreenActivityBase, HiltAppComponentsBase,
 * ScreenItemsBase, ComponentBase, FragmentBase, FeatureAppBase) once that base compiles; until
 * then it lists the base's interfaces that compile.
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
  static final class SingletonC implements
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      GeneratedComponent {
    final Provider<Context> contextProvider;
    final Provider<Application> applicationProvider;
    Provider<io.reactivex.Scheduler> ioSchedulerProvider;
    Provider<io.reactivex.Scheduler> mainThreadSchedulerProvider;
    Provider<sensor.SensorJobPair> sensorJobPairProvider;
    Provider<app.notification.base.SchedulersProvider> schedulersProviderProvider;
    Provider<app.state.StateSource<java.lang.Boolean>> isAppInForegroundProvider;
    Provider<com.google.firebase.analytics.FirebaseAnalytics> firebaseAnalyticsProvider;
    Provider<app.analytics.FirebaseAnalyticsTracker> firebaseAnalyticsTrackerProvider;
    Provider<app.view.BrowseView> browseViewProvider;
    Provider<serialization.OptionalSerializer> optionalSerializerProvider;
    Provider<serialization.ContextualSerializer> contextualSerializerProvider;
    Provider<serialization.ContextualDetailSerializer> contextualDetailSerializerProvider;
    Provider<serialization.DeeplinkContextSerializer> deeplinkContextSerializerProvider;
    Provider<app.autoplay.PlayStateStore> playStateStoreProvider;
    Provider<com.elnetec.domain.feature.playback.PlayStateManager> playStateManagerProvider;
    Provider<app.state.OptionalStateRelay.EmptyOptionalRelay> emptyOptionalRelayProvider;
    Provider<app.state.OptionalStateSource<playlist.Playlist>> optionalStateSourcePlaylistProvider;
    Provider<connectivity.ConnectionStateMonitor> connectionStateMonitorProvider;
    Provider<app.download.NetworkStateProvider> networkStateProviderProvider;
    Provider<connectivity.ChargingStateMonitor> chargingStateMonitorProvider;
    Provider<app.download.MediaInfoProvider> mediaInfoProviderProvider;
    Provider<app.cache.UserStore> userStoreProvider;
    Provider<com.elnetec.user.session.UserSession> userSessionProvider;
    Provider<app.auth2.UserSession> auth2UserSessionProvider;
    Provider<app.api.mapper.FacetQueryBuilderImpl> facetQueryBuilderImplProvider;
    Provider<app.api.mapper.FacetQueryBuilder> facetQueryBuilderProvider;
    Provider<app.api.mapper.ApiEntityMapperImpl> apiEntityMapperImplProvider;
    Provider<app.api.mapper.ApiEntityMapper> apiEntityMapperProvider;
    Provider<app.cache.EntryPointCache> entryPointCacheProvider;
    Provider<app.platform.UrlParamRewriterImpl> urlParamRewriterImplProvider;
    Provider<app.platform.UrlParamRewriter> urlParamRewriterProvider;
    Provider<app.platform.AndroidDeviceInfo> androidDeviceInfoProvider;
    Provider<app.platform.DeviceInfo2> deviceInfo2Provider;
    Provider<java.lang.String> deviceModelProvider;
    Provider<app.cache.FavouriteStore> favouriteStoreProvider;
    Provider<app.cache.PlayProgressStore> playProgressStoreProvider;
    Provider<app.cache.PlaybackTimeStore> playbackTimeStoreProvider;
    Provider<com.elnetec.domain.feature.playback.MediaPlaybackControls> mediaPlaybackControlsProvider;
    Provider<com.elnetec.domain.feature.playback.PlaybackControls> playbackControlsProvider;
    Provider<app.cache.AudiobookStore> audiobookStoreProvider;
    Provider<app.cache.DownloadedMediaStore> downloadedMediaStoreProvider;
    Provider<app.cache.MediaStore> mediaStoreProvider;
    Provider<app.cache.AudioFilesStore> audioFilesStoreProvider;
    Provider<app.cache.DashStore> dashStoreProvider;
    Provider<app.state.ValueRelay.StringRelayG> stringRelayGProvider;
    Provider<app.progress.DurationChapterLocator> durationChapterLocatorProvider;
    Provider<app.progress.ChapterLocator> chapterLocatorProvider;
    Provider<com.google.android.gms.common.GoogleApiAvailability> googleApiAvailabilityProvider;
    Provider<billing.subscription.GooglePlayAvailability> googlePlayAvailabilityProvider;
    Provider<billing.subscription.GoogleServicesAvailabilityProvider> googleServicesAvailabilityProviderProvider;
    Provider<app.domain.repository.PlayProgressSaver> playProgressSaverProvider;
    Provider<app.domain.repository.PlayProgressSaving> playProgressSavingProvider;
    Provider<storage.events.StorageMonitor> storageMonitorProvider;
    Provider<storage.cache.StorageManagerImpl> storageManagerImplProvider;
    Provider<storage.cache.StorageManager> storageManagerProvider;
    Provider<com.google.firebase.installations.FirebaseInstallations> firebaseInstallationsProvider;
    Provider<com.google.firebase.crashlytics.FirebaseCrashlytics> firebaseCrashlyticsProvider;
    Provider<com.google.firebase.storage.FirebaseStorage> firebaseStorageProvider;
    Provider<com.google.firebase.storage.StorageReference> storageReferenceProvider;
    Provider<com.gen.rxbilling.client.RxBilling> rxBillingProvider;
    Provider<app.cache.ExpirableJsonCache> expirableJsonCacheProvider;
    Provider<android.telephony.TelephonyManager> telephonyManagerProvider;
    Provider<telephony.TelephonyCarrierCheck> telephonyCarrierCheckProvider;
    Provider<telephony.CarrierCheck> carrierCheckProvider;
    Provider<app.deeplink.navigation.DeeplinkHostProvider> deeplinkHostProviderProvider;
    Provider<app.deeplink.navigation.DeeplinkDomainProvider> deeplinkDomainProviderProvider;
    Provider<app.deeplink.navigation.DeeplinkParserImpl> deeplinkParserImplProvider;
    Provider<app.deeplink.navigation.DeeplinkParser> deeplinkParserProvider;
    Provider<app.cache.InboxPageStore> inboxPageStoreProvider;
    Provider<app.cache.DrmLicenseCache> drmLicenseCacheProvider;
    Provider<drm.LoggingEventDispatcher> loggingEventDispatcherProvider;
    Provider<com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher> eventDispatcherProvider;
    Provider<app.state.ValueRelay.MediaDownloadInfoRelay> mediaDownloadInfoRelayProvider;
    Provider<app.state.ValueSource<app.download.MediaDownloadInfoEvent>> valueSourceMediaDownloadInfoEventProvider;
    Provider<app.state.ValueRelay.ErrorStateRelay> errorStateRelayProvider;
    Provider<app.state.ValueRelay.ThrowableRelay> throwableRelayProvider;
    Provider<android.app.NotificationManager> notificationManagerProvider;
    Provider<app.notification2.AndroidNotificationManagerWrapper> androidNotificationManagerWrapperProvider;
    Provider<app.notification2.NotificationManagerWrapper> notificationManagerWrapperProvider;
    Provider<app.notification.base.RxCompletableScheduler> rxCompletableSchedulerProvider;
    Provider<app.notification.base.CompletableScheduler> completableSchedulerProvider;
    Provider<app.usecase.PlaybackStateRestorer> playbackStateRestorerProvider;
    Provider<app.usecase.PlaylistUseCase> playlistUseCaseProvider;
    Provider<app.volume.VolumeMixer> volumeMixerProvider;
    Provider<app.volume.VolumeListener> volumeListenerProvider;
    Provider<app.domain.repository.VolumeFadeController> volumeFadeControllerProvider;
    Provider<app.domain.repository.PlaybackSyncHost> playbackSyncHostProvider;
    Provider<app.deeplink.navigation.DeeplinkCreatorImpl> deeplinkCreatorImplProvider;
    Provider<app.deeplink.navigation.DeeplinkCreator> deeplinkCreatorProvider;
    Provider<snooze.SnoozeController> snoozeControllerProvider;
    Provider<snooze.SnoozeFeature> snoozeFeatureProvider;
    Provider<android.hardware.SensorManager> sensorManagerProvider;
    Provider<sensor.ShakeDetector> shakeDetectorProvider;
    Provider<app.notification.base.Ticker> tickerProvider;
    Provider<snooze.DefaultSnoozeVolumeCalculator> defaultSnoozeVolumeCalculatorProvider;
    Provider<snooze.SnoozeVolumeCalculator> snoozeVolumeCalculatorProvider;
    Provider<drm.WidevineDrmInfoProvider> widevineDrmInfoProviderProvider;
    Provider<drm.DrmInfoProvider> drmInfoProviderProvider;
    Provider<club.UserClubVisibility> userClubVisibilityProvider;
    Provider<club.ClubVisibility> clubVisibilityProvider;
    Provider<app.auth2.AuthInputValidator> authInputValidatorProvider;
    Provider<app.auth2.InputValidator> inputValidatorProvider;
    Provider<app.image3.SquareBlurTransformation> squareBlurTransformationProvider;
    Provider<app.image3.DefaultBlurTransformation> defaultBlurTransformationProvider;
    Provider<eldalor.UrlHelperImpl> urlHelperImplProvider;
    Provider<eldalor.UrlHelper> urlHelperProvider;
    Provider<app.ui.feedback.ErrorMessageFormatter> errorMessageFormatterProvider;
    Provider<app.ui.feedback.ErrorMessageProvider> errorMessageProviderProvider;
    Provider<app.ui.feedback.ErrorMessageProvider> errorDisplayProvider;
    Provider<instagram.share.ShareMessageBuilderImpl> shareMessageBuilderImplProvider;
    Provider<instagram.share.ShareMessageBuilder> shareMessageBuilderProvider;
    Provider<app.state.ValueSource<java.lang.String>> mediaContainerDownloadedProvider;
    Provider<v4.AnalyticsTracker> analyticsTrackerProvider;
    Provider<app.platform.VersionComparatorImpl> versionComparatorImplProvider;
    Provider<app.platform.VersionComparator> versionComparatorProvider;
    Provider<app.dialogs.WeakHostPresenter> weakHostPresenterProvider;
    Provider<app.dialogs.HostPresenter> hostPresenterProvider;
    Provider<android.content.pm.PackageManager> packageManagerProvider;
    Provider<app.platform.PackageManagerChecker> packageManagerCheckerProvider;
    Provider<app.platform.PackageChecker> packageCheckerProvider;
    Provider<diagnostics.PackageBasedAppVariants> packageBasedAppVariantsProvider;
    Provider<diagnostics.AppVariantChecker> appVariantCheckerProvider;
    Provider<html.PreferencesImpl> preferencesImplProvider;
    Provider<html.Preferences> preferencesProvider;
    Provider<app.media.ExoDownloadRequestFactory> exoDownloadRequestFactoryProvider;
    Provider<app.media.DownloadRequestFactory> downloadRequestFactoryProvider;
    Provider<app.cache.AudioFileStoreImpl> audioFileStoreImplProvider;
    Provider<app.cache.AudioFileStore> audioFileStoreProvider;
    Provider<app.media3.DefaultPlayerExceptionMapper> defaultPlayerExceptionMapperProvider;
    Provider<app.media3.PlayerExceptionMapper> playerExceptionMapperProvider;
    Provider<v4.AnalyticsTracker> v4AnalyticsTrackerProvider;
    Provider<com.elnetec.domain.feature.playback.SegmentResolverImpl> segmentResolverImplProvider;
    Provider<com.elnetec.domain.feature.playback.SegmentResolver> segmentResolverProvider;
    Provider<android.os.PowerManager> powerManagerProvider;
    Provider<android.net.wifi.WifiManager> wifiManagerProvider;
    Provider<com.elnetec.domain.feature.playback.WakeLockController> wakeLockControllerProvider;
    Provider<com.elnetec.domain.feature.playback.WakeLockManager> wakeLockManagerProvider;
    Provider<app.audio.LoudnessEnhancerController> loudnessEnhancerControllerProvider;
    Provider<app.audio.LoudnessController> loudnessControllerProvider;
    Provider<app.media2.MediaUriReducer> mediaUriReducerProvider;
    Provider<app.media2.PlaylistReducer> playlistReducerProvider;
    Provider<app.state.StateSource<java.lang.Boolean>> isPlayerBufferingProvider;
    Provider<app.cache.TokenStore> tokenStoreProvider;
    Provider<app.state.ValueSource<java.lang.String>> playlistCompletedProvider;
    Provider<app.cache.AppConfigStore> appConfigStoreProvider;
    Provider<app.cache.CategoriesStore> categoriesStoreProvider;
    Provider<app.cache.ContentLangsStore> contentLangsStoreProvider;
    Provider<app.cache.ProductStore> productStoreProvider;
    Provider<app.cache.PackStore> packStoreProvider;
    Provider<app.cache.HomeStore> homeStoreProvider;
    Provider<app.cache.ProductReviewsPageStore> productReviewsPageStoreProvider;
    Provider<app.cache.ProductsPageCache> productsPageCacheProvider;
    Provider<app.cache.RecentlyPlayedStore> recentlyPlayedStoreProvider;
    Provider<app.cache.CalvoLioStore> calvoLioStoreProvider;
    Provider<app.cache.ScreenHomeStore> screenHomeStoreProvider;
    Provider<app.cache.VisitorStore> visitorStoreProvider;
    Provider<android.content.ClipboardManager> clipboardManagerProvider;
    Provider<app.platform.SystemClipboardWriter> systemClipboardWriterProvider;
    Provider<app.platform.ClipboardWriter> clipboardWriterProvider;
    Provider<app.state.ValueRelay.StringRelayF> stringRelayFProvider;
    Provider<app.cache.RecentSearchCache> recentSearchCacheProvider;
    Provider<app.state.ValueRelay.RecentSearchRelay> recentSearchRelayProvider;
    Provider<app.usecase.RecentSearchSaver> recentSearchSaverProvider;
    Provider<app.usecase.RecentSearchUseCase> recentSearchUseCaseProvider;
    Provider<app.state.ValueRelay<kotlin.Unit>> recentSearchesCleanedProvider;
    Provider<app.usecase.ClearRecentSearchesUseCase> clearRecentSearchesUseCaseProvider;
    Provider<app.usecase.MediaActionUseCase> mediaActionUseCaseProvider;
    Provider<app.usecase.PlayProgressProvider> playProgressProviderProvider;
    Provider<app.usecase.PlayProgressCache> playProgressCacheProvider;
    Provider<app.usecase.RecentSearchRepository> recentSearchRepositoryProvider;
    Provider<app.usecase.RecentSearchesSource> recentSearchesSourceProvider;
    Provider<app.state.ValueRelay.ErrorRelay> errorRelayProvider;
    Provider<app.state.ValueSource<java.lang.String>> productRatedProvider;
    Provider<app.state.StateRelay.IntegerStateRelay> integerStateRelayProvider;
    Provider<app.state.StateSource<java.lang.Integer>> stateSourceIntProvider;
    Provider<android.app.ActivityManager> activityManagerProvider;
    Provider<app.device.HighEndDeviceChecker> highEndDeviceCheckerProvider;
    Provider<app.device.HighEndDeviceCheck> highEndDeviceCheckProvider;
    Provider<app.cache.AudioFileStore> simpleCacheProvider;
    Provider<app.cache.AudioFileStore> rawCacheProvider;
    Provider<android.view.accessibility.AccessibilityManager> accessibilityManagerProvider;
    Provider<android.app.UiModeManager> uiModeManagerProvider;
    Provider<android.content.res.Resources> resourcesProvider;
    Provider<java.lang.String> deviceBrandProvider;
    Provider<java.lang.String> userAgentProvider;
    Provider<java.util.List<app.network.interceptor.InterceptorAndLevel>> listInterceptorAndLevelProvider;

    SingletonC(ApplicationContextModule applicationContextModule) {
      this.contextProvider = ApplicationContextModule_ProvideContextFactory.create(applicationContextModule);
      this.applicationProvider = ApplicationContextModule_ProvideApplicationFactory.create(applicationContextModule);
      initialize();
    }

    /**
     * Sets the app-wide bindings. Each provider reads the others only when get() runs.
     */
    private void initialize() {
      this.ioSchedulerProvider = () -> Preconditions.checkNotNullFromProvides(app.di.RxSchedulersModule.INSTANCE.getIoScheduler());
      this.mainThreadSchedulerProvider = () -> Preconditions.checkNotNullFromProvides(app.di.RxSchedulersModule.INSTANCE.getMainThreadScheduler());
      this.sensorJobPairProvider = DoubleCheck.provider((Provider<sensor.SensorJobPair>) () -> new sensor.SensorJobPair(ioSchedulerProvider.get(), mainThreadSchedulerProvider.get()));
      this.schedulersProviderProvider = () -> sensorJobPairProvider.get();
      this.isAppInForegroundProvider = () -> app.state.StateRelay.BooleanStateRelay.INSTANCE;
      this.firebaseAnalyticsProvider = DoubleCheck.provider((Provider<com.google.firebase.analytics.FirebaseAnalytics>) () -> Preconditions.checkNotNullFromProvides(app.di.FirebaseModule.INSTANCE.provideFirebaseAnalytics(contextProvider.get())));
      this.firebaseAnalyticsTrackerProvider = DoubleCheck.provider((Provider<app.analytics.FirebaseAnalyticsTracker>) () -> new app.analytics.FirebaseAnalyticsTracker(firebaseAnalyticsProvider.get()));
      this.browseViewProvider = () -> firebaseAnalyticsTrackerProvider.get();
      this.optionalSerializerProvider = DoubleCheck.provider((Provider<serialization.OptionalSerializer>) () -> new serialization.OptionalSerializer());
      this.contextualSerializerProvider = DoubleCheck.provider((Provider<serialization.ContextualSerializer>) () -> new serialization.ContextualSerializer(contextProvider.get()));
      this.contextualDetailSerializerProvider = DoubleCheck.provider((Provider<serialization.ContextualDetailSerializer>) () -> new serialization.ContextualDetailSerializer(contextProvider.get()));
      this.deeplinkContextSerializerProvider = DoubleCheck.provider((Provider<serialization.DeeplinkContextSerializer>) () -> new serialization.DeeplinkContextSerializer(contextProvider.get()));
      this.playStateStoreProvider = DoubleCheck.provider((Provider<app.autoplay.PlayStateStore>) () -> new app.autoplay.PlayStateStore());
      this.playStateManagerProvider = () -> playStateStoreProvider.get();
      this.emptyOptionalRelayProvider = () -> app.state.OptionalStateRelay.EmptyOptionalRelay.INSTANCE;
      this.optionalStateSourcePlaylistProvider = () -> emptyOptionalRelayProvider.get();
      this.connectionStateMonitorProvider = DoubleCheck.provider((Provider<connectivity.ConnectionStateMonitor>) () -> new connectivity.ConnectionStateMonitor(contextProvider.get()));
      this.networkStateProviderProvider = () -> connectionStateMonitorProvider.get();
      this.chargingStateMonitorProvider = DoubleCheck.provider((Provider<connectivity.ChargingStateMonitor>) () -> new connectivity.ChargingStateMonitor(contextProvider.get()));
      this.mediaInfoProviderProvider = () -> chargingStateMonitorProvider.get();
      this.userStoreProvider = DoubleCheck.provider((Provider<app.cache.UserStore>) () -> Preconditions.checkNotNullFromProvides(app.di.CacheModule.INSTANCE.provideUserStore()));
      this.userSessionProvider = DoubleCheck.provider((Provider<com.elnetec.user.session.UserSession>) () -> new com.elnetec.user.session.UserSession(userStoreProvider.get()));
      this.auth2UserSessionProvider = () -> userSessionProvider.get();
      this.facetQueryBuilderImplProvider = DoubleCheck.provider((Provider<app.api.mapper.FacetQueryBuilderImpl>) () -> new app.api.mapper.FacetQueryBuilderImpl());
      this.facetQueryBuilderProvider = () -> facetQueryBuilderImplProvider.get();
      this.apiEntityMapperImplProvider = DoubleCheck.provider((Provider<app.api.mapper.ApiEntityMapperImpl>) () -> new app.api.mapper.ApiEntityMapperImpl(facetQueryBuilderProvider.get()));
      this.apiEntityMapperProvider = () -> apiEntityMapperImplProvider.get();
      this.entryPointCacheProvider = DoubleCheck.provider((Provider<app.cache.EntryPointCache>) () -> Preconditions.checkNotNullFromProvides(app.di.CacheModule.INSTANCE.provideEntryPointCache()));
      this.urlParamRewriterImplProvider = DoubleCheck.provider((Provider<app.platform.UrlParamRewriterImpl>) () -> new app.platform.UrlParamRewriterImpl());
      this.urlParamRewriterProvider = () -> urlParamRewriterImplProvider.get();
      this.androidDeviceInfoProvider = DoubleCheck.provider((Provider<app.platform.AndroidDeviceInfo>) () -> new app.platform.AndroidDeviceInfo());
      this.deviceInfo2Provider = () -> androidDeviceInfoProvider.get();
      this.deviceModelProvider = () -> Preconditions.checkNotNullFromProvides(app.di.UserAgentProvider.INSTANCE.getDeviceModel(deviceInfo2Provider.get()));
      this.favouriteStoreProvider = DoubleCheck.provider((Provider<app.cache.FavouriteStore>) () -> Preconditions.checkNotNullFromProvides(app.di.CacheModule.INSTANCE.provideFavouriteStore()));
      this.playProgressStoreProvider = DoubleCheck.provider((Provider<app.cache.PlayProgressStore>) () -> Preconditions.checkNotNullFromProvides(app.di.CacheModule.INSTANCE.providePlayProgressStore()));
      this.playbackTimeStoreProvider = DoubleCheck.provider((Provider<app.cache.PlaybackTimeStore>) () -> Preconditions.checkNotNullFromProvides(app.di.CacheModule.INSTANCE.providePlaybackTimeStore()));
      this.mediaPlaybackControlsProvider = DoubleCheck.provider((Provider<com.elnetec.domain.feature.playback.MediaPlaybackControls>) () -> new com.elnetec.domain.feature.playback.MediaPlaybackControls(contextProvider.get()));
      this.playbackControlsProvider = () -> mediaPlaybackControlsProvider.get();
      this.audiobookStoreProvider = DoubleCheck.provider((Provider<app.cache.AudiobookStore>) () -> Preconditions.checkNotNullFromProvides(app.di.CacheModule.INSTANCE.provideAudiobookStore()));
      this.downloadedMediaStoreProvider = DoubleCheck.provider((Provider<app.cache.DownloadedMediaStore>) () -> Preconditions.checkNotNullFromProvides(app.di.CacheModule.INSTANCE.provideDownloadedMediaStore()));
      this.mediaStoreProvider = DoubleCheck.provider((Provider<app.cache.MediaStore>) () -> Preconditions.checkNotNullFromProvides(app.di.CacheModule.INSTANCE.provideMediaStore()));
      this.audioFilesStoreProvider = DoubleCheck.provider((Provider<app.cache.AudioFilesStore>) () -> Preconditions.checkNotNullFromProvides(app.di.CacheModule.INSTANCE.provideAudioFilesStore()));
      this.dashStoreProvider = DoubleCheck.provider((Provider<app.cache.DashStore>) () -> Preconditions.checkNotNullFromProvides(app.di.CacheModule.INSTANCE.provideDashStore()));
      this.stringRelayGProvider = () -> app.state.ValueRelay.StringRelayG.INSTANCE;
      this.durationChapterLocatorProvider = DoubleCheck.provider((Provider<app.progress.DurationChapterLocator>) () -> new app.progress.DurationChapterLocator());
      this.chapterLocatorProvider = () -> durationChapterLocatorProvider.get();
      this.googleApiAvailabilityProvider = DoubleCheck.provider((Provider<com.google.android.gms.common.GoogleApiAvailability>) () -> Preconditions.checkNotNullFromProvides(app.di.FirebaseModule.INSTANCE.getGoogleApiAvailability()));
      this.googlePlayAvailabilityProvider = DoubleCheck.provider((Provider<billing.subscription.GooglePlayAvailability>) () -> new billing.subscription.GooglePlayAvailability(contextProvider.get(), googleApiAvailabilityProvider.get()));
      this.googleServicesAvailabilityProviderProvider = () -> googlePlayAvailabilityProvider.get();
      this.playProgressSaverProvider = DoubleCheck.provider((Provider<app.domain.repository.PlayProgressSaver>) () -> new app.domain.repository.PlayProgressSaver(schedulersProviderProvider.get(), optionalStateSourcePlaylistProvider.get(), playProgressStoreProvider.get()));
      this.playProgressSavingProvider = () -> playProgressSaverProvider.get();
      this.storageMonitorProvider = DoubleCheck.provider((Provider<storage.events.StorageMonitor>) () -> new storage.events.StorageMonitor());
      this.storageManagerImplProvider = DoubleCheck.provider((Provider<storage.cache.StorageManagerImpl>) () -> new storage.cache.StorageManagerImpl(contextProvider.get()));
      this.storageManagerProvider = () -> storageManagerImplProvider.get();
      this.firebaseInstallationsProvider = DoubleCheck.provider((Provider<com.google.firebase.installations.FirebaseInstallations>) () -> Preconditions.checkNotNullFromProvides(app.di.FirebaseModule.INSTANCE.getFirebaseInstallations()));
      this.firebaseCrashlyticsProvider = DoubleCheck.provider((Provider<com.google.firebase.crashlytics.FirebaseCrashlytics>) () -> Preconditions.checkNotNullFromProvides(app.di.FirebaseModule.INSTANCE.getFirebaseCrashlytics()));
      this.firebaseStorageProvider = DoubleCheck.provider((Provider<com.google.firebase.storage.FirebaseStorage>) () -> Preconditions.checkNotNullFromProvides(app.di.FirebaseModule.INSTANCE.getFirebaseStorage()));
      this.storageReferenceProvider = DoubleCheck.provider((Provider<com.google.firebase.storage.StorageReference>) () -> Preconditions.checkNotNullFromProvides(app.di.FirebaseModule.INSTANCE.provideUserLogsReference(firebaseStorageProvider.get())));
      this.rxBillingProvider = () -> Preconditions.checkNotNullFromProvides(new app.di.ImageLoaderModule().provideImageLoader(contextProvider.get()));
      this.expirableJsonCacheProvider = DoubleCheck.provider((Provider<app.cache.ExpirableJsonCache>) () -> Preconditions.checkNotNullFromProvides(app.di.CacheModule.INSTANCE.provideExpirableJsonCache()));
      this.telephonyManagerProvider = () -> Preconditions.checkNotNullFromProvides(app.di.SystemServicesModule.INSTANCE.getTelephonyManager(contextProvider.get()));
      this.telephonyCarrierCheckProvider = DoubleCheck.provider((Provider<telephony.TelephonyCarrierCheck>) () -> new telephony.TelephonyCarrierCheck(telephonyManagerProvider.get()));
      this.carrierCheckProvider = () -> telephonyCarrierCheckProvider.get();
      this.deeplinkHostProviderProvider = DoubleCheck.provider((Provider<app.deeplink.navigation.DeeplinkHostProvider>) () -> new app.deeplink.navigation.DeeplinkHostProvider(contextProvider.get()));
      this.deeplinkDomainProviderProvider = () -> deeplinkHostProviderProvider.get();
      this.deeplinkParserImplProvider = DoubleCheck.provider((Provider<app.deeplink.navigation.DeeplinkParserImpl>) () -> new app.deeplink.navigation.DeeplinkParserImpl(deeplinkDomainProviderProvider.get()));
      this.deeplinkParserProvider = () -> deeplinkParserImplProvider.get();
      this.inboxPageStoreProvider = DoubleCheck.provider((Provider<app.cache.InboxPageStore>) () -> Preconditions.checkNotNullFromProvides(app.di.CacheModule.INSTANCE.provideInboxPageStore()));
      this.drmLicenseCacheProvider = DoubleCheck.provider((Provider<app.cache.DrmLicenseCache>) () -> Preconditions.checkNotNullFromProvides(app.di.CacheModule.INSTANCE.provideDrmLicenseCache()));
      this.loggingEventDispatcherProvider = DoubleCheck.provider((Provider<drm.LoggingEventDispatcher>) () -> new drm.LoggingEventDispatcher());
      this.eventDispatcherProvider = () -> loggingEventDispatcherProvider.get();
      this.mediaDownloadInfoRelayProvider = () -> app.state.ValueRelay.MediaDownloadInfoRelay.INSTANCE;
      this.valueSourceMediaDownloadInfoEventProvider = () -> mediaDownloadInfoRelayProvider.get();
      this.errorStateRelayProvider = () -> app.state.ValueRelay.ErrorStateRelay.INSTANCE;
      this.throwableRelayProvider = () -> app.state.ValueRelay.ThrowableRelay.INSTANCE;
      this.notificationManagerProvider = () -> Preconditions.checkNotNullFromProvides(app.di.SystemServicesModule.INSTANCE.getNotificationManager(contextProvider.get()));
      this.androidNotificationManagerWrapperProvider = DoubleCheck.provider((Provider<app.notification2.AndroidNotificationManagerWrapper>) () -> new app.notification2.AndroidNotificationManagerWrapper(contextProvider.get(), notificationManagerProvider.get()));
      this.notificationManagerWrapperProvider = () -> androidNotificationManagerWrapperProvider.get();
      this.rxCompletableSchedulerProvider = DoubleCheck.provider((Provider<app.notification.base.RxCompletableScheduler>) () -> new app.notification.base.RxCompletableScheduler(schedulersProviderProvider.get()));
      this.completableSchedulerProvider = () -> rxCompletableSchedulerProvider.get();
      this.playbackStateRestorerProvider = DoubleCheck.provider((Provider<app.usecase.PlaybackStateRestorer>) () -> new app.usecase.PlaybackStateRestorer(optionalStateSourcePlaylistProvider.get(), playbackControlsProvider.get()));
      this.playlistUseCaseProvider = () -> playbackStateRestorerProvider.get();
      this.volumeMixerProvider = DoubleCheck.provider((Provider<app.volume.VolumeMixer>) () -> new app.volume.VolumeMixer(playbackControlsProvider.get()));
      this.volumeListenerProvider = () -> volumeMixerProvider.get();
      this.volumeFadeControllerProvider = DoubleCheck.provider((Provider<app.domain.repository.VolumeFadeController>) () -> new app.domain.repository.VolumeFadeController(schedulersProviderProvider.get(), optionalStateSourcePlaylistProvider.get(), volumeListenerProvider.get()));
      this.playbackSyncHostProvider = () -> volumeFadeControllerProvider.get();
      this.deeplinkCreatorImplProvider = DoubleCheck.provider((Provider<app.deeplink.navigation.DeeplinkCreatorImpl>) () -> new app.deeplink.navigation.DeeplinkCreatorImpl(deeplinkDomainProviderProvider.get()));
      this.deeplinkCreatorProvider = () -> deeplinkCreatorImplProvider.get();
      this.snoozeControllerProvider = DoubleCheck.provider((Provider<snooze.SnoozeController>) () -> new snooze.SnoozeController(schedulersProviderProvider.get(), optionalStateSourcePlaylistProvider.get(), playbackControlsProvider.get(), playStateManagerProvider.get(), browseViewProvider.get()));
      this.snoozeFeatureProvider = () -> snoozeControllerProvider.get();
      this.sensorManagerProvider = () -> Preconditions.checkNotNullFromProvides(app.di.SystemServicesModule.INSTANCE.getSensorManager(contextProvider.get()));
      this.shakeDetectorProvider = DoubleCheck.provider((Provider<sensor.ShakeDetector>) () -> new sensor.ShakeDetector(sensorManagerProvider.get()));
      this.tickerProvider = () -> shakeDetectorProvider.get();
      this.defaultSnoozeVolumeCalculatorProvider = DoubleCheck.provider((Provider<snooze.DefaultSnoozeVolumeCalculator>) () -> new snooze.DefaultSnoozeVolumeCalculator());
      this.snoozeVolumeCalculatorProvider = () -> defaultSnoozeVolumeCalculatorProvider.get();
      this.widevineDrmInfoProviderProvider = DoubleCheck.provider((Provider<drm.WidevineDrmInfoProvider>) () -> new drm.WidevineDrmInfoProvider());
      this.drmInfoProviderProvider = () -> widevineDrmInfoProviderProvider.get();
      this.userClubVisibilityProvider = DoubleCheck.provider((Provider<club.UserClubVisibility>) () -> new club.UserClubVisibility(auth2UserSessionProvider.get()));
      this.clubVisibilityProvider = () -> userClubVisibilityProvider.get();
      this.authInputValidatorProvider = DoubleCheck.provider((Provider<app.auth2.AuthInputValidator>) () -> new app.auth2.AuthInputValidator(contextProvider.get()));
      this.inputValidatorProvider = () -> authInputValidatorProvider.get();
      this.squareBlurTransformationProvider = DoubleCheck.provider((Provider<app.image3.SquareBlurTransformation>) () -> new app.image3.SquareBlurTransformation());
      this.defaultBlurTransformationProvider = DoubleCheck.provider((Provider<app.image3.DefaultBlurTransformation>) () -> new app.image3.DefaultBlurTransformation());
      this.urlHelperImplProvider = DoubleCheck.provider((Provider<eldalor.UrlHelperImpl>) () -> new eldalor.UrlHelperImpl());
      this.urlHelperProvider = () -> urlHelperImplProvider.get();
      this.errorMessageFormatterProvider = DoubleCheck.provider((Provider<app.ui.feedback.ErrorMessageFormatter>) () -> new app.ui.feedback.ErrorMessageFormatter(contextProvider.get()));
      this.errorMessageProviderProvider = () -> errorMessageFormatterProvider.get();
      this.errorDisplayProvider = () -> errorMessageFormatterProvider.get();
      this.shareMessageBuilderImplProvider = DoubleCheck.provider((Provider<instagram.share.ShareMessageBuilderImpl>) () -> new instagram.share.ShareMessageBuilderImpl(contextProvider.get(), urlParamRewriterProvider.get(), auth2UserSessionProvider.get()));
      this.shareMessageBuilderProvider = () -> shareMessageBuilderImplProvider.get();
      this.mediaContainerDownloadedProvider = () -> app.state.ValueRelay.StringRelayG.INSTANCE;
      this.analyticsTrackerProvider = DoubleCheck.provider((Provider<v4.AnalyticsTracker>) () -> new v4.AnalyticsTracker(contextProvider.get()));
      this.versionComparatorImplProvider = DoubleCheck.provider((Provider<app.platform.VersionComparatorImpl>) () -> new app.platform.VersionComparatorImpl());
      this.versionComparatorProvider = () -> versionComparatorImplProvider.get();
      this.weakHostPresenterProvider = DoubleCheck.provider((Provider<app.dialogs.WeakHostPresenter>) () -> new app.dialogs.WeakHostPresenter());
      this.hostPresenterProvider = () -> weakHostPresenterProvider.get();
      this.packageManagerProvider = () -> Preconditions.checkNotNullFromProvides(app.di.SystemServicesModule.INSTANCE.getPackageManager(contextProvider.get()));
      this.packageManagerCheckerProvider = DoubleCheck.provider((Provider<app.platform.PackageManagerChecker>) () -> new app.platform.PackageManagerChecker(packageManagerProvider.get()));
      this.packageCheckerProvider = () -> packageManagerCheckerProvider.get();
      this.packageBasedAppVariantsProvider = DoubleCheck.provider((Provider<diagnostics.PackageBasedAppVariants>) () -> new diagnostics.PackageBasedAppVariants(packageCheckerProvider.get()));
      this.appVariantCheckerProvider = () -> packageBasedAppVariantsProvider.get();
      this.preferencesImplProvider = DoubleCheck.provider((Provider<html.PreferencesImpl>) () -> new html.PreferencesImpl());
      this.preferencesProvider = () -> preferencesImplProvider.get();
      this.exoDownloadRequestFactoryProvider = DoubleCheck.provider((Provider<app.media.ExoDownloadRequestFactory>) () -> new app.media.ExoDownloadRequestFactory());
      this.downloadRequestFactoryProvider = () -> exoDownloadRequestFactoryProvider.get();
      this.audioFileStoreImplProvider = DoubleCheck.provider((Provider<app.cache.AudioFileStoreImpl>) () -> new app.cache.AudioFileStoreImpl());
      this.audioFileStoreProvider = () -> audioFileStoreImplProvider.get();
      this.defaultPlayerExceptionMapperProvider = DoubleCheck.provider((Provider<app.media3.DefaultPlayerExceptionMapper>) () -> new app.media3.DefaultPlayerExceptionMapper());
      this.playerExceptionMapperProvider = () -> defaultPlayerExceptionMapperProvider.get();
      this.v4AnalyticsTrackerProvider = DoubleCheck.provider((Provider<v4.AnalyticsTracker>) () -> new v4.AnalyticsTracker(contextProvider.get()));
      this.segmentResolverImplProvider = DoubleCheck.provider((Provider<com.elnetec.domain.feature.playback.SegmentResolverImpl>) () -> new com.elnetec.domain.feature.playback.SegmentResolverImpl());
      this.segmentResolverProvider = () -> segmentResolverImplProvider.get();
      this.powerManagerProvider = () -> Preconditions.checkNotNullFromProvides(app.di.SystemServicesModule.INSTANCE.getPowerManager(contextProvider.get()));
      this.wifiManagerProvider = () -> Preconditions.checkNotNullFromProvides(app.di.SystemServicesModule.INSTANCE.getWifiManager(contextProvider.get()));
      this.wakeLockControllerProvider = DoubleCheck.provider((Provider<com.elnetec.domain.feature.playback.WakeLockController>) () -> new com.elnetec.domain.feature.playback.WakeLockController(powerManagerProvider.get(), wifiManagerProvider.get()));
      this.wakeLockManagerProvider = () -> wakeLockControllerProvider.get();
      this.loudnessEnhancerControllerProvider = DoubleCheck.provider((Provider<app.audio.LoudnessEnhancerController>) () -> new app.audio.LoudnessEnhancerController());
      this.loudnessControllerProvider = () -> loudnessEnhancerControllerProvider.get();
      this.mediaUriReducerProvider = DoubleCheck.provider((Provider<app.media2.MediaUriReducer>) () -> new app.media2.MediaUriReducer());
      this.playlistReducerProvider = () -> mediaUriReducerProvider.get();
      this.isPlayerBufferingProvider = () -> app.state.StateRelay.FlagStateRelay.INSTANCE;
      this.tokenStoreProvider = DoubleCheck.provider((Provider<app.cache.TokenStore>) () -> Preconditions.checkNotNullFromProvides(app.di.CacheModule.INSTANCE.provideTokenStore()));
      this.playlistCompletedProvider = () -> app.state.ValueRelay.StringValueRelay.INSTANCE;
      this.appConfigStoreProvider = DoubleCheck.provider((Provider<app.cache.AppConfigStore>) () -> Preconditions.checkNotNullFromProvides(app.di.CacheModule.INSTANCE.provideAppConfigStore()));
      this.categoriesStoreProvider = DoubleCheck.provider((Provider<app.cache.CategoriesStore>) () -> Preconditions.checkNotNullFromProvides(app.di.CacheModule.INSTANCE.provideCategoriesStore()));
      this.contentLangsStoreProvider = DoubleCheck.provider((Provider<app.cache.ContentLangsStore>) () -> Preconditions.checkNotNullFromProvides(app.di.CacheModule.INSTANCE.provideContentLangsStore()));
      this.productStoreProvider = DoubleCheck.provider((Provider<app.cache.ProductStore>) () -> Preconditions.checkNotNullFromProvides(app.di.CacheModule.INSTANCE.provideProductStore()));
      this.packStoreProvider = DoubleCheck.provider((Provider<app.cache.PackStore>) () -> Preconditions.checkNotNullFromProvides(app.di.CacheModule.INSTANCE.providePackStore()));
      this.homeStoreProvider = DoubleCheck.provider((Provider<app.cache.HomeStore>) () -> Preconditions.checkNotNullFromProvides(app.di.CacheModule.INSTANCE.provideHomeStore()));
      this.productReviewsPageStoreProvider = DoubleCheck.provider((Provider<app.cache.ProductReviewsPageStore>) () -> Preconditions.checkNotNullFromProvides(app.di.CacheModule.INSTANCE.provideProductReviewsPageStore()));
      this.productsPageCacheProvider = DoubleCheck.provider((Provider<app.cache.ProductsPageCache>) () -> Preconditions.checkNotNullFromProvides(app.di.CacheModule.INSTANCE.provideProductsPageCache()));
      this.recentlyPlayedStoreProvider = DoubleCheck.provider((Provider<app.cache.RecentlyPlayedStore>) () -> Preconditions.checkNotNullFromProvides(app.di.CacheModule.INSTANCE.providePlaylistStore()));
      this.calvoLioStoreProvider = DoubleCheck.provider((Provider<app.cache.CalvoLioStore>) () -> Preconditions.checkNotNullFromProvides(app.di.CacheModule.INSTANCE.provideCalvoLioStore()));
      this.screenHomeStoreProvider = DoubleCheck.provider((Provider<app.cache.ScreenHomeStore>) () -> Preconditions.checkNotNullFromProvides(app.di.CacheModule.INSTANCE.provideScreenHomeStore()));
      this.visitorStoreProvider = DoubleCheck.provider((Provider<app.cache.VisitorStore>) () -> Preconditions.checkNotNullFromProvides(app.di.CacheModule.INSTANCE.provideVisitorStore()));
      this.clipboardManagerProvider = () -> Preconditions.checkNotNullFromProvides(app.di.SystemServicesModule.INSTANCE.getClipboardManager(contextProvider.get()));
      this.systemClipboardWriterProvider = DoubleCheck.provider((Provider<app.platform.SystemClipboardWriter>) () -> new app.platform.SystemClipboardWriter(clipboardManagerProvider.get()));
      this.clipboardWriterProvider = () -> systemClipboardWriterProvider.get();
      this.stringRelayFProvider = () -> app.state.ValueRelay.StringRelayF.INSTANCE;
      this.recentSearchCacheProvider = DoubleCheck.provider((Provider<app.cache.RecentSearchCache>) () -> Preconditions.checkNotNullFromProvides(app.di.CacheModule.INSTANCE.provideRecentSearchCache()));
      this.recentSearchRelayProvider = () -> app.state.ValueRelay.RecentSearchRelay.INSTANCE;
      this.recentSearchSaverProvider = DoubleCheck.provider((Provider<app.usecase.RecentSearchSaver>) () -> new app.usecase.RecentSearchSaver(recentSearchCacheProvider.get(), recentSearchRelayProvider.get()));
      this.recentSearchUseCaseProvider = () -> recentSearchSaverProvider.get();
      this.recentSearchesCleanedProvider = () -> app.state.ValueRelay.ProgressRelay.INSTANCE;
      this.clearRecentSearchesUseCaseProvider = DoubleCheck.provider((Provider<app.usecase.ClearRecentSearchesUseCase>) () -> new app.usecase.ClearRecentSearchesUseCase(recentSearchCacheProvider.get(), recentSearchesCleanedProvider.get()));
      this.mediaActionUseCaseProvider = () -> clearRecentSearchesUseCaseProvider.get();
      this.playProgressProviderProvider = DoubleCheck.provider((Provider<app.usecase.PlayProgressProvider>) () -> new app.usecase.PlayProgressProvider(playProgressStoreProvider.get()));
      this.playProgressCacheProvider = () -> playProgressProviderProvider.get();
      this.recentSearchRepositoryProvider = DoubleCheck.provider((Provider<app.usecase.RecentSearchRepository>) () -> new app.usecase.RecentSearchRepository(recentSearchCacheProvider.get()));
      this.recentSearchesSourceProvider = () -> recentSearchRepositoryProvider.get();
      this.errorRelayProvider = () -> app.state.ValueRelay.ErrorRelay.INSTANCE;
      this.productRatedProvider = () -> app.state.ValueRelay.StringRelay.INSTANCE;
      this.integerStateRelayProvider = () -> app.state.StateRelay.IntegerStateRelay.INSTANCE;
      this.stateSourceIntProvider = () -> integerStateRelayProvider.get();
      this.activityManagerProvider = () -> Preconditions.checkNotNullFromProvides(app.di.SystemServicesModule.INSTANCE.getActivityManager(contextProvider.get()));
      this.highEndDeviceCheckerProvider = DoubleCheck.provider((Provider<app.device.HighEndDeviceChecker>) () -> new app.device.HighEndDeviceChecker(activityManagerProvider.get()));
      this.highEndDeviceCheckProvider = () -> highEndDeviceCheckerProvider.get();
      this.simpleCacheProvider = DoubleCheck.provider((Provider<app.cache.AudioFileStore>) () -> Preconditions.checkNotNullFromProvides(app.di.CacheModule.INSTANCE.provideSimpleCache()));
      this.rawCacheProvider = DoubleCheck.provider((Provider<app.cache.AudioFileStore>) () -> Preconditions.checkNotNullFromProvides(app.di.CacheModule.INSTANCE.provideRawCache()));
      this.accessibilityManagerProvider = () -> Preconditions.checkNotNullFromProvides(app.di.SystemServicesModule.INSTANCE.getAccessibilityManager(contextProvider.get()));
      this.uiModeManagerProvider = () -> Preconditions.checkNotNullFromProvides(app.di.SystemServicesModule.INSTANCE.getUiModeManager(contextProvider.get()));
      this.resourcesProvider = () -> Preconditions.checkNotNullFromProvides(app.di.SystemServicesModule.INSTANCE.getResources(contextProvider.get()));
      this.deviceBrandProvider = () -> Preconditions.checkNotNullFromProvides(app.di.UserAgentProvider.INSTANCE.getDeviceBrand(deviceInfo2Provider.get()));
      this.userAgentProvider = () -> Preconditions.checkNotNullFromProvides(app.di.UserAgentProvider.INSTANCE.getUserAgent(resourcesProvider.get(), deviceInfo2Provider.get()));
      this.listInterceptorAndLevelProvider = () -> Preconditions.checkNotNullFromProvides(app.di.CollectionModule.INSTANCE.provideEmptyList());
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
  static final class ActivityC implements
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    final SingletonC singletonC;
    final ActivityRetainedC activityRetainedC;
    final Activity activity;

    ActivityC(SingletonC singletonC, ActivityRetainedC activityRetainedC, Activity activity) {
      this.singletonC = singletonC;
      this.activityRetainedC = activityRetainedC;
      this.activity = activity;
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
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    final SingletonC singletonC;
    final ActivityRetainedC activityRetainedC;
    final ActivityC activityC;
    final Fragment fragment;

    FragmentC(SingletonC singletonC, ActivityRetainedC activityRetainedC, ActivityC activityC,
        Fragment fragment) {
      this.singletonC = singletonC;
      this.activityRetainedC = activityRetainedC;
      this.activityC = activityC;
      this.fragment = fragment;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityC.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonC, activityRetainedC, activityC, this);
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
  static final class ViewC implements ViewComponent, GeneratedComponent {
    final SingletonC singletonC;
    final ActivityRetainedC activityRetainedC;
    final ActivityC activityC;
    final View view;

    ViewC(SingletonC singletonC, ActivityRetainedC activityRetainedC, ActivityC activityC, View view) {
      this.singletonC = singletonC;
      this.activityRetainedC = activityRetainedC;
      this.activityC = activityC;
      this.view = view;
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
  static final class ServiceC implements ServiceComponent, GeneratedComponent {
    final SingletonC singletonC;
    final Service service;

    ServiceC(SingletonC singletonC, Service service) {
      this.singletonC = singletonC;
      this.service = service;
    }
  }
}
