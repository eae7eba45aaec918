/*
 * Keeps favourites in the database through AbstractDbCache, found by product id or filtered by
 * sync state.
 */
package app.cache

import com.elnetec.data.memory.entity.Favourite
import com.elnetec.data.memory.entity.Favourite_Table
import com.elnetec.data.memory.entity.enums.SyncState
import com.raizlabs.android.dbflow.sql.language.SQLite
import selrito.selectFrom
import store.AbstractDbCache

class FavouriteStoreImpl : AbstractDbCache<String, Favourite>(Favourite::class),
    FavouriteStore {

    /**
     * Returns rows whose syncState is anything other than the given one.
     */
    override fun getBySyncState(syncState: SyncState): List<Favourite> = SQLite.select()
        .selectFrom(Favourite::class)
        .where(Favourite_Table.syncState.notEq(syncState))
        .queryList()

    /**
     * The key is matched against productId, not another column, and querySingle returns at most
     * one row, or null when none matches.
     */
    override fun get(key: String): Favourite? = SQLite.select()
        .selectFrom(Favourite::class)
        .where(Favourite_Table.productId.eq(key))
        .querySingle()
}
