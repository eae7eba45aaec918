/*
 * Stores the single User value through AbstractDbStorage, which is given the User class.
 */
package app.cache

import com.elnetec.data.memory.entity.User
import store.AbstractDbStorage

class UserStoreImpl : AbstractDbStorage<User>(User::class), UserStore
