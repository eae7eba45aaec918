/*
 * Marks an entity whose sync state caches can set and filter on.
 */
package store

import com.elnetec.data.memory.entity.enums.SyncState

interface Syncable {

    var syncState: SyncState
}
