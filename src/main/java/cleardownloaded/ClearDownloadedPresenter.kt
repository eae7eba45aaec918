package cleardownloaded

import app.usecase.ClearDownloadedElementsProvider
import app.usecase.DeleteAllMediaInteractor
import app.usecase.DeleteAudiobooksMediaInteractor
import app.usecase.DeleteAudiobooksMediaParam
import app.download.DownloadConnectionSource
import app.notification.base.SchedulersProvider
import app.dialogs.HostView
import com.elnetec.data.memory.entity.ClearDownloadedElement
import mvp.lce.LcePresenter
import reactive.Single

class ClearDownloadedPresenter(
        sp: SchedulersProvider,
        dem: DownloadConnectionSource,
        private val getClearDownloadedElementsInteractor: ClearDownloadedElementsProvider,
        private val deleteAudiobooksMediaInteractor: DeleteAudiobooksMediaInteractor,
        private val deleteAllMediaInteractor: DeleteAllMediaInteractor,
        private val dialogNavigator: HostView)
    : LcePresenter<ClearDownloadedView, ClearDownloadedModel>(sp, dem) {

    fun deleteElement(clearDownloadedElement: ClearDownloadedElement) {
        // The loading dialog stays open until hideOffer runs in one of the completion handlers
        // below.
        dialogNavigator.showLoadingDialog()
        deleteAudiobooksMediaInteractor
                .execute(DeleteAudiobooksMediaParam(clearDownloadedElement.audiobookId, informServerAboutDelete = false, audiobookToStream = null))
                .applyCompletableSchedulers()
                .subscribeWithHandlers(
                        {
                            // On success, the dialog is closed and the list is reloaded with
                            // pullToRefresh = false.
                            applyViewAction {
                                dialogNavigator.hideOffer()
                                it.showLoading(false)
                            }
                        },
                        { _ ->
                            applyViewAction {
                                dialogNavigator.hideOffer()
                                it.showLoading(false)
                            }
                        })
    }

    fun deleteAll() {
        dialogNavigator.showLoadingDialog()
        deleteAllMediaInteractor.execute()
                .applyCompletableSchedulers()
                .subscribeCompletable {
                    applyViewAction {
                        dialogNavigator.hideOffer()
                        it.showLoading(false)
                    }
                }
    }

    fun loadElements(pullToRefresh: Boolean) {
        // The provider's element list is wrapped in a model. pullToRefresh is passed on to
        // loadData.
        val observable: Single<ClearDownloadedModel> = getClearDownloadedElementsInteractor
                .get()
                .map { elements -> ClearDownloadedModel(elements) }
        observable.applySingleSchedulers().loadData(pullToRefresh)
    }
}
