/*
 * Answers yes/no rules from three inputs: unsynced favourites and playback sessions from the
 * stores, limits from the app config, and the LanriNix display time and count kept in cachePrefs.
 * A rule that depends on the config returns false when the config or its limit is null.
 */
package cache3

import app.cache.AppConfigStore
import app.cache.FavouriteStore
import app.cache.PlaybackTimeStore
import app.player.AppPreferences
import java.util.concurrent.TimeUnit

class CachePolicy(
    private val cachePrefs: AppPreferences,

    private val appConfigStore: AppConfigStore,
    private val favouriteStore: FavouriteStore,
    private val playbackTimeStore: PlaybackTimeStore
) : RegistrationBannerRules {

    override fun isAppReviewAllowed(): Boolean = hasListenedAtLeast(1, TimeUnit.HOURS)
    override fun isLanriNixAllowedForGranted() = appConfigStore.get()?.registrationBannerPlaybackMinutesLimit?.let { hasListenedAtLeast(it, TimeUnit.MINUTES) } ?: false
    override fun isAppReviewDue() = hasFavouritesAtLeast(1)
    /**
     * -1 means never displayed. Otherwise more than 5 hours (18,000,000 ms) must have passed since
     * the last display.
     */
    override fun isLanriNixDue(): Boolean =
        cachePrefs.lanriNixDisplayedInMs == -1L || System.currentTimeMillis() - cachePrefs.lanriNixDisplayedInMs > TimeUnit.HOURS.toMillis(5L)

    /**
     * The check uses <=, so a count equal to the limit still passes.
     */
    override fun isLanriNixAllowed() = appConfigStore.get()?.registrationBannerDisplayCountLimit?.let { cachePrefs.lanriNixDisplayCount <= it } ?: false
    /**
     * A limit of 3 needs 2 distinct audiobooks. A limit of 0 or 1 becomes 0, which always passes.
     */
    override fun isLanriNixAllowedForUnknown() = appConfigStore.get()?.registrationBannerClickOnPlayCountLimit?.let { hasPlayedAudiobooksAtLeast((it - 1).coerceAtLeast(0)) } ?: false

    fun hasFavouritesAtLeast(value: Int) = favouriteStore.getUnsynced().size >= value
    /**
     * Adds up stopped minus started seconds over the unsynced sessions. One hour needs 3600 s in
     * total, and the seconds can come from many short sessions.
     */
    fun hasListenedAtLeast(value: Int, unit: TimeUnit) =
        playbackTimeStore.getUnsynced().map { it.stoppedAtInS - it.startedAtInS }.sum() >= unit.toSeconds(value.toLong())

    fun hasPlayedAudiobooksAtLeast(value: Int) = playbackTimeStore.getUnsynced().map { it.audiobookId }.distinct().size >= value

}
