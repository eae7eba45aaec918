/*
 * Loads the element list and deletes media for the screen. Loading maps the store's list into a
 * model and binds it to the loading, content and error handling of LcePresenter. Each delete shows
 * a loading dialog and runs a Completable on the configured schedulers. On success and on error
 * alike, the delete hides the dialog and queues a quiet reload for the view.
 */
package cleardownloaded

import app.usecase.ClearDownloadedStore
import app.usecase.DeleteAllMediaInteractor
import app.usecase.OtherParamsInteractor
import app.usecase.DeleteAudiobooksMediaParam
import app.download.DownloadConnectionSource
import app.notification.base.SchedulersProvider
import app.dialogs.HostView
import com.elnetec.data.memory.entity.ClearDownloadedElement
import mvp.lce.LcePresenter
import io.reactivex.Single

class ClearDownloadedPresenter(
        sp: SchedulersProvider,
        dem: DownloadConnectionSource,
        private val getClearDownloadedElementsInteractor: ClearDownloadedStore,
        private val deleteAudiobooksMediaInteractor: OtherParamsInteractor,
        private val deleteAllMediaInteractor: DeleteAllMediaInteractor,
        private val dialogNavigator: HostView)
    : LcePresenter<ClearDownloadedView, ClearDownloadedModel>(sp, dem) {

    fun deleteElement(clearDownloadedElement: ClearDownloadedElement) {
        // Shown before the work starts; both callbacks below hide it, so it never stays up after
        // the Completable ends.
        dialogNavigator.showLoadingDialog()
        // Only the audiobookId goes into the parameter; georestriction handling is off and no
        // source is given.
        deleteAudiobooksMediaInteractor
                .completeOne(DeleteAudiobooksMediaParam(clearDownloadedElement.audiobookId, isHandlingGeorestriction = false, source = null))
                .applyCompletableSchedulers()
                .subscribeCompletable(
                        {
                            enqueue {
                                dialogNavigator.hideOffer()
                                // Reloads with false, so the list refreshes as a normal load and
                                // not as a pull-to-refresh.
                                it.loadData(false)
                            }
                        },
                        { _ ->
                            enqueue {
                                // A failure is not reported to the user; the reload shows whatever
                                // state the deletion actually left.
                                dialogNavigator.hideOffer()
                                it.loadData(false)
                            }
                        })
    }

    fun deleteAll() {
        dialogNavigator.showLoadingDialog()
        // Removes all media through its own interactor, whatever the list currently contains.
        deleteAllMediaInteractor.getCompletable()
                .applyCompletableSchedulers()
                .subscribeCompletable(
                        {
                            enqueue {
                                dialogNavigator.hideOffer()
                                it.loadData(false)
                            }
                        },
                        { _ ->
                            enqueue {
                                dialogNavigator.hideOffer()
                                it.loadData(false)
                            }
                        })
    }

    fun loadElements(pullToRefresh: Boolean) {
        // Each emitted list of elements is wrapped into one model.
        val observable: Single<ClearDownloadedModel> = getClearDownloadedElementsInteractor
                .getResult()
                .map { elements -> ClearDownloadedModel(elements) }
        // The pullToRefresh flag decides how the result's loading state is shown.
        observable.applySingleSchedulers().bindLceSub(pullToRefresh)
    }
}
