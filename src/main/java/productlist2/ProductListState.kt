/*
 * Holds the mutable paging state of a product list on top of the base state: the next page link,
 * the chosen sort type and a loading flag. A next page exists exactly when the link is non-null,
 * and isMoreToLoad reports that.
 */
package productlist2

import app.browse.ProductPage as BaseProductListState
import com.elnetec.data.memory.entity.enums.SortType

open class ProductListState() : BaseProductListState() {

    private var nextPageLink: String? = null
    private var sortType: SortType? = null
    private var loading: Boolean = false

    override val isMoreToLoad: Boolean get() = hasNextPage()

    fun hasNextPage(): Boolean {
        return nextPageLink != null
    }


    fun getNextPageLink(): String? {
        return nextPageLink
    }

    fun getSortType(): SortType? {
        return sortType
    }

    fun isLoading(): Boolean {
        return loading
    }


    /**
     * Equal states have the same link, sort type and loading flag and are also equal under the
     * base equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ProductListState) return false

        if (nextPageLink != other.nextPageLink) return false
        if (sortType != other.sortType) return false
        if (loading != other.loading) return false
        return this.hasNextPage() == other.hasNextPage() && super.equals(other)
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    fun setNextPageLink(nextPageLink: String?) {
        this.nextPageLink = nextPageLink
    }

    fun setSortType(sortType: SortType?) {
        this.sortType = sortType
    }
}
