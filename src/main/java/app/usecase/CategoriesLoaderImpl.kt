/*
 * Resolves a category by id from the cached categories and reports whether it has subcategories.
 * Only when the cached set lacks the id does it fetch again with forceRefresh set to true.
 */
package app.usecase

import app.repository.CategoriesRepository
import com.elnetec.data.memory.entity.Categories
import io.reactivex.Single

class CategoriesLoaderImpl(
    private val categoriesRepository: CategoriesRepository
) : RequestResponseUseCase {

    override fun singleOne(param: CategoriesRequest) =
        categoriesRepository.getCategories(forceRefresh = false)
            .flatMap { categories ->
                when (val category = categories.resolve(param.categoryId)) {
                    // The id must exist after the forced refresh. If it does not, the !! throws
                    // inside map and the Single fails with that exception.
                    null -> {
                        categoriesRepository
                            .getCategories(forceRefresh = true)
                            .map { it.resolve(param.categoryId)!! }
                    }
                    else -> {
                        Single.just(category)
                    }
                }
            }

    private fun Categories.resolve(categoryId: String): GetCategoryResult? {
        val category =
            getSingleCategory(categoryId) ?: return null
        val hasSubCategories =
            getSubcategories(categoryId).isNotEmpty()
        return GetCategoryResult(category, hasSubCategories)
    }
}
