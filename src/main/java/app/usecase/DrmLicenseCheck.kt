/*
 * Completes after an optional DRM check, asking the host view to show its offline dialog when the
 * provider has no DRM info.
 */
package app.usecase

import app.dialogs.HostView
import app.ext.emptyCompletable
import app.player.PlayerState
import drm.DrmInfoProvider
import io.reactivex.Completable

class DrmLicenseCheck(
    private val appPrefs: PlayerState,
    private val drmInfoProvider: DrmInfoProvider,
    private val dialogNavigator: HostView
) : ActionUseCase {

  private fun showDrmDialogIfNoInfo() {
    val drmInfo = drmInfoProvider.provideInfo()
    // Only a null from the provider shows the dialog, and the Completable still completes normally
    // afterwards.
    if (drmInfo == null) {
      dialogNavigator.showOffline()
    }
  }

  /**
   * The flags are read when getCompletable is called, but the provider is queried only on
   * subscription.
   */
  override fun getCompletable(): Completable = when {
    // In offline mode or with DRM off, this completes without checking.
    appPrefs.isOffline() || !appPrefs.isDrmEnabled() -> emptyCompletable()

    else -> Completable
        .fromAction {
          showDrmDialogIfNoInfo()
        }
  }
}
