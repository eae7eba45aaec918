package app.cache

import cache.Cache
import com.elnetec.data.memory.entity.Media

/**
 * Cache of Media entries, keyed by the audiobook id (Media.id holds it).
 */
interface MediaStore : Cache<String, Media>
