/*
 * Detects storage volumes that are removed or added and hands each affected path to the matching
 * use case. The volume set is read once at construction. start() checks the saved storage path
 * against it, then subscribes to mount broadcasts. Each broadcast re-reads the volumes, diffs them
 * against the previous set, and runs one separately subscribed job per changed path.
 */
package app.domain.repository

import android.annotation.SuppressLint
import android.content.Context
import app.ext.subscribeCompletableOnJobLogged
import app.ext.subscribeObservableLogged
import app.notification.base.SchedulersProvider
import app.player.PlayerState
import app.usecase.ContentContract
import app.usecase.GetProductsPageUseCase
import app.usecase.PlaybackEjectParam
import app.usecase.ProductsPageRequest
import timber.log.Timber
import storage.StorageDir
import storage.cache.StorageManager

class StorageMonitor(
    private val schedulersProvider: SchedulersProvider,
    private val context: Context,
    private val appPrefs: PlayerState,
    private val mediaMountedReceiver: storage.events.StorageMonitor,
    private val storagesManager: StorageManager,
    private val handleStorageInsertedInteractor: GetProductsPageUseCase,
    private val handleStorageEjectedInteractor: ContentContract
) :
    StorageFeature {

    /**
     * Baseline for the diff, replaced after every broadcast so each removal or addition is
     * reported once.
     */
    private var mountedStorages: Set<StorageDir> = storagesManager.getVolumes()

    private fun handleStorageEjected(path: String) {
        handleStorageEjectedInteractor.completeOne(PlaybackEjectParam(path)).subscribeCompletableOnJobLogged(schedulersProvider)
    }

    private fun handleStorageInserted(path: String) {
        handleStorageInsertedInteractor.completeOne(ProductsPageRequest(path)).subscribeCompletableOnJobLogged(schedulersProvider)
    }

    @SuppressLint("CheckResult")
    private fun subscribeStorageChanges() {
        mediaMountedReceiver.observe(context).doOnNext { intent ->
            if (Timber.treeCount > 0) {
                Timber.d("Storages changed: ${intent.action}")
            }
            val volumes = storagesManager.getVolumes()
            // Ejections are handled before insertions. A volume present in both the old and new
            // sets causes no call.
            val ejectedStorages = mountedStorages.filter { !volumes.contains(it) }
            ejectedStorages.forEach {
                if (Timber.treeCount > 0) {
                    Timber.d("Storage ejected: ${it.absolutePath}")
                }
                handleStorageEjected(it.absolutePath)
            }
            val insertedStorages = volumes.filter { !mountedStorages.contains(it) }
            insertedStorages.forEach {
                if (Timber.treeCount > 0) {
                    Timber.d("Storage inserted: ${it.absolutePath}")
                }
                handleStorageInserted(it.absolutePath)
            }
            // Must run after both loops, or the next broadcast would diff against an outdated
            // list.
            mountedStorages = volumes
        }.subscribeObservableLogged({}, {})
    }

    override fun start() {
        // If the saved path matches no mounted volume at startup, it is handled as ejected before
        // any broadcast arrives.
        if (!mountedStorages.any { it.absolutePath == appPrefs.getStoragePath() }) {
            handleStorageEjected(appPrefs.getStoragePath())
        }
        subscribeStorageChanges()
    }
}
