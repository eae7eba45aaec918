/*
 * Database-backed EntryPoint store; AbstractDbStorage provides all of its behavior.
 */
package app.cache

import com.elnetec.data.memory.entity.EntryPoint
import store.AbstractDbStorage

class EntryPointDbCache : AbstractDbStorage<EntryPoint>(EntryPoint::class),
    EntryPointCache
