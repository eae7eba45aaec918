/*
 * Lets the favourites presenter add or remove single products on screen.
 */
package favourites2

import app.browse.ProductListView
import com.elnetec.data.memory.entity.Product

interface FavouritesView : ProductListView<FavouritesState> {
    fun removeProduct(product: Product)
    fun addProduct(product: Product)
}
