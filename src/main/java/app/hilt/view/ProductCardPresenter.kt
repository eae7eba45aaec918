/*
 * Loads a product card by combining the product with its favourite state. Depending on product
 * type, it then adds either the audiobook plus its license info or the pack, and hands the built
 * model to the LCE base class. Once data is set, it listens for favourite changes to that product
 * and re-renders, and it may show a tutorial on a non-refresh load. Selecting a product logs
 * tracking events and either opens pack details or starts audiobook playback. A new audiobook
 * first has its media container and play progress prepared behind a loading dialog, and only then
 * is the played id saved and playback started.
 */
package app.hilt.view

import com.elnetec.AppFlavor
import com.elnetec.data.memory.entity.Product
import com.elnetec.data.memory.entity.ProductAndFav
import com.elnetec.data.memory.entity.enums.PackType
import com.elnetec.data.memory.entity.enums.ProductType
import com.elnetec.presentation.screen.productcard.details.DetailsPresModel
import app.download.DownloadConnectionSource
import app.state.ValueRelay
import app.state.ValueSource
import app.ext.nonExpiredAttachments
import app.usecase.AccessResult
import app.usecase.AudiobookQuery
import app.usecase.DeviceSyncUseCase
import app.usecase.FavouritesSource
import app.usecase.GetAudiobookLicenseInfoInteractor
import app.usecase.GetPackParam
import app.usecase.ProductsLoader as GetProductInteractor
import app.usecase.PlayProgressSyncParam as InitPlayProgressParam
import app.usecase.MediaContainerCache
import app.usecase.PackStore
import app.usecase.ProductQuery2
import app.usecase.ReviewCache
import app.usecase.getAudiobook
import app.usecase.getAudiobookLicenseInfo
import app.usecase.getMediaContainer
import app.usecase.getProductById
import app.usecase.observeFaved
import app.usecase.playAudiobook
import io.reactivex.Single
import io.reactivex.Completable
import app.model.TrackingContext
import app.dialogs.HostView
import app.dialogs.MainScreenView
import pack.PackFragment
import app.player.AppPreferences
import mvp.lce.LcePresenter
import app.notification.base.SchedulersProvider
import cache2.InitialCardPolicy
import timber.log.Timber
import app.view.BrowseView

