/*
 * Wires the playback stack into the app-wide Hilt graph. It provides HTTP sources, two on-disk
 * SimpleCache instances, several CacheDataSource factories built on them, the download index and
 * manager, two differently configured ExoPlayer builds, and a long run of
 * interface-to-implementation bindings. Reads flow from the HTTP factory through the resolving
 * factory, which rewrites each request's DataSpec, into CacheDataSource factories that read and
 * write a SimpleCache, some of them through the encrypted read and write factories. Providers
 * marked @Singleton build one instance for the component; unmarked ones run again for every
 * injection. Both caches and the download index share one database provider.
 */
package app.di

import android.content.Context
import android.media.MediaPlayer
import com.elnetec.domain.feature.playback.PlaybackTimeTracker as AnalyticsPlaybackReporter
import v4.AnalyticsTracker
import v4.AnalyticsTracker as AnalyticsTrackerImpl
import app.audio.LoudnessController
import app.audio.LoudnessEnhancerController as LoudnessControllerImpl
import app.cast.CastConnection
import app.cast.CastConnectionManager
import com.elnetec.domain.feature.playback.LocalPlayer as CastPlayer
import app.cast.CastPlayer as DefaultCastPlayer
import app.crypto.CipherParams
import app.media.DataSpecResolver
import app.media.ExoDownloadRequestFactory as DefaultDownloadRequestFactory
import app.media.DownloadIndexRepository
import app.media.DownloadManagerProvider as DownloadManagerFactory
import app.media.DownloadManagerProvider2 as DownloadManagerFactoryImpl
import app.media.DownloadRepository
import app.media.DownloadRequestFactory
import app.media.DownloadServiceController
import app.media.DownloadListener as DownloadStateTracker
import app.media.DownloadStateTracker as DownloadStateTrackerImpl
import app.media.DrmLicenseSource
import app.media.ExoDownloadServiceController
import app.media.LicenseSource
import app.media.MediaDataSpecResolver
import app.media.MediaDownloaderFactory
import app.media.DownloaderFactory2 as MediaDownloaderFactoryImpl
import app.media.PlaybackResolver as MediaUrlResolver
import app.media.MediaUrlResolver as MediaUrlResolverImpl
import app.media3.AudioAttributesFactory
import app.media3.AudioAttributesProvider
import app.media3.DefaultPlayerExceptionMapper
import app.media3.ExoPlayerAdapter
import app.media3.ExoPlayerController
import app.media3.MediaSourceFactory
import app.media3.MediaSourceFactoryImpl
import app.media3.PlaybackPlayer
import app.media3.PlayerViewController as PlayerController
import app.media3.PlayerExceptionMapper
import com.elnetec.domain.feature.playback.PlaybackTimeTracker as MediaSessionPlaybackReporter
import com.elnetec.domain.feature.playback.MediaSessionController as MediaSessionUpdater
import app.notification.StopReasonNotifier
import app.notification.StopReasonNotifierImpl
import app.notification2.PlaybackNotificationFactory
import app.notification2.PlaybackNotificationBuilder
import app.platform.FeatureFlags
import app.playback.resume.ResumePositionCalculator
import app.playback.resume.ResumePositionProvider
import app.media2.MediaOutdateController
import app.media2.MediaOutdateManager
import app.media2.MediaUriReducer
import app.media2.MediaUriReducer as MediaUriReducerImpl
import app.media2.PlaylistManager
import app.media2.PlaylistManager as PlaylistManagerImpl
import app.media2.PlaylistReducer
import app.media2.MediaUriReducer as PlaylistReducerImpl
import app.media2.PlaylistUpdater
import app.media2.PlaylistManager as PlaylistUpdaterImpl
import app.player.PlayerState as AppPrefs
import app.progress.ChapterLocator
import app.progress.DurationChapterLocator
import app.volume.VolumeListener as VolumeMixer
import app.volume.VolumeMixer as VolumeMixerImpl
import com.elnetec.R
import com.elnetec.domain.feature.playback.AppPrefsPlayerPreset
import com.elnetec.domain.feature.playback.DrmPlayerErrorHandler
import com.elnetec.domain.feature.playback.MediaPlaybackControls
import com.elnetec.domain.feature.playback.PlaybackControls
import com.elnetec.domain.feature.playback.PlaybackReporter
import com.elnetec.domain.feature.playback.PlaybackSessionUpdater
import com.elnetec.domain.feature.playback.PlaybackReporter as PlaybackTimeTracker
import com.elnetec.domain.feature.playback.PlaybackTimeTracker as PlaybackTimeTrackerImpl
import com.elnetec.domain.feature.playback.PlayStateManager
import app.autoplay.PlayStateStore as PlayStateManagerImpl
import com.elnetec.domain.feature.playback.PlayerControls
import com.elnetec.domain.feature.playback.PlayerControlsImpl
import com.elnetec.domain.feature.playback.PlayerErrorHandler
import com.elnetec.domain.feature.playback.PlayerPreset
import com.elnetec.domain.feature.playback.SegmentResolver
import com.elnetec.domain.feature.playback.SegmentResolverImpl
import com.elnetec.domain.feature.playback.WakeLockController
import com.elnetec.domain.feature.playback.WakeLockManager
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.database.DatabaseProvider
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.offline.DefaultDownloadIndex
import com.google.android.exoplayer2.offline.DownloadIndex
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.WritableDownloadIndex
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultAllocator
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.ResolvingDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.EventLogger
import com.google.android.exoplayer2.util.PriorityTaskManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import drm.DrmErrorReporter as DefaultDrmSessionManagerFactory
import drm.DefaultDrmSessionManagerProvider
import drm.DefaultMediaDrmCallbackProvider
import drm.DefaultOfflineLicenseHelperProvider
import drm.DrmSessionManagerFactory
import drm.DrmSessionManagerProvider
import drm.LoggingEventDispatcher
import drm.MediaDrmCallbackProvider
import drm.OfflineLicenseHelperProvider
import encryption.AesCipherDataSinkFactory
import encryption.AesCipherDataSourceFactory
import encryption.AesKeyProvider
import encryption.EncryptedReadFactory
import encryption.EncryptedWriteFactory
import javax.inject.Named
import javax.inject.Singleton
import app.notification.base.Ticker as ShakeDetector
import sensor.ShakeDetector as ShakeDetectorImpl
import snooze.AppPrefsAutoSnoozeChecker
import snooze.AutoSnoozeChecker
import snooze.DefaultSnoozeVolumeCalculator
import snooze.ShakeSnoozeController
import snooze.SnoozeContract as SnoozeController
import snooze.SnoozeVolumeCalculator
import snooze.SnoozeVolumeCalculator as SnoozeVolumeCalculatorType
import storage.cache.CacheDirectories
import widget.AnalyticsSink as WidgetUpdater
import widget.WidgetUpdater as WidgetUpdaterImpl

