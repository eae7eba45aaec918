package app.player

import app.model.DrmSecurityLevel
import app.model.HeadphoneDoubleClickAction
import app.model.WifiDownloadPolicy
import com.elnetec.presentation.common.enums.ViewMode
import snooze.AutoSnoozeSettings
import yd.p_2

/**
 * Player state read through properties and changed through separate setters; only some values also
 * have an observe method returning p_2.
 */
internal interface PlayerState {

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

    val trackId: String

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

    val chapterIndex: Int

    val hasChapters: Boolean

    val volume: Int

    val isMuted: Boolean

    val playerSettings: DrmSecurityLevel

    /**
     * Nullable, yet setMediaInfo accepts only non-null values.
     */
    val mediaInfo: AutoSnoozeSettings?

    val speed: Float

    val sleepTimerMinutes: Int

    val isShuffle: Boolean

    val isSubtitlesEnabled: Boolean

    val isAutoPlay: Boolean

    val isNotificationsEnabled: Boolean

    val language: String

    val isSubscribed: Boolean

    val isRewinding: Boolean

    val skipSilence: Boolean

    val speedIndex: Int

    val observeTracks: p_2<WifiDownloadPolicy>

    fun setPlayerType(playerType: ViewMode)

    fun setFavorite(favorite: Boolean)

    fun setDownloaded(downloaded: Boolean)

    fun setTrackId(trackId: String)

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

    fun setChapterIndex(index: Int)

    fun setVolume(volume: Int)

    fun setMuted(muted: Boolean)

    fun setSettings(settings: DrmSecurityLevel)

    fun setMediaInfo(mediaInfo: AutoSnoozeSettings)

    fun setDuration(duration: Int)

    fun setPlaybackSpeed(speed: Float)

    fun setSleepTimerMinutes(minutes: Int)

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
    fun observeBookmark(): p_2<Int>
    fun observeSettings(): p_2<DrmSecurityLevel>
    fun observeAutoPlay(): p_2<Boolean>
    fun observeNotifications(): p_2<Boolean>
    fun observeDuration(): p_2<Int>
    fun observeMuted(): p_2<Boolean>
    fun observeLoading(): p_2<Boolean>
    fun observeSeeking(): p_2<Boolean>
    fun observeTitle(): p_2<String>
    fun observeRewinding(): p_2<Boolean>
    fun observeSpeed(): p_2<Float>
    fun observeFavorite(): p_2<Boolean>
    fun observeChapters(): p_2<HeadphoneDoubleClickAction?>
    fun observeReady(): p_2<Boolean>
    fun observePlayerType(): p_2<ViewMode>
    fun observeSubtitles(): p_2<Boolean>
    fun observeProgress(): p_2<Int>
    fun observeMutedState(): p_2<Boolean>
    fun observeOffline(): p_2<Boolean>
    fun observeDownloaded(): p_2<Boolean>
}
