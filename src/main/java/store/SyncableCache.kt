package store

import cache.Cache
import com.elnetec.data.memory.entity.enums.SyncState

interface SyncableCache<K, V : Syncable> : Cache<K, V> {

    override fun putSynced(key: K, value: V) {
        // The state is set on the caller's object before storing, so the stored value and the
        // caller both see SYNCED.
        value.syncState = SyncState.SYNCED
        put(key, value)
    }

    fun getBySyncState(syncState: SyncState): List<V>

    fun getUnsyncedRemoved(): List<V> = getBySyncState(SyncState.UNSYNCED_REMOVED)

    fun getSynced(): List<V> = getBySyncState(SyncState.SYNCED)
}
