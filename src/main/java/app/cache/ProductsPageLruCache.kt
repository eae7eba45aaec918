/*
 * In-memory ProductsPage cache whose capacity is passed to LruMemoryCache.
 */
package app.cache

import com.elnetec.data.memory.entity.ProductsPage
import store.LruMemoryCache

class ProductsPageLruCache(cacheSize: Int) : ProductsPageCache, LruMemoryCache<String, ProductsPage>(cacheSize)
