/*
 * Cache contract mapping String keys to ProductReviewsPage, with no extra members.
 */
package app.cache

import cache.Cache
import com.elnetec.data.memory.entity.ProductReviewsPage

interface ProductReviewsPageStore: Cache<String, ProductReviewsPage>
