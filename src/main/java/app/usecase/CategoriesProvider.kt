package app.usecase

import app.repository.CategoriesRepository
import com.elnetec.data.memory.entity.Categories
import yd.v_2

class CategoriesProvider(
    private val categoriesRepository: CategoriesRepository
) : CategoriesStore {
    /**
     * Only forceRefresh is read; GetCategoriesParam defaults it to false.
     */
    override fun loadCategories(param: GetCategoriesParam): v_2<Categories> {
        return categoriesRepository.getCategories(param.forceRefresh)
    }
}
