/*
 * Cache contract mapping string keys to RecentSearch entries.
 */
package app.cache

import cache.Cache
import com.elnetec.data.memory.entity.RecentSearch

interface RecentSearchCache : Cache<String, RecentSearch>
