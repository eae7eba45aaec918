/*
 * Cache contract for Pack entities, looked up by a PackKey rather than a string.
 */
package app.cache

import cache.Cache
import com.elnetec.data.memory.entity.Pack

interface PackStore : Cache<PackKey, Pack>
