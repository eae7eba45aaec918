/*
 * Declares the preference store as mutable properties grouped by stored type: strings, booleans,
 * longs, ints and string sets. Callers read and write most values directly through the properties.
 * Two flags can only be set through functions, and their values can only be read back through
 * their observe streams.
 */
package app.player

import com.elnetec.data.memory.entity.DeeplinkContext
import io.reactivex.Observable

/**
 * Preferences are read and written through var properties; only a subset also has an observe
 * property.
 */
interface AppPreferences {

    // ── Scalar String ──────────────────────────────────────────────────────────
    var inboxLastSeenMessageId: String
    var lockedUserId: String
    var lastCurrentProgressUpdate: String
    var playedAudiobookId: String
    /**
     * The only nullable property here, so readers must handle an absent queued context.
     */
    var queuedDeeplinkContext: DeeplinkContext?

    // ── Scalar Boolean ─────────────────────────────────────────────────────────
    var isAnonUserTosAndPpAgreement: Boolean
    var isSubscriptionTosAgreement: Boolean
    var isKidsRegulationsAgreement: Boolean
    var isFavouritesDownloadedAtLeastOnce: Boolean
    var isPlayProgressesDownloadedAtLeastOnce: Boolean
    var hasUserFavedAnyPodcast: Boolean
    var isKidsFeatureEnabled: Boolean
    var isFamilyFeatureEnabled: Boolean
    /**
     * No getter is declared, so the current value is read by subscribing to
     * observeServiceMaintenanceOngoing.
     */
    fun setServiceMaintenanceOngoing(value: Boolean)
    /**
     * Like the maintenance flag, this value is readable only through
     * observeLanriNixFeatureEnabled.
     */
    fun setLanriNixFeatureEnabled(value: Boolean)

    // ── Scalar Long ────────────────────────────────────────────────────────────
    var lastLicensesRefreshInMs: Long
    var lastOfflineModeActivationInMs: Long
    var favShowcaseLastViewInMs: Long
    var lanriNixDisplayedInMs: Long

    // ── Scalar Int ─────────────────────────────────────────────────────────────
    var favShowcaseViewCount: Int
    var lanriNixDisplayCount: Int
    var inboxNotificationCount: Int

    // ── StringSet ──────────────────────────────────────────────────────────────
    var readAlertsSet: Set<String>
    var availableOfflineSet: Set<String>
    var blockedReviewIdsSet: Set<String>
    /**
     * A Set<String> type carries no ordering guarantee of its own.
     */
    var outdatedMediaAudiobookIdsSet: Set<String>
    var syncedPurchasesOrderIdsSet: Set<String>

    // ── Reactive observers ─────────────────────────────────────────────────────
    val observeAvailableOfflineSet: Observable<Set<String>>
    val observeBlockedReviewIdsSet: Observable<Set<String>>
    val observeOutdatedMediaAudiobookIdsSet: Observable<Set<String>>
    val observeInboxNotificationCount: Observable<Int>
    val observePlayedAudiobookId: Observable<String>
    val observeServiceMaintenanceOngoing: Observable<Boolean>
    val observeLanriNixFeatureEnabled: Observable<Boolean>

    fun reset()
}
