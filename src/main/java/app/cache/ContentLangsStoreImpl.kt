/*
 * Backs the content-language value store with SingleValueStore and adds no behaviour of its own.
 */
package app.cache

import com.elnetec.data.memory.entity.ContentLangs
import store.SingleValueStore

class ContentLangsStoreImpl : SingleValueStore<ContentLangs>(), ContentLangsStore
