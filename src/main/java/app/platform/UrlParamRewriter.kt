package app.platform

import com.elnetec.data.memory.entity.enums.SortType
import com.elnetec.presentation.common.base.host.enums.HostScreen

/**
 * Rewrites query parameters on URL strings.
 * Handles: shareSource, catalog, page/limit, languages[], imgix (w/fit/fm), club, sort/order.
 */
interface UrlParamRewriter {
    /**
     * Each method returns a new URL string in which the named parameter's old values are replaced.
     * Other parameters are kept.
     */
    fun withShareSource(url: String, shareSource: HostScreen): String
    fun withCatalogId(url: String, catalogId: String): String
    fun withPageAndLimit(url: String, page: Int, limit: Int): String
    fun withPreferredLanguages(url: String, languages: Set<String>): String
    fun withImgixImageParams(url: String, width: Int, forceJpg: Boolean): String
    fun withClubFilter(url: String, isClubFilter: Boolean): String
    fun withSortType(url: String, sortType: SortType): String
}
