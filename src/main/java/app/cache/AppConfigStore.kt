package app.cache

import cache.ValueStore
import com.elnetec.data.memory.entity.AppConfig

/**
 * The last app config fetched, held for this run.
 */
interface AppConfigStore : ValueStore<AppConfig>
