package app.player

import com.elnetec.data.memory.entity.DeeplinkContext
import yd.p_2

/**
 * Preferences are read and written through var properties; only a subset also has an observe
 * function.
 */
interface AppPreferences {

    // ── Scalar String ──────────────────────────────────────────────────────────
    var token: String
    var region: String
    var language: String
    var query: String
    var deeplinkContext: DeeplinkContext

    // ── Scalar Boolean ─────────────────────────────────────────────────────────
    var isLoggedIn: Boolean
    var isDarkMode: Boolean
    var isFirstLaunch: Boolean
    var isOnboarded: Boolean
    var isSyncEnabled: Boolean
    var isPromoShown: Boolean
    var isSearchEnabled: Boolean
    var notificationsOn: Boolean
    /**
     * These two flags are write-only here; no getter is declared.
     */
    fun setAnalyticsEnabled(analyticsEnabled: Boolean)
    fun setTrialActive(trialActive: Boolean)

    // ── Scalar Long ────────────────────────────────────────────────────────────
    var timestamp: Long
    var expiryTime: Long
    var lastSyncTime: Long

    // ── Scalar Int / Long ──────────────────────────────────────────────────────
    var sortOrder: Int
    var retryCount: Int
    var version: Int
    var cacheSize: Long

    // ── StringSet ──────────────────────────────────────────────────────────────
    var favoriteIds: Set<String>
    var selectedIds: Set<String>
    var recentIds: Set<String>
    /**
     * A Set<String> type carries no ordering guarantee of its own, despite the name.
     */
    var favoriteOrder: Set<String>
    var downloadIds: Set<String>

    // ── Reactive observers ─────────────────────────────────────────────────────
    fun observeDarkMode(): p_2<Boolean>
    fun observeLoggedIn(): p_2<Boolean>
    fun observeFavoriteIds(): p_2<Set<String>>
    fun observeSelectedIds(): p_2<Set<String>>
    fun observeRecentIds(): p_2<Set<String>>
    fun observeSortOrder(): p_2<Int>
    fun observeQuery(): p_2<String>

    fun reset()
}
