/*
 * Serves categories by handing the request's forceRefresh flag to
 * CategoriesRepository.getCategories and returning that Single unchanged, with no caching or
 * mapping.
 */
package app.usecase

import app.repository.CategoriesRepository
import com.elnetec.data.memory.entity.Categories
import io.reactivex.Single

class CategoriesProvider(
    private val categoriesRepository: CategoriesRepository
) : GetCategoriesInteractor {
    override fun singleOne(param: GetCategoriesParam): Single<Categories> {
        return categoriesRepository.getCategories(param.forceRefresh)
    }
}
