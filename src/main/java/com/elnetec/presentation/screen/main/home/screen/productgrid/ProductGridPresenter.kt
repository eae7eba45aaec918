/*
 * Turns taps on a home-screen product grid into a log call and a navigation call, and keeps no
 * state of its own. A card tap records the click and opens the card list, while the actions button
 * routes through the dialog navigator.
 */
package com.elnetec.presentation.screen.main.home.screen.productgrid

import com.elnetec.data.memory.entity.Product
import com.elnetec.presentation.common.base.host.enums.HostScreen
import javax.inject.Inject
import app.model.ContentSource
import mvp.lce.RxBasePresenter
import app.dialogs.HostView
import app.dialogs.MainScreenView
import app.notification.base.SchedulersProvider
import app.view.BrowseView
import com.hannesdorfmann.mosby3.mvp.MvpView

class ProductGridPresenter @Inject constructor(
    sp: SchedulersProvider,
    private val appTracker: BrowseView,
    private val dialogNavigator: HostView,
    private val fragmentNavigator: MainScreenView
) : RxBasePresenter<MvpView>(sp) {

    /**
     * The click is always logged with ContentSource.HOMESCREEN, and the section view is logged
     * only when sectionId is non-null. For example, ids [a, b, c] with b tapped send ([a, b, c],
     * b) to showCards.
     */
    fun onProductClicked(product: Product, products: List<Product>, sectionId: String?) {
        appTracker.logProductCardClick(product.id, ContentSource.HOMESCREEN)
        sectionId?.let { appTracker.logHomeSectionProductView(it, product.id) }
        fragmentNavigator.showCards(products.map { it.id }, product.id)
    }

    /**
     * Passes only the product id and HostScreen.DEEPLINK to showErrorMessage, and logs nothing.
     */
    fun openDeeplink(product: Product) {
        dialogNavigator.showErrorMessage(product.id, HostScreen.DEEPLINK)
    }
}
