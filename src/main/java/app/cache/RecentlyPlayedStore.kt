/*
 * Holds one RecentlyPlayed value through the ValueStore contract of cache.
 */
package app.cache

import cache.ValueStore
import com.elnetec.data.memory.entity.RecentlyPlayed

interface RecentlyPlayedStore : ValueStore<RecentlyPlayed>
