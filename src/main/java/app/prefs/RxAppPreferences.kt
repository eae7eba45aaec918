/*
 * Keeps app state in SharedPreferences through one RxSharedPreferences Preference per key, and
 * exposes each one as an AppPreferences property that reads or writes the stored value on every
 * access. Some of the preferences are also published as Observables filtered with
 * distinctUntilChanged, so subscribers get the current value and then only values that differ from
 * the last one. The maintenance flag and the LanriNix feature flag can only be written here and
 * are read back only through their streams. reset removes a fixed list of keys one by one and then
 * clears the whole SharedPreferences.
 */
package app.prefs

import android.content.SharedPreferences
import app.ext.clearPreferences
import app.optional.Optional
import app.optional.getOrNull
import app.optional.toOptional
import app.player.AppPreferences
import com.elnetec.data.memory.entity.DeeplinkContext
import serialization.DeeplinkContextSerializer
import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import io.reactivex.Observable

/**
 * sp is used only by reset, and rxPrefs is used only while the fields below are built.
 * deeplinkContextConverter turns the queued deeplink context into a stored value and back.
 */
class RxAppPreferences(
    private val sp: SharedPreferences,
    private val deeplinkContextConverter: DeeplinkContextSerializer,
    rxPrefs: RxSharedPreferences
) : AppPreferences {

    /**
     * The empty-string default is what reads return until a value is written, so a stored empty
     * string and a missing key look the same to callers.
     */
    private val inboxLastSeenMessageIdPref: Preference<String> = rxPrefs.getString("inbox_last_message_id", "")
    private val lockedUserIdPref: Preference<String> = rxPrefs.getString("locked_user_id", "")
    /**
     * The default is an empty Optional, so a missing key makes queuedDeeplinkContext read as null
     * instead of reaching the converter.
     */
    private val queuedDeeplinkContextPref: Preference<Optional<DeeplinkContext>> = rxPrefs.getObject("queued_deeplink_context", Optional.empty<DeeplinkContext>(), deeplinkContextConverter)
    private val isAnonUserTosAndPpAgreementPref: Preference<Boolean> = rxPrefs.getBoolean("is_anon_user_tos_and_pp_agreement", false)
    private val isSubscriptionTosAgreementPref: Preference<Boolean> = rxPrefs.getBoolean("is_subscription_tos_agreement", false)

    private val isKidsRegulationsAgreementPref: Preference<Boolean> = rxPrefs.getBoolean("is_kids_regulations_agreement", false)
    private val isFavouritesDownloadedAtLeastOncePref: Preference<Boolean> = rxPrefs.getBoolean("is_favourites_downloaded_at_least_once", false)
    private val isPlayProgressesDownloadedAtLeastOncePref: Preference<Boolean> = rxPrefs.getBoolean("is_play_progresses_downloaded_at_least_once", false)

    /**
     * With a default of 0, a missing key reads as the epoch. A check such as now minus this value
     * then sees the whole current epoch time as elapsed.
     */
    private val lastLicensesRefreshInMsPref: Preference<Long> = rxPrefs.getLong("last_licenses_refresh_in_ms", 0)
    /**
     * The default is computed once, when this instance is built. Until a value is written, and
     * again after reset deletes the key, reads return that construction time, not the time of the
     * read.
     */
    private val lastOfflineModeActivationInMsPref: Preference<Long> = rxPrefs.getLong("last_offline_mode_activation_in_ms", System.currentTimeMillis())
    private val favShowcaseViewCountPref: Preference<Int> = rxPrefs.getInteger("fav_showcase_view_count", 0)
    private val favShowcaseLastViewInMsPref: Preference<Long> = rxPrefs.getLong("fav_showcase_last_view_in_ms", 0L)
    private val hasUserFavedAnyPodcastPref: Preference<Boolean> = rxPrefs.getBoolean("has_user_faved_any_podcast", false)
    /**
     * The key strings are what ties each field to data already on the device, and here the key
     * differs from the property name. Renaming a key makes old values unreachable and brings back
     * the default.
     */
    private val readAlertsSetPref: Preference<Set<String>> = rxPrefs.getStringSet("read_messages_set", HashSet())
    private val lanriNixDisplayCountPref: Preference<Int> = rxPrefs.getInteger("register_banner_display_count", 0)
    /**
     * The -1 default sets "never displayed" apart from any real millisecond timestamp, which is 0
     * or more.
     */
    private val lanriNixDisplayedInMsPref: Preference<Long> = rxPrefs.getLong("register_banner_displayed_in_ms", -1)
    private val lastCurrentProgressUpdatePref: Preference<String> = rxPrefs.getString("last_current_progress_update", "")
    private val availableOfflineSetPref: Preference<Set<String>> = rxPrefs.getStringSet("available_offline", HashSet())
    private val blockedReviewIdsSetPref: Preference<Set<String>> = rxPrefs.getStringSet("blocked_review_ids_set", HashSet())
    private val outdatedMediaAudiobookIdsSetPref: Preference<Set<String>> = rxPrefs.getStringSet("outdated_tracks_set", HashSet())
    private val syncedPurchasesOrderIdsSetPref: Preference<Set<String>> = rxPrefs.getStringSet("synced_purchases_order_ids_set", HashSet())
    private val inboxNotificationCountPref: Preference<Int> = rxPrefs.getInteger("inbox_notification_count", 0)
    private val playedAudiobookIdPref: Preference<String> = rxPrefs.getString("playlist_audiobook_id", "")
    private val isServiceMaintenanceOngoingPref: Preference<Boolean> = rxPrefs.getBoolean("is_service_maintenance_ongoing", false)
    private val isKidsFeatureEnabledPref: Preference<Boolean> = rxPrefs.getBoolean("is_kids_feature_enabled", false)
    private val isFamilyFeatureEnabledPref: Preference<Boolean> = rxPrefs.getBoolean("is_family_feature_enabled", false)
    private val isLanriNixFeatureEnabledPref: Preference<Boolean> = rxPrefs.getBoolean("is_register_banner_feature_enabled", false)

    /**
     * Each stream is built once and returned by its observe property. Sets compare by content, so
     * assigning a set equal to the stored one, for example {"a"} over {"a"}, emits nothing.
     */
    private val availableOfflineSetFlow: Observable<Set<String>> = availableOfflineSetPref.asObservable().distinctUntilChanged()
    private val blockedReviewIdsSetFlow: Observable<Set<String>> = blockedReviewIdsSetPref.asObservable().distinctUntilChanged()
    private val outdatedMediaAudiobookIdsSetFlow: Observable<Set<String>> = outdatedMediaAudiobookIdsSetPref.asObservable().distinctUntilChanged()
    private val syncedPurchasesOrderIdsSetFlow: Observable<Set<String>> = syncedPurchasesOrderIdsSetPref.asObservable().distinctUntilChanged()
    /**
     * A count written with the same value twice in a row produces a single emission.
     */
    private val inboxNotificationCountFlow: Observable<Int> = inboxNotificationCountPref.asObservable().distinctUntilChanged()
    private val playedAudiobookIdFlow: Observable<String> = playedAudiobookIdPref.asObservable().distinctUntilChanged()
    private val isServiceMaintenanceOngoingFlow: Observable<Boolean> = isServiceMaintenanceOngoingPref.asObservable().distinctUntilChanged()
    private val isKidsFeatureEnabledFlow: Observable<Boolean> = isKidsFeatureEnabledPref.asObservable().distinctUntilChanged()
    private val isFamilyFeatureEnabledFlow: Observable<Boolean> = isFamilyFeatureEnabledPref.asObservable().distinctUntilChanged()
    private val isLanriNixFeatureEnabledFlow: Observable<Boolean> = isLanriNixFeatureEnabledPref.asObservable().distinctUntilChanged()

    /**
     * No accessor caches anything, so every get reads from SharedPreferences and every set
     * persists at once.
     */
    override var inboxLastSeenMessageId: String
        get() = inboxLastSeenMessageIdPref.get()
        set(value) = inboxLastSeenMessageIdPref.set(value)

    override var lockedUserId: String
        get() = lockedUserIdPref.get()
        set(value) = lockedUserIdPref.set(value)

    /**
     * Assigning null wraps it through toOptional before storing, and the getter unwraps with
     * getOrNull, so null round-trips as the empty default.
     */
    override var queuedDeeplinkContext: DeeplinkContext?
        get() = queuedDeeplinkContextPref.get().getOrNull()
        set(value) {
            queuedDeeplinkContextPref.set(value.toOptional())
        }

    override var isAnonUserTosAndPpAgreement: Boolean
        get() = isAnonUserTosAndPpAgreementPref.get()
        set(value) = isAnonUserTosAndPpAgreementPref.set(value)

    override var isSubscriptionTosAgreement: Boolean
        get() = isSubscriptionTosAgreementPref.get()
        set(value) = isSubscriptionTosAgreementPref.set(value)

    override var isKidsRegulationsAgreement: Boolean
        get() = isKidsRegulationsAgreementPref.get()
        set(value) = isKidsRegulationsAgreementPref.set(value)

    override var isFavouritesDownloadedAtLeastOnce: Boolean
        get() = isFavouritesDownloadedAtLeastOncePref.get()
        set(value) = isFavouritesDownloadedAtLeastOncePref.set(value)

    override var isPlayProgressesDownloadedAtLeastOnce: Boolean
        get() = isPlayProgressesDownloadedAtLeastOncePref.get()
        set(value) = isPlayProgressesDownloadedAtLeastOncePref.set(value)

    override var lastLicensesRefreshInMs: Long
        get() = lastLicensesRefreshInMsPref.get()
        set(value) = lastLicensesRefreshInMsPref.set(value)

    /**
     * Callers that never write this see the construction-time default from the field above, not 0.
     */
    override var lastOfflineModeActivationInMs: Long
        get() = lastOfflineModeActivationInMsPref.get()
        set(value) {
            lastOfflineModeActivationInMsPref.set(value)
        }

    override var favShowcaseViewCount: Int
        get() = favShowcaseViewCountPref.get()
        set(value) = favShowcaseViewCountPref.set(value)

    override var favShowcaseLastViewInMs: Long
        get() = favShowcaseLastViewInMsPref.get()
        set(value) = favShowcaseLastViewInMsPref.set(value)

    override var hasUserFavedAnyPodcast: Boolean
        get() = hasUserFavedAnyPodcastPref.get()
        set(value) = hasUserFavedAnyPodcastPref.set(value)

    /**
     * Changes persist and notify only through this setter. To update the set, build a new set and
     * assign it; editing the returned set in place bypasses both.
     */
    override var readAlertsSet: Set<String>
        get() = readAlertsSetPref.get()
        set(value) = readAlertsSetPref.set(value)

    override var lanriNixDisplayCount: Int
        get() = lanriNixDisplayCountPref.get()
        set(value) {
            lanriNixDisplayCountPref.set(value)
        }

    override var lanriNixDisplayedInMs: Long
        get() = lanriNixDisplayedInMsPref.get()
        set(value) = lanriNixDisplayedInMsPref.set(value)

    override var lastCurrentProgressUpdate: String
        get() = lastCurrentProgressUpdatePref.get()
        set(value) = lastCurrentProgressUpdatePref.set(value)

    /**
     * Writing here also feeds observeAvailableOfflineSet, which emits only when the new set's
     * contents differ.
     */
    override var availableOfflineSet: Set<String>
        get() = availableOfflineSetPref.get()
        set(value) = availableOfflineSetPref.set(value)

    override val observeAvailableOfflineSet: Observable<Set<String>>
        get() = availableOfflineSetFlow

    override var blockedReviewIdsSet: Set<String>
        get() = blockedReviewIdsSetPref.get()
        set(value) = blockedReviewIdsSetPref.set(value)

    override val observeBlockedReviewIdsSet: Observable<Set<String>>
        get() = blockedReviewIdsSetFlow

    override var outdatedMediaAudiobookIdsSet: Set<String>
        get() = outdatedMediaAudiobookIdsSetPref.get()
        set(value) = outdatedMediaAudiobookIdsSetPref.set(value)

    override val observeOutdatedMediaAudiobookIdsSet: Observable<Set<String>>
        get() = outdatedMediaAudiobookIdsSetFlow

    override var syncedPurchasesOrderIdsSet: Set<String>
        get() = syncedPurchasesOrderIdsSetPref.get()
        set(value) = syncedPurchasesOrderIdsSetPref.set(value)

    /**
     * Every write reaches observeInboxNotificationCount subscribers unless it repeats the previous
     * count.
     */
    override var inboxNotificationCount: Int
        get() = inboxNotificationCountPref.get()
        set(value) {
            inboxNotificationCountPref.set(value)
        }

    override val observeInboxNotificationCount: Observable<Int>
        get() = inboxNotificationCountFlow

    /**
     * An empty string is the default, so observePlayedAudiobookId emits an empty string to new
     * subscribers when nothing has been stored.
     */
    override var playedAudiobookId: String
        get() = playedAudiobookIdPref.get()
        set(value) {
            playedAudiobookIdPref.set(value)
        }

    override val observePlayedAudiobookId: Observable<String>
        get() = playedAudiobookIdFlow

    /**
     * No getter exists for this flag; observeServiceMaintenanceOngoing is the only way to read it
     * back.
     */
    override fun setServiceMaintenanceOngoing(value: Boolean) {
        isServiceMaintenanceOngoingPref.set(value)
    }

    override val observeServiceMaintenanceOngoing: Observable<Boolean>
        get() = isServiceMaintenanceOngoingFlow

    override var isKidsFeatureEnabled: Boolean
        get() = isKidsFeatureEnabledPref.get()
        set(value) = isKidsFeatureEnabledPref.set(value)

    override var isFamilyFeatureEnabled: Boolean
        get() = isFamilyFeatureEnabledPref.get()
        set(value) = isFamilyFeatureEnabledPref.set(value)

    /**
     * Like the maintenance flag, this flag is write-only here and readable only through
     * observeLanriNixFeatureEnabled.
     */
    override fun setLanriNixFeatureEnabled(value: Boolean) {
        isLanriNixFeatureEnabledPref.set(value)
    }

    override val observeLanriNixFeatureEnabled: Observable<Boolean>
        get() = isLanriNixFeatureEnabledFlow

    /**
     * Deletes the tracked preferences, then clears the underlying shared preferences.
     */
    override fun reset() {
        // Each delete removes one key, so the streams built on the deleted keys see the removal
        // and fall back to their defaults. For example, inbox count goes to 0 and the feature
        // flags go to false.
        inboxLastSeenMessageIdPref.delete()
        lockedUserIdPref.delete()
        // Not every key is in this list. The subscription and kids agreement flags, the deeplink
        // context, the showcase and LanriNix counters, and the blocked and outdated sets are
        // deleted only by the clear at the end.
        isAnonUserTosAndPpAgreementPref.delete()
        isFavouritesDownloadedAtLeastOncePref.delete()
        isPlayProgressesDownloadedAtLeastOncePref.delete()
        lastLicensesRefreshInMsPref.delete()
        // After this delete, lastOfflineModeActivationInMs reads as the construction time of this
        // instance again.
        lastOfflineModeActivationInMsPref.delete()
        readAlertsSetPref.delete()
        availableOfflineSetPref.delete()
        inboxNotificationCountPref.delete()
        syncedPurchasesOrderIdsSetPref.delete()
        playedAudiobookIdPref.delete()
        isServiceMaintenanceOngoingPref.delete()
        isKidsFeatureEnabledPref.delete()
        isFamilyFeatureEnabledPref.delete()

        // This runs after the per-key deletes, so it is what removes every key left out of the
        // list above.
        sp.clearPreferences()
    }
}
