package app.cache

import cache.Cache
import com.elnetec.data.memory.entity.Dash

/**
 * Cache of Dash entries, keyed by the Dash id.
 */
internal interface DashStore : Cache<String, Dash>
