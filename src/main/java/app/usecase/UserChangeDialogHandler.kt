package app.usecase

import app.dialogs.HostView
import app.player.PlayerState
import io.reactivex.Completable

class UserChangeDialogHandler(
        private val appPrefs: PlayerState,
        private val triggerDownloadQueueInteractor: AppAction,
        private val dialogNavigator: HostView
) : GetProductsPageUseCase {

    /**
     * When the ids differ, nothing happens to the dialog.
     */
    private fun applyUserChange(param: ProductsPageRequest) {
        // Dismiss the dialog when the change matches the stored value
        if (param.id == appPrefs.getStoragePath()) {
            dialogNavigator.goBack()
        }
    }

    /**
     * getCompletable() is evaluated as an argument when completeOne is called, not when applyUserChange runs.
     */
    override fun completeOne(param: ProductsPageRequest): Completable {
        return Completable.fromAction { applyUserChange(param = param) }
                .andThen(triggerDownloadQueueInteractor.getCompletable())
    }
}
