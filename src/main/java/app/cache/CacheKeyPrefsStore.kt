package app.cache

import app.player.AppPreferences

/**
 * Key membership here is backed by the read alert ids held in AppPreferences.
 */
class CacheKeyPrefsStore(private val cachePrefs: AppPreferences) : CacheKeyStore {
    override fun contains(key: String): Boolean {
        return cachePrefs.readAlertsSet.contains(key)
    }

    /**
     * A removed alert is recorded as read, so contains() is true for it from then on.
     */
    override fun remove(key: String) {
        cachePrefs.readAlertsSet = cachePrefs.readAlertsSet.plus(key)
    }
}
