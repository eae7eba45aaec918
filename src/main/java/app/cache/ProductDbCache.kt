package app.cache

import com.elnetec.data.memory.entity.Product
import com.elnetec.data.memory.entity.Product_Table
import store.AbstractDbCache
import selrito.a
import selrito.b
import selrito.d
import wc.o_2

/**
 * Single-row lookup matching key against the id column; the result may be null.
 */
class ProductDbCache : AbstractDbCache<String, Product>(Product::class), ProductStore {
    override fun get(key: String): Product? {
        return o_2.a().b(Product::class).d(Product_Table.id.a(key)).p()
    }
}
