/*
 * Holds one Screen value, as a type apart from ScreenHomeStore.
 */
package app.cache

import cache.ValueStore
import com.elnetec.data.memory.entity.Screen

interface CalvoLioStore : ValueStore<Screen>
