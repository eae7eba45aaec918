package app.cache

import com.elnetec.data.memory.entity.RecentSearch
import com.elnetec.data.memory.entity.RecentSearch_Table
import store.AbstractDbCache
import selrito.a
import selrito.b
import selrito.d
import wc.o_2

/**
 * The search query text is the key, matched against the query column.
 */
class RecentSearchDbCache : AbstractDbCache<String, RecentSearch>(RecentSearch::class), RecentSearchCache {
    override fun get(key: String): RecentSearch? {
        return o_2.a().b(RecentSearch::class).d(RecentSearch_Table.query.a(key)).p()
    }
}
