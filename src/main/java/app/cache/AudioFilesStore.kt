package app.cache

import cache.Cache
import com.elnetec.data.memory.entity.AudioFiles

/**
 * Cache of AudioFiles entries, keyed by the AudioFiles id.
 */
interface AudioFilesStore : Cache<String, AudioFiles>
