/*
 * Database-backed syncable cache of PlayProgress rows keyed by audiobook id. get returns the
 * single row whose audiobookId equals the key. getBySyncState returns every row whose syncState
 * differs from the one passed, as a list that is empty when none differ.
 */
package app.cache

import com.elnetec.data.memory.entity.PlayProgress
import com.elnetec.data.memory.entity.PlayProgress_Table
import com.elnetec.data.memory.entity.enums.SyncState
import store.AbstractDbCache
import selrito.selectFrom
import com.raizlabs.android.dbflow.sql.language.SQLite

class PlayProgressStoreImpl : AbstractDbCache<String, PlayProgress>(PlayProgress::class),
    PlayProgressStore {

    override fun getBySyncState(syncState: SyncState): List<PlayProgress> = SQLite.select()
        .selectFrom(PlayProgress::class)
        .where(PlayProgress_Table.syncState.notEq(syncState))
        .queryList()

    override fun get(key: String): PlayProgress? = SQLite.select()
        .selectFrom(PlayProgress::class)
        .where(PlayProgress_Table.audiobookId.eq(key))
        .querySingle()
}