@InstallIn(SingletonComponent::class)
@Module
class PlayerModule {

    /**
     * Every DataSpec opened through this factory is first passed to the DataSpecResolver, which
     * may replace its URI or other fields, and only then handed to a source from the HTTP factory.
     * Unscoped, so each injection gets a new factory, though all of them wrap the same singleton
     * HTTP factory.
     */
    @Provides
    fun provideResolvingDataSourceFactory(
        httpDataSourceFactory: HttpDataSource.Factory,
        exoDownloadUrlResolver: DataSpecResolver
    ): ResolvingDataSource.Factory =
        ResolvingDataSource.Factory(httpDataSourceFactory, exoDownloadUrlResolver)

    /**
     * Reads and writes the injected SimpleCache in plain form and fetches misses through the
     * resolving factory. No cache read or write factory is set, so CacheDataSource falls back to
     * its default file reader and cache sink.
     */
    @Provides
    @Singleton
    fun provideCacheFactoryWithResolver(
        simpleCache: SimpleCache,
        resolvingDataSourceFactory: ResolvingDataSource.Factory,
    ): CacheDataSource.Factory =
        CacheDataSource.Factory()
            .setCache(simpleCache)
            .setUpstreamDataSourceFactory(resolvingDataSourceFactory)

    /**
     * No upstream factory is set, so only data already in the cache can be served.
     * FLAG_BLOCK_ON_CACHE makes a read wait while another source holds the lock on the same cached
     * span, instead of bypassing the cache. Unscoped, so each injection builds a new factory.
     */
    @Provides
    fun provideCacheReadOnlyFactory(simpleCache: SimpleCache): CacheDataSource.Factory =
        CacheDataSource.Factory()
            .setCache(simpleCache)
            .setFlags(CacheDataSource.FLAG_BLOCK_ON_CACHE)

