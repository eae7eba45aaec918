/*
 * Pairs a loaded pack with the product list state shown for it.
 */
package pack

import com.elnetec.data.memory.entity.Pack
import productlist2.ProductListState

data class PackPresModel(
    val pack: Pack
) : ProductListState()
