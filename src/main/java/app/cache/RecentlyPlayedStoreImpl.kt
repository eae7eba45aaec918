/*
 * Backs RecentlyPlayedStore with a SingleValueStore holding one RecentlyPlayed value.
 */
package app.cache

import com.elnetec.data.memory.entity.RecentlyPlayed
import store.SingleValueStore

class RecentlyPlayedStoreImpl : SingleValueStore<RecentlyPlayed>(), RecentlyPlayedStore