    /**
     * Full read and write path: misses are fetched through the resolving factory, stored through
     * the encrypted write sink, and later served through the encrypted read source. Entries
     * written here must therefore be read with a matching read factory. Upstream fetches are also
     * subject to the shared PriorityTaskManager, so they compete with every other source
     * registered on it.
     */
    @Provides
    @Singleton
    fun provideFullCacheFactory(
        simpleCache: SimpleCache,
        resolvingDataSourceFactory: ResolvingDataSource.Factory,
        priorityTaskManager: PriorityTaskManager,
        aesCacheReadDataSourceFactory: EncryptedReadFactory,
        aesCacheWriteDataSinkFactory: EncryptedWriteFactory,
    ): CacheDataSource.Factory =
        CacheDataSource.Factory()
            .setCache(simpleCache)
            .setUpstreamDataSourceFactory(resolvingDataSourceFactory)
            .setCacheReadDataSourceFactory(aesCacheReadDataSourceFactory)
            .setCacheWriteDataSinkFactory(aesCacheWriteDataSinkFactory)
            .setUpstreamPriorityTaskManager(priorityTaskManager)

    /**
     * Serves only cached bytes, read through the encrypted read factory. No write sink or upstream
     * is set, so this factory never adds to the cache and cannot fetch a miss; a locked span is
     * waited for because of FLAG_BLOCK_ON_CACHE.
     */
    @Provides
    @Singleton
    fun provideEncryptedCacheFactory(
        simpleCache: SimpleCache,
        aesCacheReadDataSourceFactory: EncryptedReadFactory,
    ): CacheDataSource.Factory =
        CacheDataSource.Factory()
            .setCache(simpleCache)
            .setCacheReadDataSourceFactory(aesCacheReadDataSourceFactory)
            .setFlags(CacheDataSource.FLAG_BLOCK_ON_CACHE)

    /**
     * Cache first, with a plain HTTP fallback. No resolver rewrites the request, and the default
     * writer stores fetched bytes unencrypted. With FLAG_BLOCK_ON_CACHE, a locked span is waited
     * for rather than fetched again from the network.
     */
    @Provides
    @Singleton
    fun provideHttpCacheFactory(
        simpleCache: SimpleCache,
        httpDataSourceFactory: HttpDataSource.Factory,
    ): CacheDataSource.Factory =
        CacheDataSource.Factory()
            .setCache(simpleCache)
            .setUpstreamDataSourceFactory(httpDataSourceFactory)
            .setFlags(CacheDataSource.FLAG_BLOCK_ON_CACHE)

    /**
     * Builds the singleton player with a fixed buffer window taken from the companion constants.
     * Unlike provideMainPlayer, it applies no preferences, audio attributes, noisy handling or
     * wake mode.
     */
    @Provides
    @Singleton
    fun providePlayer(@ApplicationContext context: Context): ExoPlayer {
        val trackSelector = DefaultTrackSelector(context)
        // Min and max are both 300_000 ms, so the player keeps loading until about five minutes
        // are buffered and resumes as soon as the level drops below that. Playback starts once
        // 2500 ms is buffered, or once 5000 ms is buffered after a rebuffer.
        // DefaultAllocator(true, 64 * 1024) hands out 64 KiB segments and trims its pool on reset.
        val loadControl = DefaultLoadControl.Builder()
            .setAllocator(DefaultAllocator(true, 64 * 1024))
            .setBufferDurationsMs(
                MIN_BUFFER_MS,
                MAX_BUFFER_MS,
                BUFFER_FOR_PLAYBACK_MS,
                BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS
            )
            .build()

        val player = ExoPlayer.Builder(context)
            .setTrackSelector(trackSelector)
            .setLoadControl(loadControl)
            .build()

        return player
    }

