/*
 * Syncable cache contract for PlaybackTime entries keyed by a String and Int pair.
 */
package app.cache

import com.elnetec.data.memory.entity.PlaybackTime
import store.SyncableCache

interface PlaybackTimeStore : SyncableCache<Pair<String, Int>, PlaybackTime>
