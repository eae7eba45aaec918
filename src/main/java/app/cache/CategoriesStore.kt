/*
 * Single-value storage contract for the Categories entity, with no added members.
 */
package app.cache

import cache.ValueStore
import com.elnetec.data.memory.entity.Categories

interface CategoriesStore : ValueStore<Categories>
