/*
 * Database-backed syncable cache of PlaybackTime rows. getBySyncState lists every row whose
 * syncState is not the given state, and get looks up one row by a two-part key.
 */
package app.cache

import com.elnetec.data.memory.entity.PlaybackTime
import com.elnetec.data.memory.entity.PlaybackTime_Table
import com.elnetec.data.memory.entity.enums.SyncState
import store.AbstractDbCache
import selrito.selectFrom
import com.raizlabs.android.dbflow.sql.language.SQLite

class PlaybackTimeStoreImpl :
    AbstractDbCache<Pair<String, Int>, PlaybackTime>(PlaybackTime::class),
    PlaybackTimeStore {

    override fun getBySyncState(syncState: SyncState): List<PlaybackTime> {
        return SQLite.select()
            .selectFrom(PlaybackTime::class)
            .where(PlaybackTime_Table.syncState.notEq(syncState))
            .queryList()
    }

    /**
     * The pair's first value is matched against audiobookId and its second against startedAtInS,
     * so ("abc", 120) finds the row for audiobook abc with startedAtInS 120.
     */
    override fun get(key: Pair<String, Int>): PlaybackTime? {
        return SQLite.select()
            .selectFrom(PlaybackTime::class)
            .where(PlaybackTime_Table.audiobookId.eq(key.first))
            .and(PlaybackTime_Table.startedAtInS.eq(key.second))
            .querySingle()
    }
}
