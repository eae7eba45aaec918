/*
 * Holds one Screen value, as a type apart from CalvoLioStore.
 */
package app.cache

import cache.ValueStore
import com.elnetec.data.memory.entity.Screen

interface ScreenHomeStore : ValueStore<Screen>
