/*
 * Finds the RecentSearch row whose query column equals the key and returns null when no row
 * matches. Other operations come from AbstractDbCache.
 */
package app.cache

import com.elnetec.data.memory.entity.RecentSearch
import com.elnetec.data.memory.entity.RecentSearch_Table
import store.AbstractDbCache
import com.raizlabs.android.dbflow.sql.language.SQLite
import selrito.chainOperator
import selrito.equalTo
import selrito.selectFrom

class RecentSearchDbCache : AbstractDbCache<String, RecentSearch>(RecentSearch::class), RecentSearchCache {
    override fun get(key: String): RecentSearch? {
        return SQLite.select().selectFrom(RecentSearch::class).chainOperator(RecentSearch_Table.query.equalTo(key)).querySingle()
    }
}
