/*
 * Presenter for a single browse header item. loadData picks a loader by the HeaderItemArgs
 * subtype, and each loader builds a BrowseHeaderItemModel as a Single, runs it on the schedulers
 * and hands it to bindLceSub. When data is set, onSetData starts live subscriptions for the
 * Downloaded and Favourites headers. Those subscriptions derive edited copies of the model with
 * withProductImage and withoutProduct and push them to the view through enqueue. handleArgs is a
 * separate path that turns a click on the header into tracking and navigation.
 */
package com.elnetec.presentation.screen.yours.browseheaderitem

import com.elnetec.AppFlavor
import com.elnetec.data.memory.entity.ProductAndFav
import com.elnetec.data.memory.entity.enums.SortType
import app.view.BrowseView
import app.player.AppPreferences
import app.usecase.FavouritesSource
import app.usecase.GetFavouritesParam
import app.usecase.GetProductsPageParam
import app.usecase.GetSubscriptionUseCase
import app.usecase.ProductListUseCase
import app.usecase.ProductsPageCache
import app.usecase.ProductsPageUseCase
import app.state.ValueSource
import app.dialogs.Navigator
import app.dialogs.MainScreenView
import app.content.ids.ContentIdSource
import app.cache.ProductStore
import app.auth2.UserSession
import app.deeplink.navigation.DeeplinkCreator
import app.deeplink.navigation.DeeplinkNavigator
import app.download.DownloadConnectionSource
import app.download.MediaDownloadInfoEvent
import app.notification.base.SchedulersProvider
import app.ext.nonExpiredAttachments
import app.ext.ratingLabel
import app.ext.parseUrlNonNull
import app.ext.toSingleJust
import mvp.lce.LcePresenter
import calvolio.CalvoLioFragment
import timber.log.Timber as Logger
import java.util.concurrent.TimeUnit

