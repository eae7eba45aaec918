/*
 * Looks up a single Product row by its id column and returns null when no row matches. Other store
 * behavior comes from AbstractDbCache.
 */
package app.cache

import com.elnetec.data.memory.entity.Product
import com.elnetec.data.memory.entity.Product_Table
import store.AbstractDbCache
import com.raizlabs.android.dbflow.sql.language.SQLite
import selrito.chainOperator
import selrito.equalTo
import selrito.selectFrom

class ProductDbCache : AbstractDbCache<String, Product>(Product::class), ProductStore {
    override fun get(key: String): Product? {
        return SQLite.select().selectFrom(Product::class).chainOperator(Product_Table.id.equalTo(key)).querySingle()
    }
}
