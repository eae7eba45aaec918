/*
 * Bundles a link string, a force-refresh flag and a nullable sort type.
 */
package app.usecase

import com.elnetec.data.memory.entity.enums.SortType

data class GetProductsPageParam(
    val halLink: String,
    val forceRefresh: Boolean,
    val sortType: SortType?
)