    /**
     * Unscoped, so each injection builds a new, separately configured ExoPlayer from the flags and
     * preferences as they stand at that moment. A later preference change only reaches players
     * built after it.
     */
    @Provides
    fun provideMainPlayer(
        @ApplicationContext context: Context,
        appPrefs: AppPrefs,
        audioAttrsProvider: AudioAttributesProvider
    ): ExoPlayer {
        val trackSelector = DefaultTrackSelector(context)
        val allocator = DefaultAllocator(true, 64 * 1024)
        // Short buffers when the flag is on; otherwise the max buffer follows the user's preference
        val minBufferMs = if (FeatureFlags.shortPlayerBuffers) 5000 else 50_000
        // Worked cases: with the flag off and extended buffering on, the window is 50_000 to
        // 300_000 ms; with both off it is 50_000 to 60_000 ms; with the flag on it is 5000 to 5000
        // ms. That last case still passes DefaultLoadControl's argument checks, because 2500 and
        // 5000 do not exceed the 5000 ms minimum. Any new value must keep both playback thresholds
        // at or below minBufferMs, and minBufferMs at or below maxBufferMs, or the builder throws.
        val maxBufferMs = when {
            FeatureFlags.shortPlayerBuffers -> 5000
            appPrefs.isBufferExtended() -> 300_000
            else -> 60_000
        }
        val loadControl = DefaultLoadControl.Builder()
            .setAllocator(allocator)
            .setBufferDurationsMs(
                minBufferMs,
                maxBufferMs,
                BUFFER_FOR_PLAYBACK_MS,
                BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS
            )
            .build()

        val player = ExoPlayer.Builder(context)
            .setTrackSelector(trackSelector)
            .setLoadControl(loadControl)
            .build()

        // The attributes come from the AudioAttributesProvider binding. The boolean passed with
        // them to setAudioAttributes decides whether the player requests audio focus and reacts to
        // its loss by itself.
        val audioAttributes: AudioAttributes = audioAttrsProvider.get()
        val handleAudioBecomingNoisy = appPrefs.isPauseWhenNoisy()
        val handleAudioFocus = appPrefs.isHandleAudioFocus()
        // EventLogger writes player events to logcat. It is attached only when the flag is on at
        // build time.
        if (FeatureFlags.playerEventLogging) {
            player.addAnalyticsListener(EventLogger())
        }
        // When enabled, the player pauses on the platform's audio-becoming-noisy broadcast, for
        // example when wired headphones are unplugged.
        player.setHandleAudioBecomingNoisy(handleAudioBecomingNoisy)
        player.setAudioAttributes(audioAttributes, handleAudioFocus)
        // WAKE_MODE_NETWORK holds a wake lock and a Wi-Fi lock while playing, which needs the
        // WAKE_LOCK permission.
        player.setWakeMode(C.WAKE_MODE_NETWORK)
        return player
    }

    /**
     * One database shared by both SimpleCache instances and the download index.
     */
    @Provides
    @Singleton
    fun provideDatabaseProvider(@ApplicationContext context: Context): DatabaseProvider =
        ExoDatabaseProvider(context)

    /**
     * Every HTTP source sends the injected user-agent string and may follow redirects between http
     * and https.
     */
    @Provides
    @Singleton
    fun provideHttpDataSourceFactory(
        @Named("userAgentHeader") userAgentHeader: String
    ): HttpDataSource.Factory =
        DefaultHttpDataSource.Factory()
            .setUserAgent(userAgentHeader)
            .setAllowCrossProtocolRedirects(true)

    /**
     * One shared manager, so every CacheDataSource that registers it takes part in the same
     * priority ordering.
     */
    @Provides
    @Singleton
    fun providePriorityTaskManager(): PriorityTaskManager = PriorityTaskManager()

    @Provides
    @Singleton
    fun provideCacheFromFilesDir(
        filesManager: CacheDirectories,
        databaseProvider: DatabaseProvider,
    ): SimpleCache =
        SimpleCache(
            filesManager.videoCacheDir(),
            NoOpCacheEvictor(),
            databaseProvider
        )

    /**
     * Same setup on the audio cache directory, sharing the database with the other cache. The two
     * directories must differ for both caches to open.
     */
    @Provides
    @Singleton
    fun provideDownloadCache(filesManager: CacheDirectories, databaseProvider: DatabaseProvider): SimpleCache =
        SimpleCache(
            filesManager.audioExoCacheDir(),
            NoOpCacheEvictor(),
            databaseProvider
        )

    /**
     * Unscoped, so each injection gets a fresh DefaultExtractorsFactory.
     */
    @Provides
    fun provideExtractorsFactory(): ExtractorsFactory = DefaultExtractorsFactory()

    /**
     * Exposes the singleton WritableDownloadIndex as a read-only DownloadIndex, so readers see
     * writes made through the writable binding.
     */
    @Provides
    @Singleton
    fun provideDownloadIndex(writableDownloadIndex: WritableDownloadIndex): DownloadIndex =
        writableDownloadIndex

