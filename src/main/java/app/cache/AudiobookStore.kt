/*
 * Cache contract for Audiobook entities, looked up by a String key.
 */
package app.cache

import cache.Cache
import com.elnetec.data.memory.entity.Audiobook

interface AudiobookStore : Cache<String, Audiobook>
