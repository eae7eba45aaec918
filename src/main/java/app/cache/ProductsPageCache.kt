/*
 * Cache contract mapping string keys to ProductsPage entries.
 */
package app.cache

import cache.Cache
import com.elnetec.data.memory.entity.ProductsPage

interface ProductsPageCache : Cache<String, ProductsPage>