    /**
     * The manager is read once from the factory's downloadManager property and then kept for the
     * component's lifetime.
     */
    @Provides
    @Singleton
    fun provideDownloadManager(
        exoDownloadManagerFactory: DownloadManagerFactory
    ): DownloadManager = exoDownloadManagerFactory.downloadManager

    /**
     * MediaPlayer.create returns a player already prepared for the raw resource, or null if it
     * cannot be created. The instance is shared, so releasing it affects every holder.
     */
    @Provides
    @Singleton
    fun provideNotificationPlayer(@ApplicationContext context: Context): MediaPlayer =
        MediaPlayer.create(context, R.raw.notification_sound_attachment)

    /**
     * Download states are stored in the shared database.
     */
    @Provides
    @Singleton
    fun provideWritableDownloadIndex(databaseProvider: DatabaseProvider): WritableDownloadIndex =
        DefaultDownloadIndex(databaseProvider)

    /**
     * LoggingEventDispatcher serves as the single DRM session event dispatcher for the whole
     * component.
     */
    @Provides
    @Singleton
    fun provideDrmEventDispatcher(impl: LoggingEventDispatcher): DrmSessionEventListener.EventDispatcher =
        impl

    /**
     * cipher() is called once here. The resulting cipher, key spec and IV spec are captured for
     * the life of the singleton provider.
     */
    @Provides
    @Singleton
    fun provideAesKeyProvider(keyChain: CipherParams): AesKeyProvider =
        AesKeyProvider(keyChain.cipher(), keyChain.keySpec, keyChain.ivSpec)

    /**
     * This and the following unscoped providers return their argument typed as the interface, so
     * consumers depend only on the interface. Dagger decides how the argument is built, and
     * without a scope on that binding each injection gets a new instance.
     */
    @Provides
    fun provideDownloadRequestFactory(impl: DefaultDownloadRequestFactory): DownloadRequestFactory = impl

    @Provides
    fun provideDownloadRepository(impl: DownloadIndexRepository): DownloadRepository = impl

    /**
     * Consumed by provideResolvingDataSourceFactory, which passes it to
     * ResolvingDataSource.Factory as the resolver for every request.
     */
    @Provides
    fun provideDataSpecResolver(impl: MediaDataSpecResolver): DataSpecResolver = impl

    @Provides
    fun provideDownloadServiceController(impl: ExoDownloadServiceController): DownloadServiceController = impl

    @Provides
    fun providePlayerExceptionMapper(impl: DefaultPlayerExceptionMapper): PlayerExceptionMapper = impl

    @Provides
    fun provideMediaSourceFactory(impl: MediaSourceFactoryImpl): MediaSourceFactory = impl

    @Provides
    fun provideMediaDownloaderFactory(impl: MediaDownloaderFactoryImpl): MediaDownloaderFactory = impl

    @Provides
    fun providePlaybackPlayer(impl: ExoPlayerAdapter): PlaybackPlayer = impl

    @Provides
    fun providePlaybackControls(impl: MediaPlaybackControls): PlaybackControls = impl

    @Provides
    fun providePlayerErrorHandler(impl: DrmPlayerErrorHandler): PlayerErrorHandler = impl

    @Provides
    fun provideMediaSessionPlaybackReporter(impl: MediaSessionPlaybackReporter): PlaybackReporter = impl

    @Provides
    fun provideDrmSessionManagerProvider(impl: DefaultDrmSessionManagerProvider): DrmSessionManagerProvider = impl

    @Provides
    fun providePlaybackTimeTracker(impl: PlaybackTimeTrackerImpl): PlaybackTimeTracker = impl

    @Provides
    fun provideLicenseSource(impl: DrmLicenseSource): LicenseSource = impl

    @Provides
    fun provideVolumeMixer(impl: VolumeMixerImpl): VolumeMixer = impl

    @Provides
    fun provideMediaDrmCallbackProvider(impl: DefaultMediaDrmCallbackProvider): MediaDrmCallbackProvider = impl

    @Provides
    fun providePlaybackSessionUpdater(impl: MediaSessionUpdater): PlaybackSessionUpdater = impl

    @Provides
    fun provideSegmentResolver(impl: SegmentResolverImpl): SegmentResolver = impl

    @Provides
    fun provideStopReasonNotifier(impl: StopReasonNotifierImpl): StopReasonNotifier = impl

    @Provides
    fun provideWakeLockController(impl: WakeLockController): WakeLockManager = impl

    @Provides
    fun providePlayerPreset(impl: AppPrefsPlayerPreset): PlayerPreset = impl

