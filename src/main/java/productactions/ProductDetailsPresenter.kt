/*
 * Drives the product actions screen. loadData zips the product with its favourite flag into an
 * ActionsStateBuilder. For audiobooks it also waits for license type and sharing info, then
 * delivers the built ActionsState through the LCE binding inherited from LcePresenter. The other
 * methods are user actions: they start favourite toggles, open the family share dialog, or build
 * share messages and Instagram story metadata through ShareMessageBuilder and InstaStorySharer.
 * Each share path ends by calling closeScreen on the HostView.
 */
package productactions

import app.dialog2.FamilyShareDialog
import app.dialogs.HostView
import app.dialogs.Navigator
import app.download.DownloadConnectionSource
import app.ext.toSingleJust
import app.image.ImageLoader
import app.notification.base.SchedulersProvider
import app.usecase.GetAudiobookLicenseInfoInteractor
import app.usecase.FavouritesSource
import app.usecase.ProductsLoader
import app.usecase.ToggleFavouriteInteractor
import app.usecase.getAudiobookLicenseInfo
import app.usecase.getProductById
import app.usecase.observeFaved
import app.usecase.requestProduct
import app.usecase.requestProductFlagged
import app.view.BrowseView
import com.elnetec.AppFlavor
import com.elnetec.data.memory.entity.AudiobookSharingInfo
import com.elnetec.data.memory.entity.Product
import com.elnetec.data.memory.entity.enums.ProductType
import com.elnetec.presentation.common.base.host.enums.HostScreen
import instagram.share.InstaStorySharer
import instagram.share.ShareMessageBuilder
import instagram.share.ShareInstaStoryMetadata
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import mvp.lce.LcePresenter

/**
 * sp and dem are only passed on to LcePresenter; the other dependencies are kept as fields for the
 * action methods.
 */
class ProductDetailsPresenter constructor(
        sp: SchedulersProvider,
        dem: DownloadConnectionSource,
        private val appTracker: BrowseView,
        private val appFlavor: AppFlavor,
        private val getProductInteractor: ProductsLoader,
        private val getAudiobookLicenseInfoInteractor: GetAudiobookLicenseInfoInteractor,
        private val getFavouritesInteractor: FavouritesSource,
        private val toggleFavouriteInteractor: ToggleFavouriteInteractor,
        private val picsLoader: ImageLoader,
        private val dialogNavigator: HostView,
        private val shareLinkCreator: ShareMessageBuilder,
        private val shareInstaStoryFeature: InstaStorySharer,
        private val activityNavigator: Navigator
) : LcePresenter<ProductDetailsView, ActionsState>(sp, dem) {

    public fun showShareDialog(audiobookTitle: String, sharingInfo: AudiobookSharingInfo) {
        dialogNavigator.showOfferChoice(FamilyShareDialog.Args(audiobookTitle, sharingInfo))
        dialogNavigator.closeScreen()
    }

    fun addToFavourites(product: Product) {
        // The Completable is subscribed through applyCompletableAsDisposable as soon as this is
        // called, and offerUndo is set to true here.
        toggleFavouriteInteractor.requestProduct(product.id, offerUndo = true).applyCompletableAsDisposable()
    }

    fun loadData(refresh: Boolean, productId: String) {
        // Single.zip waits for both the product and its favourite flag. If either Single fails,
        // the whole chain fails and the error travels down to bindLceSub, so no partially filled
        // state is built.
        Single.zip(getProductInteractor.getProductById(productId),
                getFavouritesInteractor.observeFaved(productId),
                BiFunction { product: Product, isFaved: Boolean -> createPresModel(product, isFaved) })
                // only audiobooks get license and sharing info
                .flatMap { if (it.product.type == ProductType.AUDIOBOOK) buildActions(it) else it.toSingleJust() }
                .map { it.build() }
                .applySingleSchedulers()
                .bindLceSub(refresh)
    }

    /**
     * AppFlavor toggles and Instagram story support are read once per load, so a change to them
     * only shows after loadData runs again.
     */
    private fun createPresModel(product: Product, isFaved: Boolean): ActionsStateBuilder =
            ActionsStateBuilder(product, isFaved, appFlavor.isRatingsAndReviewsEnabled(), appFlavor.isShareEnabled(), shareInstaStoryFeature.isSupported())

    /**
     * Mutates and returns the same builder instance rather than a new one. If the license lookup
     * fails, the whole loadData chain fails.
     */
    private fun buildActions(pmb: ActionsStateBuilder): Single<ActionsStateBuilder> {
        return getAudiobookLicenseInfoInteractor.getAudiobookLicenseInfo(pmb.product.id).map {
            pmb.setLicenseType(it.audiobookUsedLicenseType)
            pmb.setSharingInfo(it.audiobookLicenseChannels.sharingInfo)
            pmb
        }
    }

    fun shareDeeplink(deeplink: String, title: String, shareSource: HostScreen) {
        // The click is logged before the message is built, so it is counted even if building the
        // message throws.
        appTracker.logShareClick()
        val shareMessage = shareLinkCreator.buildShareMessage(deeplink, title, shareSource)
        activityNavigator.showError(shareMessage)
        dialogNavigator.closeScreen()
    }

    fun shareInstaStory(deeplink: String, shareSource: HostScreen, imageUrl: String,
                        bottomColorHex: String, topColorHex: String) {
        val shareLink = shareLinkCreator.buildShareLink(deeplink, shareSource)
        // Everything after the download runs in the callback, so the screen stays open until the
        // image file is ready. Inside it, the local imageUrl shadows the parameter and holds the
        // downloaded file's path, not the remote URL.
        picsLoader.downloadToFile(imageUrl, { file ->
            val imageUrl = file.absolutePath
            ShareInstaStoryMetadata(shareLink, imageUrl, topColorHex, bottomColorHex)
                    .let { shareInstaStoryFeature.shareStory(it) }
            dialogNavigator.closeScreen()
        })
    }

    fun addToFavouritesWhenReady(product: Product) {
        // Unlike addToFavourites, the toggle is not subscribed right away but wrapped in a block
        // handed to enqueue.
        enqueue {
           toggleFavouriteInteractor.requestProductFlagged(product.id, true).applyCompletableAsDisposable()
        }
    }

}
