/*
 * Backs HomeStore with a SingleValueStore holding one Home value.
 */
package app.cache

import com.elnetec.data.memory.entity.Home
import store.SingleValueStore

class HomeStoreImpl : SingleValueStore<Home>(), HomeStore
