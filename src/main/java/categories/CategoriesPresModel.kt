/*
 * Immutable data for one categories screen.
 */
package categories

import com.elnetec.data.memory.entity.Category
import com.elnetec.data.memory.entity.ContentLangs

data class CategoriesPresModel(
        val categories: List<Category>,
        val parentCategory: Category? = null,
        val contentLangs: ContentLangs? = null
)
