/*
 * Loads the list of downloaded products and keeps it current by watching download events.
 * loadDownloadedProducts takes products from the use case, wraps them in a fresh state and binds
 * it to the base loading flow with the retry flag. When a state is set, onSetData subscribes to
 * two streams of mediaDownloadInfoChanged. One reloads when a download completes for a product
 * that is not in the shown list; the other reloads on any removal. Each reload goes back to the
 * view's loadData(true), which calls loadDownloadedProducts again, so the cycle repeats for every
 * new state.
 */
package app.downloaded

import app.browse.ProductListPresenter
import com.elnetec.data.memory.entity.Product
import app.download.DownloadConnectionSource
import app.download.MediaDownloadInfoEvent
import app.ext.parseUrlNonNull
import app.model.ContentSource
import app.dialogs.HostView
import app.dialogs.MainScreenView
import app.player.PlayerState
import app.player.AppPreferences
import app.view.BrowseView
import app.notification.base.SchedulersProvider
import app.state.ValueSource
import app.usecase.ProductListUseCase
import java.util.concurrent.TimeUnit

class DownloadedProductsPresenter(
    private val getDownloadedProductsInteractor: ProductListUseCase,
    private val mediaDownloadInfoChanged: ValueSource<MediaDownloadInfoEvent>,
    sp: SchedulersProvider,
    dem: DownloadConnectionSource,
    at: PlayerState,
    ap: AppPreferences,
    cp: BrowseView,
    dn: HostView,
    fn: MainScreenView
) : ProductListPresenter<DownloadedProductsView, DownloadedProductsState>(
    sp,
    dem,
    at,
    ap,
    cp,
    dn,
    fn
) {

    companion object {
        /**
         * These keys are passed as subId on every onSetData call, so each reload registers its two
         * streams under the same two names.
         */
        private const val SUB_ID_PRODUCTS_FILE_DOWNLOAD = "files_downloaded_sub_id"
        private const val SUB_ID_AUDIO_FILES_DELETED = "audio_files_deleted_sub_id"
    }

    /**
     * Fixed to DOWNLOADED; currentFilter reports it to the base presenter.
     */
    private val mode: ContentSource = ContentSource.DOWNLOADED

    override val currentFilter: ContentSource get() {
        return mode
    }

    private fun dispatchViewAction(action: (DownloadedProductsView) -> Unit) {
        // The action goes through the base presenter's enqueue and is not called on the view
        // directly.
        enqueue(action)
    }

    fun loadDownloadedProducts(retry: Boolean) {
        val download = getDownloadedProductsInteractor.getResult()
            .map(ProductListToState)
        val source = download.applySingleSchedulers()
        // The retry flag is passed through unchanged, and the second argument is null.
        source.bindLceSub(retry, null)
    }

    override fun onSetData(retry: Boolean, data: DownloadedProductsState) {
        super.onSetData(retry, data)

        // Reload when a product that is not listed yet finishes downloading
        val downloadCompletedEvents =
            mediaDownloadInfoChanged.observe()
                .filter(IsDownloadCompletePredicate)
                .debounce(1000, TimeUnit.MILLISECONDS)
                .map(ProductIdMapper)
                .filter(NotDownloadedIdFilter(data))

        // A burst of completion events closer than 1000 ms apart yields only the last one. Its id
        // is then checked against the products in this call's data, which is the list as it stood
        // when the state was set.
        downloadCompletedEvents.applyFlowableSchedulers().subscribeFlowable(
            {
                dispatchViewAction { obj -> obj.loadData(true) }
            },
            subId = SUB_ID_PRODUCTS_FILE_DOWNLOAD
        )

        // Reload when downloaded audio files are removed
        val downloadFailedEvents = mediaDownloadInfoChanged.observe()
            .filter(IsDownloadFailedPredicate)
            .debounce(1000, TimeUnit.MILLISECONDS)

        downloadFailedEvents.applyFlowableSchedulers().subscribeFlowable(
            {
                // There is no id check here, so any removal event left after the debounce triggers
                // a full reload.
                dispatchViewAction { obj -> obj.loadData(true) }
            },
            subId = SUB_ID_AUDIO_FILES_DELETED
        )
    }

    private object IsDownloadCompletePredicate: ((MediaDownloadInfoEvent) -> Boolean) {
        override fun invoke(mediaDownloadInfoEvent: MediaDownloadInfoEvent): Boolean {
            // An event with null info counts as not downloaded and is dropped.
            return mediaDownloadInfoEvent.mediaDownloadInfo?.isDownloaded() == true
        }
    }

    private object IsDownloadFailedPredicate: ((MediaDownloadInfoEvent) -> Boolean) {
        override fun invoke(mediaDownloadInfoEvent: MediaDownloadInfoEvent): Boolean {
            return mediaDownloadInfoEvent.mediaDownloadInfo?.isRemoved() == true
        }
    }

    private object ProductIdMapper: ((MediaDownloadInfoEvent) -> String) {
        override fun invoke(mediaDownloadInfoEvent: MediaDownloadInfoEvent): String {
            // The product id is the host part of the media URI, so a URI whose host is "abc" maps
            // to the id "abc".
            return mediaDownloadInfoEvent.mediaUri.parseUrlNonNull().host
        }
    }

    private object ProductListToState : ((List<Product>) -> DownloadedProductsState) {
        override fun invoke(products: List<Product>): DownloadedProductsState {
            // A new state is built for each emitted list, and earlier states are not changed.
            return DownloadedProductsState().apply {
                this.products.addAll(products)
            }
        }
    }

    private class NotDownloadedIdFilter(private val state: DownloadedProductsState) :
        (String) -> Boolean {
        override fun invoke(productId: String): Boolean {
            // The id list is rebuilt on every call. With 50 listed products, each completion event
            // maps 50 ids before the contains check.
            return !state.products.map { it.id }.contains(productId)
        }
    }
}