    @Provides
    fun providePlayStateManager(impl: PlayStateManagerImpl): PlayStateManager = impl

    @Provides
    fun provideLoudnessController(impl: LoudnessControllerImpl): LoudnessController = impl

    @Provides
    fun provideAutoSnoozeChecker(impl: AppPrefsAutoSnoozeChecker): AutoSnoozeChecker = impl

    /**
     * These two bindings feed provideFullCacheFactory and provideEncryptedCacheFactory. The reader
     * bound here must understand what the writer bound below stores.
     */
    @Provides
    fun provideEncryptedReadFactory(impl: AesCipherDataSourceFactory): EncryptedReadFactory = impl

    @Provides
    fun provideEncryptedWriteFactory(impl: AesCipherDataSinkFactory): EncryptedWriteFactory = impl

    @Provides
    fun provideChapterLocator(impl: DurationChapterLocator): ChapterLocator = impl

    @Provides
    fun providePlaybackNotificationFactory(impl: PlaybackNotificationBuilder): PlaybackNotificationFactory = impl

    @Provides
    fun provideResumePositionProvider(impl: ResumePositionCalculator): ResumePositionProvider = impl

    @Provides
    fun providePlaylistUpdater(impl: PlaylistUpdaterImpl): PlaylistUpdater = impl

    @Provides
    fun providePlaylistManager(impl: PlaylistManagerImpl): PlaylistManager = impl

    @Provides
    fun providePlaylistReducer(impl: PlaylistReducerImpl): PlaylistReducer = impl

    @Provides
    fun provideMediaOutdateController(impl: MediaOutdateManager): MediaOutdateController = impl

    @Provides
    fun provideMediaUriReducer(impl: MediaUriReducerImpl): MediaUriReducer = impl

    @Provides
    fun provideSnoozeController(impl: ShakeSnoozeController): SnoozeController = impl

    @Provides
    fun provideSnoozeVolumeCalculator(impl: DefaultSnoozeVolumeCalculator): SnoozeVolumeCalculator = impl

    @Provides
    fun provideAnalyticsTracker(impl: AnalyticsTrackerImpl): AnalyticsTracker = impl

    @Provides
    fun provideAnalyticsPlaybackReporter(impl: AnalyticsPlaybackReporter): PlaybackReporter = impl

    @Provides
    fun provideCastConnection(impl: CastConnectionManager): CastConnection = impl

    @Provides
    fun provideWidgetUpdater(impl: WidgetUpdaterImpl): WidgetUpdater = impl

    @Provides
    fun provideOfflineLicenseHelperProvider(impl: DefaultOfflineLicenseHelperProvider): OfflineLicenseHelperProvider = impl

    @Provides
    fun providePlayerControls(impl: PlayerControlsImpl): PlayerControls = impl

    @Provides
    fun provideShakeDetector(impl: ShakeDetectorImpl): ShakeDetector = impl

    @Provides
    fun provideDrmSessionManagerFactory(impl: DefaultDrmSessionManagerFactory): DrmSessionManagerFactory = impl

    @Provides
    fun provideCastPlayer(impl: DefaultCastPlayer): CastPlayer = impl

    /**
     * Supplies the attributes that provideMainPlayer reads through audioAttrsProvider.get() each
     * time it builds a player.
     */
    @Provides
    fun provideAudioAttributesProvider(impl: AudioAttributesFactory): AudioAttributesProvider = impl

    @Provides
    fun providePlayerController(impl: ExoPlayerController): PlayerController = impl

    @Provides
    fun provideDownloadStateTracker(impl: DownloadStateTrackerImpl): DownloadStateTracker = impl

    @Provides
    fun provideMediaUrlResolver(impl: MediaUrlResolverImpl): MediaUrlResolver = impl

    /**
     * Used by provideDownloadManager, which reads its downloadManager property once.
     */
    @Provides
    fun provideDownloadManagerFactory(impl: DownloadManagerFactoryImpl): DownloadManagerFactory = impl

    /**
     * Only providePlayer uses MIN_BUFFER_MS and MAX_BUFFER_MS. Both players use the two
     * playback-start thresholds, which must stay at or below every minimum buffer they are paired
     * with.
     */
    companion object {
        private const val MIN_BUFFER_MS = 300_000
        private const val MAX_BUFFER_MS = 300_000
        private const val BUFFER_FOR_PLAYBACK_MS = 2500
        private const val BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS = 5000
    }
}
