/*
 * Shows a confirmation dialog and, when the user confirms, switches the DRM security level between
 * FORCE_L3 and ANY_SUPPORTED. The current level is read from appPrefs, and the opposite level is
 * wrapped in a ChangeDrmSecurityLevelParam and passed to changeDrmSecurityLevelInteractor. The
 * returned Completable is then subscribed with the injected schedulersProvider. The cancel button
 * has no callback, so cancelling leaves the setting unchanged.
 */
package app.dialog2

import android.app.Dialog
import android.os.Bundle
import app.args.FlagParcelable
import app.ext.requireHostActivity
import app.ext.subscribeCompletableOnJobLogged
import app.model.DrmSecurityLevel
import app.notification.base.SchedulersProvider
import app.player.PlayerState
import app.usecase.ChangeDrmSecurityLevelParam
import app.usecase.RatingsQuery
import com.afollestad.materialdialogs.MaterialDialog
import com.elnetec.R
import javax.inject.Inject

class DrmLevelToggleDialog : CommonHiltPage<FlagParcelable>() {

    @Inject
    lateinit var appPrefs: PlayerState

    @Inject
    lateinit var schedulersProvider: SchedulersProvider

    @Inject
    lateinit var changeDrmSecurityLevelInteractor: RatingsQuery

    companion object {
        val TAG: String = DrmLevelToggleDialog::class.java.simpleName
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        MaterialDialog(requireHostActivity())
            .message(R.string.dialog_confirm_redownloading_content)
            .positiveButton(R.string.button_confirm) {
                toggleDrmSecurityLevel()
            }
            .negativeButton(R.string.dialog_cancel)
            .cancelable(true)

    private fun toggleDrmSecurityLevel() {
        val currentSetting = appPrefs.getSettings()
        // This when is an expression with no else branch, so it compiles only if these two
        // branches cover every value that getSettings can return.
        val newDrmSecurityLevel = when (currentSetting) {
            DrmSecurityLevel.FORCE_L3 -> DrmSecurityLevel.ANY_SUPPORTED
            DrmSecurityLevel.ANY_SUPPORTED -> DrmSecurityLevel.FORCE_L3
        }
        val interactorParam = ChangeDrmSecurityLevelParam(newDrmSecurityLevel)
        // The dialog does nothing further with the result of this call once it has subscribed to
        // it.
        changeDrmSecurityLevelInteractor.completeOne(interactorParam).subscribeCompletableOnJobLogged(schedulersProvider)
    }
}
