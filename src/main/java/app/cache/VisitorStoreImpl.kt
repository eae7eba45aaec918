/*
 * Backs the visitor value store with SingleValueStore and adds no behaviour of its own.
 */
package app.cache

import com.elnetec.data.memory.entity.Visitor
import store.SingleValueStore

class VisitorStoreImpl : SingleValueStore<Visitor>(), VisitorStore
