package app.cache

import app.player.AppPreferences

/**
 * Key membership here is backed by the favorite ids held in AppPreferences.
 */
class CacheKeyPrefsStore(private val cachePrefs: AppPreferences) : CacheKeyStore {
    override fun contains(key: String): Boolean {
        return cachePrefs.getFavoriteIds().contains(key)
    }

    override fun remove(key: String) {
        cachePrefs.setRecentIds(cachePrefs.getFavoriteIds().minus(key))
    }
}
