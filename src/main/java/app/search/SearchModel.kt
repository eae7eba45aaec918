/*
 * Holds the state of one search screen: the query, either recent searches or paging progress, and
 * language lists. A non-null recentSearches selects the recent-searches mode in the fragment.
 * nextPageIndex and isLoadingPage are changed in place while pages load. Equality and hashing
 * cover only the six constructor fields.
 */
package app.search

import app.browse.ProductPage
import app.languages.ContentLangAndCheckState
import com.elnetec.data.memory.entity.ContentLang
import com.elnetec.data.memory.entity.RecentSearch

class SearchModel(
        val currentQuery: String,
        val recentSearches: MutableList<RecentSearch>? = null,
        var nextPageIndex: Int? = null,
        var isLoadingPage: Boolean = false,
        val prefferedLangs: List<ContentLang>? = null,
        val nonPrefferedLangAndCheckStates: MutableList<ContentLangAndCheckState>? = null,
) : ProductPage() {
    /**
     * True only when the list exists and has at least one entry; whether any entry is checked is
     * not examined.
     */
    fun hasCheckedStates() = nonPrefferedLangAndCheckStates?.isNotEmpty() ?: false

    /**
     * Compares the constructor fields by value, so lists are compared by content, and members
     * inherited from ProductPage are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchModel) return false

        if (currentQuery != other.currentQuery) return false
        if (recentSearches != other.recentSearches) return false
        if (nextPageIndex != other.nextPageIndex) return false
        if (isLoadingPage != other.isLoadingPage) return false
        if (prefferedLangs != other.prefferedLangs) return false
        if (nonPrefferedLangAndCheckStates != other.nonPrefferedLangAndCheckStates) return false

        return true
    }

    /**
     * Combines the same fields as equals, with null as 0 and the boolean as 1 or 0. The hash
     * changes whenever a mutable field or list changes, so an instance should not be used as a
     * hash key while it is being updated.
     */
    override fun hashCode(): Int {
        var result = currentQuery.hashCode()
        result = 31 * result + (recentSearches?.hashCode() ?: 0)
        result = 31 * result + (nextPageIndex?.hashCode() ?: 0)
        result = 31 * result + (if (isLoadingPage) 1 else 0)
        result = 31 * result + (prefferedLangs?.hashCode() ?: 0)
        result = 31 * result + (nonPrefferedLangAndCheckStates?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SearchPresModel(currentQuery=$currentQuery, recentSearches=$recentSearches, nextPageIndex=$nextPageIndex, isLoadingPage=$isLoadingPage, prefferedLangs=$prefferedLangs, nonPrefferedLangAndCheckStates=$nonPrefferedLangAndCheckStates)"
    }

}
