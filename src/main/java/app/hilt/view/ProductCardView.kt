/*
 * Card view contract that adds a tutorial display to the LCE view.
 */
package app.hilt.view

import app.mvp.lce.LceView

interface ProductCardView : LceView<ProductCardPresModel> {
    fun showTutorial()
}
