/*
 * Single-value storage contract for the User entity, adding nothing to ValueStore.
 */
package app.cache

import cache.ValueStore
import com.elnetec.data.memory.entity.User

interface UserStore : ValueStore<User>
