/*
 * Handles user actions from the product-card details view, mostly by logging a tracking event
 * through appTracker and then navigating, opening a dialog or changing a favourite flag.
 * Navigation goes through deeplinkNavigator, usually with a deeplink built by deeplinkFactory.
 * Favourite changes run as Completables whose subscriptions are handed to
 * applyCompletableAsDisposable from RxBasePresenter. The presenter keeps no state of its own, and
 * each method takes the detailsSource it logs with.
 */
package com.elnetec.presentation.screen.productcard.details

import app.deeplink.navigation.DeeplinkCreator
import app.deeplink.navigation.DeeplinkNavigator
import app.dialog2.FamilyShareDialog
import app.dialogs.HostView
import app.model.TrackingContext
import app.notification.base.SchedulersProvider
import app.usecase.ToggleFavouriteInteractor
import app.usecase.requestProduct
import app.usecase.requestProductFlagged
import app.view.BrowseView
import com.elnetec.data.memory.entity.AudiobookSharingInfo
import com.elnetec.data.memory.entity.Category
import com.elnetec.data.memory.entity.Product
import com.elnetec.data.memory.entity.protocol.ProductListLink
import com.elnetec.presentation.screen.productcard.details.detailsdownloadaction.ContributorRole as DetailsDownloadAction
import com.hannesdorfmann.mosby3.mvp.MvpView
import mvp.lce.RxBasePresenter

/**
 * All collaborators are constructor arguments. sp is only passed to RxBasePresenter.
 */
class ProductCardDetailsPresenter(
        sp: SchedulersProvider,
        private val appTracker: BrowseView,
        private val deeplinkFactory: DeeplinkCreator,
        private val deeplinkNavigator: DeeplinkNavigator,
        private val toggleFavouriteInteractor: ToggleFavouriteInteractor,
        private val dialogNavigator: HostView)
    : RxBasePresenter<MvpView>(sp) {

    fun openCategory(category: Category) {
        deeplinkNavigator.goTo(deeplinkFactory.createCategoryDeeplink(category.id))
    }

    /**
     * Logs the click as a pack click whatever the product type, then navigates to a deeplink built
     * from the product's type and id.
     */
    fun openProduct(product: Product, detailsSource: TrackingContext) {
        appTracker.logPackClick(detailsSource)
        deeplinkNavigator.goTo(deeplinkFactory.createProductDeeplink(product.type, product.id))
    }

    /**
     * The dialog is requested before closeScreen is called on the same HostView. It receives the
     * audiobook title and sharing info.
     */
    fun showShareDialog(detailsSource: TrackingContext, audiobookTitle: String, sharingInfo: AudiobookSharingInfo) {
        appTracker.logTbFamilyShareClick(detailsSource)

        dialogNavigator.showOfferChoice(FamilyShareDialog.Args(audiobookTitle, sharingInfo))
        dialogNavigator.closeScreen()
    }

    /**
     * isFavourite is the desired new state: true leads to addToFavourites and false to
     * removeFromFavourites.
     */
    fun toggleFavourite(detailsSource: TrackingContext, isFavourite: Boolean, productId: String) {
        if (isFavourite) {
            addToFavourites(detailsSource, productId)
        } else {
            removeFromFavourites(detailsSource, productId)
        }
    }

    /**
     * Logs the removal click first, then starts the flag request. As in addToFavourites, its
     * result is not observed here.
     */
    fun removeFromFavourites(detailsSource: TrackingContext, productId: String) {
        appTracker.logTbFavRemoveClick(detailsSource)
        toggleFavouriteInteractor
                .requestProductFlagged(productId, true)
                .applyCompletableAsDisposable()
    }

    fun showDetailsDialog(detailsSource: TrackingContext, productId: String) {
        appTracker.logTbBuyClick(detailsSource)
        dialogNavigator.setFavorite(productId, false)
    }

    fun openUrl(url: String) {
        deeplinkNavigator.goTo(url)
    }

    /**
     * Logs a distinct event for AUTHOR, LECTOR and PUBLISHER and nothing for any other plltt
     * value. In every case it then navigates to the link's product list, titled with the link's
     * name.
     */
    fun openProductListLink(link: ProductListLink, plltt: DetailsDownloadAction, detailsSource: TrackingContext) {
        when (plltt) {
            DetailsDownloadAction.AUTHOR -> appTracker.logMetaAuthorClick(detailsSource)
            DetailsDownloadAction.LECTOR -> appTracker.logMetaVoiceClick(detailsSource)
            DetailsDownloadAction.PUBLISHER -> appTracker.logMetaPublisherClick(detailsSource)
            else -> {
            }
        }
        deeplinkNavigator.goTo(deeplinkFactory.createProductListDeeplink(link.linkProductList!!, title = link.name))
    }

    /**
     * Logs a ratings click, then opens the reviews deeplink for productId.
     */
    fun openProductInfo(detailsSource: TrackingContext, productId: String) {
        appTracker.logTbRatingsClick(detailsSource)
        deeplinkNavigator.goTo(deeplinkFactory.createReviewsDeeplink(productId = productId))
    }

    /**
     * The click is logged before the request is built, so the event is recorded whatever the
     * request's outcome.
     */
    fun addToFavourites(detailsSource: TrackingContext, productId: String) {
        appTracker.logTbFavAddClick(detailsSource)
        // Nothing is done with the result here; the request's subscription is handed to
        // applyCompletableAsDisposable.
        toggleFavouriteInteractor
                .requestProduct(productId, true)
                .applyCompletableAsDisposable()
    }
}
