/*
 * Cache of Dash records whose get runs a single-row query matching the key against the id column;
 * everything else is inherited from AbstractDbCache.
 */
package app.cache

import com.elnetec.data.memory.entity.Dash
import com.elnetec.data.memory.entity.Dash_Table
import store.AbstractDbCache
import selrito.selectFrom
import com.raizlabs.android.dbflow.sql.language.SQLite

class DashStoreImpl : AbstractDbCache<String, Dash>(Dash::class), DashStore {

    override fun get(key: String): Dash? = SQLite.select()
        .selectFrom(Dash::class)
        .where(Dash_Table.id.eq(key))
        .querySingle()

}
