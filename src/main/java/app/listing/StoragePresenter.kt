/*
 * Backs the storage-choice screen: it reads the device's storage volumes, marks the one whose path
 * matches the saved storage path, and pushes the result through the LCE binding. When a volume is
 * picked, the presenter either opens the library or shows a dialog, depending on whether that
 * volume is already the saved one.
 */
package app.listing

import app.dialogs.HostView
import app.dialogs.Navigator
import app.download.DownloadConnectionSource
import app.notification.base.SchedulersProvider
import app.player.PlayerState
import javax.inject.Inject
import app.mvp.lce.LceView
import mvp.lce.LcePresenter
import storage.StorageDir
import storage.cache.StorageManager
import io.reactivex.Single

class StoragePresenter @Inject constructor(
        sp: SchedulersProvider,
        dem: DownloadConnectionSource,
        private val appPrefs: PlayerState,
        private val dialogNavigator: HostView,
        private val storagesManager: StorageManager,
        private val activityNavigator: Navigator
) : LcePresenter<LceView<StorageState>, StorageState>(sp, dem) {

    fun loadData(refresh: Boolean) {
        // getVolumes() runs immediately on the calling thread; only the mapping and delivery below
        // run on the applied schedulers.
        val maybePrefs = Single.just(storagesManager.getVolumes())
        val maybeList = maybePrefs
                .map {
                    val list = it.toList()
                    // The selected index is the position of the first volume whose absolutePath
                    // equals the saved path, or -1 if none matches. For example, with volumes [/a,
                    // /b] and saved path /b, the index is 1.
                    StorageState(
                            list,
                            it
                                    .withIndex()
                                    .find { storageDirIndexedValue -> storageDirIndexedValue.value.absolutePath == appPrefs.getStoragePath() }
                                    ?.index ?: -1
                    )
                }
        maybeList.applySingleSchedulers().bindLceSub(refresh)
    }

    fun onStorageSelected(storageDir: StorageDir) {
        // Picking the volume that is already saved goes straight to the library, while any other
        // volume shows a dialog for its path.
        if (storageDir.absolutePath == appPrefs.getStoragePath()) {
            activityNavigator.goToLibrary()
        }
        else {
            dialogNavigator.showLink(storageDir.absolutePath)
        }
    }
}
