/*
 * Pairs a Category with whether it has any subcategories.
 */
package app.usecase

import com.elnetec.data.memory.entity.Category

data class GetCategoryResult(
    val category: Category,
    val hasSubcategories: Boolean
)
