package app.usecase

import app.dialogs.HostView
import app.player.PlayerState
import yd.b_2

class UserChangeDialogHandler(
        private val appPrefs: PlayerState,
        private val triggerDownloadQueueInteractor: AppAction,
        private val dialogNavigator: HostView
) : UserChangeHandler {

    /**
     * When the ids differ, nothing happens to the dialog.
     */
    private fun applyUserChange(param: UserChange) {
        // Dismiss the dialog when the change matches the stored value
        if (param.id == appPrefs.title) {
            dialogNavigator.goBack()
        }
    }

    /**
     * trigger() is evaluated as an argument when create is called, not when applyUserChange runs.
     */
    override fun create(param: UserChange): b_2 {
        return b_2.t { applyUserChange(param = param) }
                .d(triggerDownloadQueueInteractor.trigger())
    }
}
