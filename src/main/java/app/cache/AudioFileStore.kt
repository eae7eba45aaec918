package app.cache

import cache.Cache
import com.elnetec.data.memory.entity.AudioFile

/**
 * Cache of single AudioFile entries, keyed by the audio file id.
 */
interface AudioFileStore : Cache<String, AudioFile>