class ProductCardPresenter(
        sp: SchedulersProvider,
        dem: DownloadConnectionSource,
        private val appFlavor: AppFlavor,
        private val appTracker: BrowseView,
        private val getProductInteractor: GetProductInteractor,
        private val getAudiobookInteractor: AudiobookQuery,
        private val getPackInteractor: PackStore,
        private val getUsedMediaContainerInteractor: MediaContainerCache,
        private val getFavouritesInteractor: FavouritesSource,
        private val favStateChanged: ValueSource<ProductAndFav>,
        private val tryToInitPlayProgressInteractor: ProductQuery2,
        private val cachePrefs: AppPreferences,
        private val setPlaylistAudiobookIdInteractor: DeviceSyncUseCase,
        private val getAudiobookLicenseInfoInteractor: GetAudiobookLicenseInfoInteractor,
        private val offerRegisterOrRatingAppInteractor: ReviewCache,
        private val showcaseHelper: InitialCardPolicy,
        private val dialogNavigator: HostView,
        private val googlePlaySubscriptionPurchaseSynchronized: ValueRelay.ErrorStateRelay,
        private val fragmentNavigator: MainScreenView
) : LcePresenter<ProductCardView, ProductCardPresModel>(sp, dem) {

    override val refreshPolicy: LcePresenter.RefreshPolicy = LcePresenter.RefreshPolicy.EACH_VIEW

    override fun onShowContent(refresh: Boolean) {
        super.onShowContent(refresh)
        // Each emission of the subscription-sync relay calls refreshData(), reloading the card
        // after a sync signal.
        googlePlaySubscriptionPurchaseSynchronized.observe()
                .subscribeFlowable(onNext = { refreshData() }, subId = "google_play_sub_sync_sub_id")
    }

    /**
     * productId drives every query, isInitialCard is only copied into the model for the tutorial
     * check, and refresh and currentData are forwarded unchanged to bindLceSub.
     */
    fun loadData(refresh: Boolean, currentData: ProductCardPresModel?, productId: String, isInitialCard: Boolean) {
        Timber.d("Loading data [productId: $productId] [refresh: $refresh]")
        // Single.zip waits for both the product and the favourite flag, and a failure in either
        // fails the whole load before any type-specific query runs.
        val data = Single.zip(
                getProductInteractor.getProductById(productId, refresh),
                getFavouritesInteractor.observeFaved(productId)
        ) { product, isFaved ->
            ProductCardPresModelBuilder(isInitialCard, product, isFaved)
        }
                .flatMap { builder ->
                    when (builder.product.type) {
                        // AUDIOBOOK adds audiobook and license data, while PODCAST and CYCLE add
                        // pack data; build() later needs the imageUrl and detailsPresModel that
                        // whichever branch ran has set.
                        ProductType.AUDIOBOOK -> {
                            Single.zip(
                                    getAudiobookInteractor.getAudiobook(productId, refresh),
                                    getAudiobookLicenseInfoInteractor.getAudiobookLicenseInfo(productId, refresh)
                            ) { audiobook, audiobookLicenseInfo ->
                                val recentPlaylists = cachePrefs.outdatedMediaAudiobookIdsSet
                                // An audiobook whose id is in the stored outdated-media set is
                                // passed to its details as isOutdatedMedias.
                                val isRecent = recentPlaylists.contains(audiobook.id)
                                // Inside apply, isFaved and product resolve to the builder's own
                                // properties, which are the values zipped in the first step.
                                builder.apply {
                                    // Only non-expired attachments count toward hasAttachments.
                                    hasAttachments = audiobook.nonExpiredAttachments().isNotEmpty()
                                    imageUrl = audiobook.imageUrl
                                    detailsPresModel =
                                            DetailsPresModel.createForAudiobook(
                                                    detailsSource = TrackingContext.PRODUCT_CARD,
                                                    appFlavor = appFlavor,
                                                    audiobook = audiobook,
                                                    audiobookLicenseInfo = audiobookLicenseInfo,
                                                    isFaved = isFaved,
                                                    isOutdatedMedias = isRecent,
                                                    deeplink = product.deeplink)
                                    // The license type decides the built flags: for example,
                                    // SAMPLE gives isSample true and isAvailableAsFree false.
                                    audiobookUsedLicenseType =
                                            audiobookLicenseInfo.audiobookUsedLicenseType
                                    alertMessage = audiobook.alert
                                }
                            }
                        }
                        ProductType.PODCAST,
                        ProductType.CYCLE -> {
                            // Pack type is derived from the product type; this branch sets no
                            // license type, so both the free and sample flags end up false.
                            getPackInteractor.singleOne(GetPackParam(productId = builder.product.id, packType = PackType.fromProductType(builder.product.type), forceRefresh = refresh))
                                    .map { pack ->
                                        builder.apply {
                                            imageUrl = pack.imageUrl
                                            detailsPresModel =
                                                    DetailsPresModel.createForPack(
                                                            detailsSource = TrackingContext.PRODUCT_CARD,
                                                            appFlavor = appFlavor,
                                                            pack = pack,
                                                            isFaved = isFaved,
                                                            deeplink = product.deeplink)
                                        }
                                    }
                        }
                    }
                }
                .map { it.build() }
        data.applySingleSchedulers().bindLceSub(refresh, currentData)
    }

    override fun onSetData(refresh: Boolean, data: ProductCardPresModel) {
        super.onSetData(refresh, data)

        // Filtered to this card's product id, so favourite changes for other products are ignored.
        favStateChanged.observe()
                .filter { it.product.id == data.product.id }
                .applyFlowableSchedulers()
                .subscribeFlowable(onNext = { result ->
                    enqueue { view ->
                        data.detailsPresModel = data.detailsPresModel.copy(isFaved = result.isFaved)
                        // The line above replaces the details model with a copy carrying the new
                        // favourite flag, mutating the same data object given to onSetData, and
                        // then the whole model is sent again.
                        view.setData(data)
                    }
                }, subId = "fav_state_changed_sub_id")

        // The tutorial is only considered on a non-refresh load; InitialCardPolicy decides from
        // the product type, the current favourite state and isInitialCard.
        if (!refresh && showcaseHelper.shouldShowInitialCard(data.product.type, data.detailsPresModel.isFaved, data.isInitialCard)) {
            enqueue { view -> view.showTutorial() }
        }
    }

    fun onProductSelected(product: Product, isFaved: Boolean, isAudiobookSelected: Boolean) {
        // Every selection logs an item view first, whatever the product type.
        appTracker.logItemView(product.id, product.name)

        when (product.type) {
            ProductType.AUDIOBOOK -> {
                // isAudiobookSelected only chooses which click event is logged; both cases go on
                // to selectAudiobookAction.
                if (isAudiobookSelected) appTracker.logListenClick(product.name) else appTracker.logListenSampleClick(product.name)
                selectAudiobookAction(product.id)
            }
            // Packs open in PackFragment with the product's id, its derived pack type and its
            // name, with the last argument passed as false.
            ProductType.PODCAST,
            ProductType.CYCLE -> fragmentNavigator.showDetails(PackFragment.Args(product.id, PackType.fromProductType(product.type), product.name, false))
        }
    }

    private fun selectAudiobookAction(productId: String) {
        // A different audiobook needs its media and play progress prepared first
        val isNew = cachePrefs.playedAudiobookId != productId
        // Compared against the stored played id: for example, if playedAudiobookId is "a" and
        // productId is "b", the preparation path runs, and if both are "b", playback is requested
        // directly.
        if (isNew) listenNewAudiobook(productId) else setPlaylistAudiobookId(productId)
    }

    private fun setPlaylistAudiobookId(productId: String) {
        // Both autoPlay and autoShowPlayer are passed as true.
        setPlaylistAudiobookIdInteractor.playAudiobook(productId, autoPlay = true, autoShowPlayer = true)
                .subscribeCompletable(subId = "set_playlist_audiobook_id_sub_id")
    }

    private fun listenNewAudiobook(productId: String) {
        // The loading dialog is shown before any preparation starts; both onComplete and onError
        // call hideOffer afterwards.
        dialogNavigator.showLoadingDialog(true)
        // merge subscribes to the media-container fetch, whose value is discarded, and to the
        // play-progress init together, and completes only when both finish, with the first error
        // going to onError. On success, the review offer runs as its own detached disposable, the
        // selection is logged, and playedAudiobookId is saved before playback so a repeat
        // selection takes the direct path.
        Completable.merge(
                listOf(
                        getUsedMediaContainerInteractor.getMediaContainer(productId).ignoreElement(),
                        tryToInitPlayProgressInteractor.completeOne(InitPlayProgressParam(productId))
                )
        ).applyCompletableSchedulers().subscribeCompletable(
                onComplete = {
                    dialogNavigator.hideOffer()
                    offerRegisterOrRatingAppInteractor.completeOne(AccessResult.Unknown).applyCompletableAsDisposable()
                    appTracker.logAudiobookSelect(productId)
                    cachePrefs.playedAudiobookId = productId
                    setPlaylistAudiobookId(productId)
                },
                onError = {
                    dialogNavigator.hideOffer()
                    dialogNavigator.showNetworkError(it)
                },
                subId = "listen_new_audiobook_sub_id"
        )
    }

    companion object
}
