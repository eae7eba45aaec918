/*
 * Holds one Home value through the ValueStore contract of cache.
 */
package app.cache

import cache.ValueStore
import com.elnetec.data.memory.entity.Home

interface HomeStore : ValueStore<Home>
