/*
 * Starts an in-app update check only for Google Play installs; App Gallery installs get
 * emptyCompletable().
 */
package app.usecase

import app.ext.emptyCompletable
import app.model.InstallStore
import app.platform.FeatureFlags
import app.update.AppUpdater
import io.reactivex.Completable

class InAppUpdateChecker(
    private val inAppUpdateFeature: AppUpdater,
) : BaseRepository {

    override fun getCompletable(): Completable {
        // The store is read when getCompletable is called, and checkForUpdate runs only on
        // subscription. This when has no else branch, so it must cover every InstallStore value.
        return when (FeatureFlags.store) {
            InstallStore.GOOGLE_PLAY -> Completable.fromAction { inAppUpdateFeature.checkForUpdate() }
            InstallStore.APP_GALLERY -> emptyCompletable()
        }
    }
}
