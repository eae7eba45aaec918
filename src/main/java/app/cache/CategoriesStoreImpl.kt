/*
 * Stores the Categories value through AbstractDbStorage, which is given the Categories class.
 */
package app.cache

import com.elnetec.data.memory.entity.Categories
import store.AbstractDbStorage

class CategoriesStoreImpl : AbstractDbStorage<Categories>(Categories::class), CategoriesStore
