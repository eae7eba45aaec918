/*
 * Cache contract mapping string keys to ExpirableJson entries.
 */
package app.cache

import cache.Cache
import com.elnetec.data.memory.entity.ExpirableJson

interface ExpirableJsonCache : Cache<String, ExpirableJson>
