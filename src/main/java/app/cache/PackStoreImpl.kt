/*
 * Database-backed cache of Pack records keyed by PackKey. put removes whatever get finds for the
 * key and sets each review's back-reference. It then saves a Pack_Product join row and the product
 * for every entry in containedIn, and finally the pack itself, all within one transaction.
 */
package app.cache

import com.elnetec.data.memory.entity.Pack
import com.elnetec.data.memory.entity.Pack_Product
import com.elnetec.data.memory.entity.Pack_Table
import com.raizlabs.android.dbflow.config.FlowManager
import dbschema.Migrations
import store.AbstractDbCache
import selrito.selectFrom
import com.raizlabs.android.dbflow.sql.language.SQLite

class PackStoreImpl : AbstractDbCache<PackKey, Pack>(Pack::class), PackStore {

    /**
     * A null type matches on id alone, so any pack with that id may be returned; otherwise both id
     * and type must match.
     */
    override fun get(key: PackKey): Pack? = if (key.type == null) {
        SQLite.select()
            .selectFrom(Pack::class)
            .where(Pack_Table.id.eq(key.id))
            .querySingle()
    } else {
        SQLite.select()
            .selectFrom(Pack::class)
            .where(Pack_Table.id.eq(key.id))
            .and(Pack_Table.type.eq(key.type))
            .querySingle()
    }

    override fun put(key: PackKey, value: Pack, synchronous: Boolean) {
        FlowManager.getDatabase(Migrations::class.java).beginTransactionAsync { wrapper ->
            // delete the previously stored entry
            get(key)?.delete(wrapper)

            // now re-save all objects
            value.reviews?.forEach {
                it.fkPack = value
            }
            value.containedIn.forEach {
                val irel = Pack_Product()
                irel.pack = (value)
                irel.product = (it)
                irel.save(wrapper)
                it.save(wrapper)
            }
            value.save(wrapper)
        }.execute()
    }
}
