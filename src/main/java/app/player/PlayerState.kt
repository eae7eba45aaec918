package app.player

import app.model.DrmSecurityLevel
import app.model.HeadphoneDoubleClickAction
import app.model.WifiDownloadPolicy
import com.elnetec.presentation.common.enums.ViewMode
import snooze.AutoSnoozeSettings
import io.reactivex.Observable

/**
 * Player state read through properties and changed through separate setters; only some values also
 * have an observe method returning p_2.
 */
interface PlayerState {

    val duration: Int

    /**
     * Only the Int duration has a setter; durationMs is read-only in this interface.
     */
    val durationMs: Long

    val title: String

    val isExplicit: Boolean

    val isOffline: Boolean

    val isCompleted: Boolean

    val isLoading: Boolean

    val isBuffering: Boolean

    val isSeeking: Boolean

    val playerState: WifiDownloadPolicy

    val playerType: ViewMode

    val isFavorite: Boolean

    val isDownloaded: Boolean

    var trackId: String

    var coverUrl: String

    val isLooping: Boolean

    val artist: String

    val subtitle: String

    val progress: Int

    val bookmark: Int

    /**
     * Nullable here and in observeChapters, but setChapter takes a non-null value, so this
     * interface offers no way to clear it.
     */
    val currentChapter: HeadphoneDoubleClickAction?

    var chapterIndex: Int

    val hasChapters: Boolean

    val volume: Int

    val isMuted: Boolean

    val settings: DrmSecurityLevel

    /**
     * Nullable, yet setMediaInfo accepts only non-null values.
     */
    val mediaInfo: AutoSnoozeSettings?

    val speed: Float

    var sleepTimerMinutes: Int

    val isShuffle: Boolean

    val isSubtitlesEnabled: Boolean

    val isAutoPlay: Boolean

    val isNotificationsEnabled: Boolean

    val language: String

    val isSubscribed: Boolean

    val isRewinding: Boolean

    val isPlaying: Boolean

    fun getDeviceId(): String

    var firebaseToken: String

    fun observeFirebaseToken(): Observable<String>

    val isSkipSilence: Boolean

    val speedIndex: Int

    fun observeTracks(): Observable<WifiDownloadPolicy>

    fun setPlayerType(playerType: ViewMode)

    fun setFavorite(favorite: Boolean)

    fun setDownloaded(downloaded: Boolean)

    fun setLooping(looping: Boolean)

    fun setTitle(title: String)

    fun setCompleted(completed: Boolean)

    fun setExplicit(explicit: Boolean)

    fun setLoading(loading: Boolean)

    fun setSeeking(seeking: Boolean)

    fun setArtist(artist: String)

    fun setProgress(progress: Int)

    fun setBookmark(bookmark: Int)

    fun setChapter(chapter: HeadphoneDoubleClickAction)

    fun setVolume(volume: Int)

    fun setMuted(muted: Boolean)

    fun setSettings(settings: DrmSecurityLevel)

    fun setMediaInfo(mediaInfo: AutoSnoozeSettings)

    fun setDuration(duration: Int)

    fun setPlaybackSpeed(speed: Float)

    fun setSubtitleEnabled(enabled: Boolean)

    fun setAutoPlay(autoPlay: Boolean)

    fun setNotificationsEnabled(enabled: Boolean)

    /**
     * No matching property or observer is declared for this flag.
     */
    fun setClubFilterEnabled(enabled: Boolean)

    fun setLanguage(language: String)

    fun setSpeedIndex(index: Int)

    // --- reactive observers ---
    fun observeBookmark(): Observable<Int>
    fun observeSettings(): Observable<DrmSecurityLevel>
    fun observeAutoPlay(): Observable<Boolean>
    fun observeNotifications(): Observable<Boolean>
    fun observeDuration(): Observable<Int>
    fun observeMuted(): Observable<Boolean>
    fun observeLoading(): Observable<Boolean>
    fun observeSeeking(): Observable<Boolean>
    fun observeTitle(): Observable<String>
    fun observeRewinding(): Observable<Boolean>
    fun observeSpeed(): Observable<Float>
    fun observeFavorite(): Observable<Boolean>
    fun observeChapters(): Observable<HeadphoneDoubleClickAction?>
    fun observeReady(): Observable<Boolean>
    fun observePlayerType(): Observable<ViewMode>
    fun observeSubtitles(): Observable<Boolean>
    fun observeProgress(): Observable<Int>
    fun observeMutedState(): Observable<Boolean>
    fun observeOffline(): Observable<Boolean>
    fun observeDownloaded(): Observable<Boolean>
}
