package app.cache

import com.elnetec.data.memory.entity.ExpirableJson
import com.elnetec.data.memory.entity.ExpirableJson_Table
import store.AbstractDbCache
import selrito.a
import selrito.b
import selrito.d
import wc.o_2

/**
 * Single-row lookup on the key column; the nullable result covers nothing stored under key.
 */
class ExpirableJsonDbCache : AbstractDbCache<String, ExpirableJson>(ExpirableJson::class), ExpirableJsonCache {
    override fun get(key: String): ExpirableJson? {
        return o_2.a().b(ExpirableJson::class).d(ExpirableJson_Table.key.a(key)).p()
    }
}
