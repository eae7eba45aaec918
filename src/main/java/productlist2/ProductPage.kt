/*
 * Holds one fetched page: its products and the link to the next page, null when there is none.
 * Equality covers both fields, and toString prints them under the name ProductsPage.
 */
package productlist2

import com.elnetec.data.memory.entity.Product

class ProductPage(private val products: List<Product>, private val moreLink: String?) {

    fun getMoreLink(): String? {
        return moreLink
    }

    fun getProducts(): List<Product> {
        return products
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductPage) return false

        if (products != other.products) return false
        if (moreLink != other.moreLink) return false

        return true
    }

    override fun hashCode(): Int {
        var result = products.hashCode()
        // A null link adds 0, so the hash is then 31 times the list's hash.
        result = 31 * result + (moreLink?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ProductsPage(products=$products, moreLink=$moreLink)"
    }
}
