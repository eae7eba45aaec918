/*
 * Changes the DRM security level and triggers a redownload of all content. This happens only when
 * offline mode is off and the requested level differs from the stored one. completeOne picks the
 * branch. redownloadAll writes the new level before the interactor's Completable runs, then
 * refreshes the view on success or shows the failure.
 */
package app.usecase

import app.dialogs.HostView
import app.ext.emptyCompletable
import app.model.DrmSecurityLevel
import app.player.PlayerState
import com.elnetec.presentation.common.base.host.enums.ContentState
import io.reactivex.Completable
import timber.log.Timber

class RedownloadAllUseCase(
    private val appPrefs: PlayerState,
    private val redownloadAllInteractor: ScreenInteractorContract,
    private val dialogNavigator: HostView
) : RatingsQuery {

    override fun completeOne(param: ChangeDrmSecurityLevelParam): Completable {
        return when {
            // The dialog is shown when completeOne is called, not on subscription. The returned
            // Completable does nothing and the level stays unchanged.
            appPrefs.isOffline() -> {
                dialogNavigator.showContentState(ContentState.TURN_OFFLINE_MODE_OFF_TO_CONTINUE)
                emptyCompletable()
            }
            // An equal level returns an empty Completable, with no write, redownload or dialog.
            appPrefs.getSettings() != param.securityLevel -> {
                redownloadAll(param.securityLevel)
            }
            else -> emptyCompletable()
        }
    }

    // Stores the new security level, then downloads everything again
    private fun redownloadAll(targetSecurityLevel: DrmSecurityLevel): Completable {
        // fromCallable makes the write happen on subscription. If the redownload then fails, the
        // new level stays stored.
        return Completable
            .fromCallable { updateSecurityLevel(targetSecurityLevel) }
            .andThen(redownloadAllInteractor.getCompletable())
            .doOnComplete { hideProgressDialog() }
            .doOnError { e -> dialogNavigator.showFailure(e) }
    }

    private fun updateSecurityLevel(targetSecurityLevel: DrmSecurityLevel) {
        // The log message is built only when at least one tree is planted.
        if (Timber.treeCount > 0) {
            Timber.i("redownloadAllAndLicences [targetSecurityLevel $targetSecurityLevel]")
        }
        appPrefs.setSettings(targetSecurityLevel)
    }

    private fun hideProgressDialog() {
        // refreshView is called only from doOnComplete, so it does not run after an error.
        dialogNavigator.refreshView()
    }
}
