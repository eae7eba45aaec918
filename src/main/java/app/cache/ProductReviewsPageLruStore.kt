/*
 * Keeps product review pages in an in-memory LruMemoryCache whose capacity is the cacheSize passed
 * in.
 */
package app.cache

import com.elnetec.data.memory.entity.ProductReviewsPage
import store.LruMemoryCache

class ProductReviewsPageLruStore(cacheSize: Int) : LruMemoryCache<String, ProductReviewsPage>(
    cacheSize
), ProductReviewsPageStore
