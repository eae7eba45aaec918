/*
 * Contract for loading categories, optionally bypassing any cache by forcing refresh.
 */
package app.repository

import com.elnetec.data.memory.entity.Categories
import io.reactivex.Single

interface CategoriesRepository {
    fun getCategories(forceRefresh: Boolean): Single<Categories>
}
