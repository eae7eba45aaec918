/*
 * Loads details for the currently played audiobook. It waits for the first non-empty played id in
 * preferences and then fetches the audiobook, product, license info and favourite state together.
 * These are combined into a PlayerDetailsPresModel and delivered through the LCE base class. Once
 * data is set, it follows favourite changes for that audiobook and pushes updated models to the
 * view. It also forwards scroll-visibility events to the tracker.
 */
package app.playerdetails

import app.download.DownloadConnectionSource
import app.model.TrackingContext
import app.notification.base.SchedulersProvider
import app.player.AppPreferences
import app.state.ValueSource
import app.usecase.AudiobookQuery
import app.usecase.FavouritesSource
import app.usecase.GetAudiobookLicenseInfoInteractor
import app.usecase.ProductsLoader
import app.usecase.getAudiobook
import app.usecase.getAudiobookLicenseInfo
import app.usecase.getProductById
import app.usecase.observeFaved
import com.elnetec.AppFlavor
import com.elnetec.data.memory.entity.ProductAndFav
import com.elnetec.presentation.screen.productcard.details.DetailsPresModel
import mvp.lce.LcePresenter
import io.reactivex.Single
import app.view.BrowseView

class PlayerDetailsPresenter(
    sp: SchedulersProvider,
    dem: DownloadConnectionSource,
    private val appFlavor: AppFlavor,
    private val cachePrefs: AppPreferences,
    private val getAudiobookInteractor: AudiobookQuery,
    private val getProductInteractor: ProductsLoader,
    private val getAudiobookLicenseInfoInteractor: GetAudiobookLicenseInfoInteractor,
    private val getFavouritesInteractor: FavouritesSource,
    private val favStateChanged: ValueSource<ProductAndFav>,
    private val appTracker: BrowseView,
) : LcePresenter<PlayerDetailsView, PlayerDetailsPresModel>(sp, dem) {

    /**
     * zip emits only after all four sources succeed, and any single failure fails the result.
     * isRecent is true when the audiobook id is in the outdated-media id set.
     */
    private fun buildDetails(audiobookId: String): Single<PlayerDetailsPresModel> {
        return Single.zip(
            getAudiobookInteractor.getAudiobook(audiobookId),
            getProductInteractor.getProductById(audiobookId),
            getAudiobookLicenseInfoInteractor.getAudiobookLicenseInfo(audiobookId),
            getFavouritesInteractor.observeFaved(audiobookId),
        ) { audiobook, product, audiobookLicenseInfo, isFaved ->

            val isRecent = cachePrefs.outdatedMediaAudiobookIdsSet.contains(audiobook.id)

            // A null product deeplink throws inside the zip function, so the returned Single ends
            // in error.
            val detailsPresModel = DetailsPresModel.createForAudiobook(
                TrackingContext.PLAYER,
                appFlavor,
                audiobook,
                audiobookLicenseInfo,
                isFaved,
                isRecent,
                product.deeplink!!,
            )

            // Both tracking flags default to false, so every fresh load allows scroll events to be
            // logged again.
            PlayerDetailsPresModel(audiobookId, detailsPresModel)
        }
    }

    fun loadData(refresh: Boolean) {

        // Empty ids are skipped, so loading waits until an audiobook id is stored. firstOrError
        // takes only one id, so a later change of played audiobook needs another loadData call. If
        // the stream completes first, the Single errors.
        val single = cachePrefs.observePlayedAudiobookId
            .filter { query -> query.isNotEmpty() }
            .firstOrError()
            .flatMap {
                buildDetails(it)
            }

        // The refresh flag is passed on so the LCE binding can tell a pull-to-refresh from an
        // initial load.
        single.applySingleSchedulers().bindLceSub(refresh)
    }

    override fun onSetData(refresh: Boolean, data: PlayerDetailsPresModel) {
        super.onSetData(refresh, data)
        // updating favorite state from local data
        favStateChanged.observe()
            .filter { it.product.id == data.audiobookId }
            .applyFlowableSchedulers()
            .subscribeFlowable(
                { newFavState ->
                    enqueue { view ->
                        data.detailsPresModel = data.detailsPresModel.copy(isFaved = newFavState.isFaved)
                        // The same data object is mutated and re-sent, so the scroll flags keep
                        // their values and only isFaved changes in the copied details model.
                        view.setData(data)
                    }
                },
                subId = "fav_state_changed_sub_id"
            )
    }

    /**
     * Both tracking methods delegate directly to the tracker with the given context.
     */
    fun trackDescriptionVisible(detailsSource: TrackingContext) = appTracker.logDescriptionScroll(detailsSource)

    fun trackRatingsVisible(detailsSource: TrackingContext) = appTracker.logRatingsScroll(detailsSource)

    companion object
}
