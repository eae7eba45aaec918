/*
 * Reads the one ExpirableJson row whose key column equals the given key, or null when none
 * matches. All other members come from the AbstractDbCache base.
 */
package app.cache

import com.elnetec.data.memory.entity.ExpirableJson
import com.elnetec.data.memory.entity.ExpirableJson_Table
import store.AbstractDbCache
import com.raizlabs.android.dbflow.sql.language.SQLite
import selrito.chainOperator
import selrito.equalTo
import selrito.selectFrom

class ExpirableJsonDbCache : AbstractDbCache<String, ExpirableJson>(ExpirableJson::class), ExpirableJsonCache {
    override fun get(key: String): ExpirableJson? {
        return SQLite.select().selectFrom(ExpirableJson::class).chainOperator(ExpirableJson_Table.key.equalTo(key)).querySingle()
    }
}
