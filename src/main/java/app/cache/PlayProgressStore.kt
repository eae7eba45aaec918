/*
 * Syncable cache contract for PlayProgress entries keyed by a String.
 */
package app.cache

import com.elnetec.data.memory.entity.PlayProgress
import store.SyncableCache

interface PlayProgressStore : SyncableCache<String, PlayProgress>
