/*
 * Single-value storage contract for ContentLangs, adding nothing to ValueStore.
 */
package app.cache

import cache.ValueStore
import com.elnetec.data.memory.entity.ContentLangs

interface ContentLangsStore : ValueStore<ContentLangs>
