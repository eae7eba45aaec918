/*
 * Single-value store contract for the EntryPoint record.
 */
package app.cache

import cache.ValueStore
import com.elnetec.data.memory.entity.EntryPoint

interface EntryPointCache : ValueStore<EntryPoint>
