/*
 * Keeps inbox pages in memory through LruMemoryCache, bounded by cacheSize.
 */
package app.cache

import com.elnetec.data.memory.entity.InboxPage
import store.LruMemoryCache

class InboxPageStoreImpl(cacheSize: Int) : LruMemoryCache<String, InboxPage>(cacheSize), InboxPageStore
