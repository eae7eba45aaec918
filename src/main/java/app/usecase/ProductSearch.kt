/*
 * Convenience extension that builds a SearchParam from plain arguments and runs it through
 * singleOne.
 */
package app.usecase

import app.repository2.SearchResultPage
import io.reactivex.Single

/**
 * Defaults are page 0, a null language set and tracking on, each passed into SearchParam
 * unchanged.
 */
fun ToggleFavouriteUseCase.searchProducts(
        query: String,
        page: Int = 0,
        contentLangs: Set<String>? = null,
        trackSearch: Boolean = true
): Single<SearchResultPage> {
    return singleOne(
            param = SearchParam(
                    query = query,
                    page = page,
                    langIsos = contentLangs,
                    trackSearch = trackSearch
            )
    )
}
