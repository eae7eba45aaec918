/*
 * Holds a loaded category plus the flags that decide which header controls the screen shows.
 */
package category

import com.elnetec.data.memory.entity.Category
import productlist2.ProductListState

class CategoryData(
    val category: Category,
    val hasSubcategories: Boolean,
    val isShowHeaderClubToggle: Boolean,
    val isShowLanguageSettingsButton: Boolean
) : ProductListState()
