/*
 * Single-value storage contract for the Visitor entity, adding nothing to ValueStore.
 */
package app.cache

import cache.ValueStore
import com.elnetec.data.memory.entity.Visitor

interface VisitorStore : ValueStore<Visitor>