class BrowseHeaderItemPresenter(
        private val appTracker: BrowseView,
        private val appFlavor: AppFlavor,
        private val cachePrefs: AppPreferences,
        private val getFavouritesInteractor: FavouritesSource,
        private val getDownloadedAudiobooksMediaInfosInteractor: GetSubscriptionUseCase,
        private val getClubProductsFirstPageInteractor: ProductsPageUseCase,
        private val favStateChanged: ValueSource<ProductAndFav>,
        private val getProductsPageInteractor: ProductsPageCache,
        private val getDownloadedProductsInteractor: ProductListUseCase,
        private val activityNavigator: Navigator,
        private val mediaDownloadInfoChanged: ValueSource<MediaDownloadInfoEvent>,
        private val userManager: UserSession,
        private val halLinkResolver: ContentIdSource,
        private val productStore: ProductStore,
        private val deeplinkFactory: DeeplinkCreator,
        private val deeplinkNavigator: DeeplinkNavigator,
        private val fragmentNavigator: MainScreenView,
        sp: SchedulersProvider,
        dem: DownloadConnectionSource


) : LcePresenter<BrowseHeaderItemView, BrowseHeaderItemModel>(sp, dem) {


    /**
     * The model maps each non-expired attachment's id to its image URL, with no total count and no
     * rating label; it is bound as a non-refresh load.
     */
    private fun loadAudiobookShelfData(args: HeaderItemArgs.AttachmentsArgs) {
        args.audiobook.toSingleJust()
                .map {
                    // associate keeps the last image URL when two attachments share an id.
                    BrowseHeaderItemModel(args, args.audiobook.nonExpiredAttachments()
                            .associate { it.id to it.imageUrl }, null, null)
                }.applySingleSchedulers()
                .bindLceSub(false)
    }

    /**
     * Builds the model directly from an empty map, with no data source to query.
     */
    private fun loadEmptyShelf(args: HeaderItemArgs.JoinClubArgs) {
        (
                BrowseHeaderItemModel(args, emptyMap(), null, null)).toSingleJust().applySingleSchedulers()
                .bindLceSub(false)
    }

    /**
     * Keeps totalItems from the first page so the header can report a count larger than the
     * thumbnails it has.
     */
    private fun loadClubProducts(args: HeaderItemArgs.FreeInClubArgs) {
        getClubProductsFirstPageInteractor
                .getResult()
                .map {
                    BrowseHeaderItemModel(
                            args,
                            it.items.associate { it.id to it.imageUrl },
                            it.totalItems,
                            null
                    )
                }.applySingleSchedulers()
                .bindLceSub(false)
    }


    /**
     * Only ids and image URLs of the downloaded products are used; no total count is set.
     */
    private fun loadDownloadedProducts(args: HeaderItemArgs.DownloadedArgs) {
        getDownloadedProductsInteractor
                .getResult()
                .map {
                    BrowseHeaderItemModel(args, it.associate { it.id to it.imageUrl }, null, null)
                }.applySingleSchedulers()
                .bindLceSub(false)
    }


    /**
     * The same refresh flag goes into the request parameter and into bindLceSub, so onSetData
     * later sees whether this load was a refresh.
     */
    private fun loadFavourites(args: HeaderItemArgs.FavouritesArgs, refresh: Boolean) {
        getFavouritesInteractor
                .singleOne(GetFavouritesParam(refresh, true))
                .map {
                    BrowseHeaderItemModel(args, it.products.associate { it.id to it.imageUrl }, null, null)
                }.applySingleSchedulers()
                .bindLceSub(refresh)
    }

    /**
     * The result carries only the audiobook's rating label and an empty image map.
     */
    private fun loadAudiobookShelf(args: HeaderItemArgs.ReviewsArgs) {
        args.audiobook.toSingleJust()
                .map {
                    BrowseHeaderItemModel(args, emptyMap(), null, it.ratingLabel())
                }.applySingleSchedulers()
                .bindLceSub(false)
    }

    /**
     * Runs in two steps: fetchPopular supplies a link, and flatMap then requests the first page
     * sorted by ADDED_AT. An error in either step ends the chain before the model is built.
     */
    private fun loadShelfData(args: HeaderItemArgs.ShelfArgs) {
        halLinkResolver.fetchPopular()
                .flatMap { halLink ->
                    getProductsPageInteractor.singleOne(GetProductsPageParam(halLink, false, SortType.ADDED_AT))
                }
                .map { firstShelfPage ->
                    BrowseHeaderItemModel(args,
                            firstShelfPage.items.associate { it.id to it.imageUrl },
                            firstShelfPage.totalItems,
                            null)
                }.applySingleSchedulers()
                .bindLceSub(false)
    }

    /**
     * Click handling, separate from loading. Object subtypes are matched by equality and data
     * subtypes with is.
     */
    fun handleArgs(args: HeaderItemArgs) {
        when (args) {
            is HeaderItemArgs.AttachmentsArgs -> openAudiobookFromShelf(args)
            HeaderItemArgs.JoinClubArgs -> closeScreen()
            HeaderItemArgs.FreeInClubArgs -> openPlayerOrSubscribe()
            HeaderItemArgs.DownloadedArgs -> openClub()
            HeaderItemArgs.FavouritesArgs -> navigateFavourites()
            is HeaderItemArgs.ReviewsArgs -> openAudiobookDetails(args)
            HeaderItemArgs.ShelfArgs -> navigateToShelf()
        }
    }

    /**
     * d is the model that was just set, and every edited model emitted below is derived from it.
     * Each stream is registered under its own subId.
     */
    private fun subscribeDownloads(d: BrowseHeaderItemModel) {
        getDownloadedAudiobooksMediaInfosInteractor
                .getResult()
                .applySingleSchedulers()
                .subscribeSingle({ mediaInfos ->
                    if (Logger.treeCount > 0) {
                        Logger.v("MediaInfos inited")
                    }
                    // The progress flow is subscribed only after the media infos Single succeeds,
                    // so no progress is forwarded before initialisation.
                    mediaInfos.progressFlow
                            .applyFlowableSchedulers()
                            .subscribeFlowable(onNext = { downloadProgressUpdate ->
                                if (Logger.treeCount > 0) {
                                    Logger.v("DownloadProgress updated [downloadProgressUpdate $downloadProgressUpdate]")
                                }
                                enqueue {
                                    it.onDownloadProgress(downloadProgressUpdate)
                                }
                            }, subId = "download_progress_updates_sub_id")
                }, subId = "download_progress_init_sub_id")

        // Adds a cover when a download finishes. The product id is the host of the media URI, so a
        // URI whose host is "abc" yields id "abc". distinctUntilChanged drops only consecutive
        // repeats of the same id.
        mediaDownloadInfoChanged
                .observe()
                .filter {
                    (it.mediaDownloadInfo?.isDownloaded()
                            ?: false)
                }
                .map { it.mediaUri.parseUrlNonNull().host }
                .distinctUntilChanged { old, new -> old == new }
                .filter {
                    // Skips ids that already have an image in d, so a repeated completion adds
                    // nothing.
                    !d.idToImageUrls.containsKey(it)
                }
                .map {
                    // The image URL comes from productStore under the same host-derived id.
                    d.withProductImage(it, productStore.get(it)!!.imageUrl)
                }
                .applyFlowableSchedulers()
                .subscribeFlowable(onNext = { data ->
                    if (Logger.treeCount > 0) {
                        Logger.v("MediaDownloadInfo completed, adding cover")
                    }
                    enqueue {
                        it.setData(data)
                    }
                }, subId = "download_completed_sub_id")



        // Removes a cover when an event arrives with no download info, but only for ids currently
        // present in d.
        mediaDownloadInfoChanged
                .observe()
                .filter { (it.mediaDownloadInfo == null) }
                .map { it.mediaUri.parseUrlNonNull().host }
                .distinctUntilChanged { old, new -> old == new }
                .filter { d.idToImageUrls.containsKey(it) }
                .map {
                    d.withoutProduct(it)
                }
                .applyFlowableSchedulers()
                .subscribeFlowable(onNext = { data ->
                    if (Logger.treeCount > 0) {
                        Logger.v("MediaDownloadInfo removed, reloading")
                    }
                    enqueue {
                        it.setData(data)
                    }
                }, subId = "download_removed_sub_id")


        // ignore the current set and reload once after it changes
        cachePrefs.observeAvailableOfflineSet
                .distinctUntilChanged()
                .skip(1)
                .debounce(1000, TimeUnit.MILLISECONDS)
                .firstOrError()
                .applySingleSchedulers()
                .subscribeSingle(onSuccess = {
                    if (Logger.treeCount > 0) {
                        // This is reached once the set has stayed unchanged for one second after
                        // its first change. Because firstOrError ends the stream after that,
                        // reload runs at most once per subscription.
                        Logger.v("availableOfflineSet changed, reloading")
                    }
                    reload()
                }, subId = "available_offline_changed_sub_id")

    }

    /**
     * Every favourite change is applied to d: a faved product is put at the front of the map, and
     * an unfaved one is removed.
     */
    private fun subscribeFavourites(d: BrowseHeaderItemModel) {
        favStateChanged.observe()
                .map { productAndFav ->
                    if (productAndFav.isFaved)
                        d.withProductImage(productAndFav.product.id, productAndFav.product.imageUrl) else
                        d.withoutProduct(productAndFav.product.id)
                }
                .applyFlowableSchedulers()
                .subscribeFlowable(
                        onNext = { d_ ->
                            enqueue {
                                it.setData(d_)
                            }
                        }, subId = "favourites_changed_sub_id")

    }

    /**
     * Logs the click with its source, then navigates to a reviews deeplink built from the
     * audiobook id.
     */
    private fun openAudiobookDetails(args: HeaderItemArgs.ReviewsArgs) {
        appTracker.logRatingsClick(args.detailsSource)
        deeplinkNavigator
                .goTo(deeplinkFactory.createReviewsDeeplink(args.audiobook.id))

    }

    private fun navigateFavourites() {
        // showPlayback is used only for an unauthenticated user when the flavour enables
        // favourites only for logged-in users; every other case calls showError.
        if (!userManager.isAuthenticated && appFlavor.isFavouriteOnlyForLoggedUserEnabled()) {
            fragmentNavigator.showPlayback()
        } else {
            fragmentNavigator.showError()
        }
    }

    /**
     * Logs the club header click, then shows the subscription screen with Args(true).
     */
    private fun openPlayerOrSubscribe() {
        appTracker.logYoursClubHeaderClick()
        fragmentNavigator.showSubscription(CalvoLioFragment.Args(true))

    }

    private fun openClub() {
        fragmentNavigator.showHome()

    }

    /**
     * Logs the join click, then sends the activity navigator home.
     */
    private fun closeScreen() {
        appTracker.logYoursJoinClubClick()
        activityNavigator.goToHome()
    }

    /**
     * Logs the attachments click with its source, then shows the audiobook id through showMessage.
     */
    private fun openAudiobookFromShelf(args: HeaderItemArgs.AttachmentsArgs) {
        appTracker.logAttachmentsClick(args.detailsSource)
        fragmentNavigator.showMessage(args.audiobook.id)

    }

    private fun navigateToShelf() {
        // showSettings applies only to unauthenticated users when the flavour's shelf type is
        // ON_WITH_ANON_SHELF; every other case uses showMenu.
        if (!userManager.isAuthenticated && appFlavor.shelfType == AppFlavor.ShelfType.ON_WITH_ANON_SHELF) {
            fragmentNavigator.showSettings()
        } else {
            fragmentNavigator.showMenu()
        }
    }

    /**
     * Null args do nothing. Only the favourites loader uses refresh; every other loader binds with
     * false.
     */
    fun loadData(refresh: Boolean, args: HeaderItemArgs?) {
        if (Logger.treeCount > 0) {
            Logger.v("loadData [refresh $refresh] [args $args]")
        }
        when (args) {
            is HeaderItemArgs.AttachmentsArgs -> loadAudiobookShelfData(args)
            is HeaderItemArgs.JoinClubArgs -> loadEmptyShelf(args)
            is HeaderItemArgs.FreeInClubArgs -> loadClubProducts(args)
            is HeaderItemArgs.DownloadedArgs -> loadDownloadedProducts(args)
            is HeaderItemArgs.FavouritesArgs -> loadFavourites(args, refresh)
            is HeaderItemArgs.ReviewsArgs -> loadAudiobookShelf(args)
            is HeaderItemArgs.ShelfArgs -> loadShelfData(args)
            null -> Unit
        }
    }

    override fun onSetData(refresh: Boolean, data: BrowseHeaderItemModel) {
        // The base class handles the data first; the subscriptions below are started afterwards.
        super.onSetData(refresh, data)
        when (data.args) {
            is HeaderItemArgs.DownloadedArgs -> subscribeDownloads(data)
            is HeaderItemArgs.FavouritesArgs -> {
                // This runs on every favourites result, including a refreshed one, each time with
                // the newly set model as its base.
                subscribeFavourites(data)
                // Only a result delivered with refresh false triggers refreshData, so the first
                // favourites load is followed by a refresh.
                if (!refresh) {
                    refreshData()
                }
            }
            else -> Unit
        }
    }


    /**
     * Copies into a LinkedHashMap so the order of the remaining entries is kept. An id that is not
     * present leaves the contents unchanged.
     */
    fun BrowseHeaderItemModel.withoutProduct(productId: String): BrowseHeaderItemModel {
        val idToImageUrls = LinkedHashMap<String, String>()
        idToImageUrls.putAll(this.idToImageUrls)
        idToImageUrls.remove(productId)
        return copy(idToImageUrls = idToImageUrls)
    }

    /**
     * The new entry goes first and the existing entries follow, so {b:u2} plus (a,u1) gives {a:u1,
     * b:u2}. If the id already exists, putAll restores its old URL: {b:u2} plus (b,u3) gives
     * {b:u2}, now first.
     */
    fun BrowseHeaderItemModel.withProductImage(productId: String, imageUrl: String): BrowseHeaderItemModel {
        val idToImageUrls = LinkedHashMap<String, String>()
        idToImageUrls[productId] = imageUrl
        idToImageUrls.putAll(this.idToImageUrls)
        return copy(idToImageUrls = idToImageUrls)
    }

    companion object
}
