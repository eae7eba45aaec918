/*
 * Page of products plus a more-to-load flag. Equality and hash use only the products list, so two
 * pages that differ only in isMoreToLoad are equal.
 */
package app.browse

import com.elnetec.data.memory.entity.Product

open class ProductPage(
        val products: MutableList<Product> = ArrayList(),
        open val isMoreToLoad: Boolean = false
) {

    // only the products take part in the comparison
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ProductPage) {
            return false
        }
        if (products != other.products) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return products.hashCode()
    }
}
