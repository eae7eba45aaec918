/*
 * Backs CalvoLioStore with a SingleValueStore holding one Screen value.
 */
package app.cache

import com.elnetec.data.memory.entity.Screen
import store.SingleValueStore

class CalvoLioStoreImpl : SingleValueStore<Screen>(), CalvoLioStore
