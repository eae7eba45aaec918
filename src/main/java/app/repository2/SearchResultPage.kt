package app.repository2

import com.elnetec.data.memory.entity.Product

/**
 * One page of search results; nextPageIndex is null on the last page.
 */
data class SearchResultPage(
    val products: List<Product>,
    val total: Int,
    val nextPageIndex: Int?
)
