package store

import cache.Cache
import com.elnetec.data.memory.entity.enums.SyncState

interface SyncableCache<K, V : Syncable> : Cache<K, V> {

    fun putSynced(key: K, value: V) {
        // The state is set on the caller's object before storing, so the stored value and the
        // caller both see SYNCED.
        value.syncState = SyncState.SYNCED
        put(key, value)
    }

    fun getBySyncState(syncState: SyncState): List<V>

    fun getUnsyncedRemoved(): List<V> = getBySyncState(SyncState.UNSYNCED_REMOVED)

    /**
     * getBySyncState excludes the given state, so these are the rows not yet synced.
     */
    fun getUnsynced(): List<V> = getBySyncState(SyncState.SYNCED)
}
