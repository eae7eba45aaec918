/*
 * Uploads locally unsynced play progresses, favourites and finished playback times to the API, in
 * that order. Once each call completes, the matching store entry is marked synced. start runs the
 * whole chain in the background, guarded by the syncing flag and the subscription check.
 * syncFavourites can also be called alone through SyncTask. Within each kind, one Completable per
 * entry runs after the previous one completes, and any error ends the rest of the chain.
 */
package app.sync

import android.annotation.SuppressLint
import api.hasStatusCode
import app.api.MainApiService
import app.cache.FavouriteStore
import app.cache.PlayProgressStore
import app.cache.PlaybackTimeStore
import app.ext.millisToDate
import app.ext.subscribeCompletableLogged
import app.ext.subscribeCompletableOnAndObserveOn
import app.ext.toCompletableError
import app.ext.toIso8601Utc
import app.notification.base.SchedulersProvider
import app.auth2.UserSession
import com.elnetec.data.api.adapter.RetrofitException
import com.elnetec.data.memory.entity.Favourite
import com.elnetec.data.memory.entity.PlayProgress
import com.elnetec.data.memory.entity.PlaybackTime
import com.elnetec.data.memory.entity.enums.SyncState
import store.Syncable
import io.reactivex.Completable
import io.reactivex.rxkotlin.concatAll
import timber.log.Timber

class UserDataSync(
    private val schedulersProvider: SchedulersProvider,
    private val userManager: UserSession,
    private val mainApiService: MainApiService,
    private val favouriteStore: FavouriteStore,
    private val playProgressStore: PlayProgressStore,
    private val playbackTimesStore: PlaybackTimeStore
) : SyncTask {

    /**
     * Set when a run starts and cleared from its completion callbacks, which may run on another
     * scheduler's thread, so reads must see the latest write.
     */
    @Volatile
    private var syncing = false

    /**
     * Fails the chain for any sync state the calling method has no branch for.
     */
    private fun unsyncedError(unsynced: Syncable): Completable =
        IllegalArgumentException("Can't synchronize ${unsynced.javaClass} with ${unsynced.syncState}").toCompletableError()

    /**
     * Calling syncFavourites and syncPlaybackTimes here reads both stores' unsynced lists when the
     * chain is built, before any play progress upload has run.
     */
    private fun syncAll(): Completable {
        return syncPlayProgresses()
            .andThen(syncFavourites())
            .andThen(syncPlaybackTimes())
    }

    @SuppressLint("CheckResult")
    override fun start() {
        when {
            syncing -> {
                val tree = Timber.Forest
                if (tree.treeCount > 0) {
                    tree.d("Already syncing, ignoring request")
                }
            }
            !userManager.isSubscribed -> {
                val tree = Timber.Forest
                if (tree.treeCount > 0) {
                    tree.d("User not logged in, ignoring request")
                }
            }
            else -> {
                syncing = true
                // Both callbacks clear the flag, so a failed run does not block later start calls.
                syncAll().subscribeCompletableOnAndObserveOn(schedulersProvider).subscribeCompletableLogged(
                    onComplete = { syncing = false },
                    onError = { syncing = false }
                )
            }
        }
    }

    /**
     * Entries are sorted by createdAt ascending, so one created at 100 uploads before one created
     * at 200. An empty list gives a Completable that completes at once.
     */
    override fun syncFavourites(): Completable {
        return (
            favouriteStore.getUnsynced()
                .sortedBy { it.createdAt }
                .map { syncFavourite(it).subscribeCompletableOnAndObserveOn(schedulersProvider) }
        ).concatAll()
    }

    fun syncFavourite(unsynced: Favourite): Completable {
        return when (unsynced.syncState) {
            // An updated favourite is added on the server and then stored as synced under its
            // productId. A removed one is removed there and then deleted locally.
            SyncState.UNSYNCED_UPDATED -> mainApiService.addToFavourites(unsynced.productId)
                .doOnComplete { favouriteStore.putSynced(unsynced.productId, unsynced) }
            SyncState.UNSYNCED_REMOVED -> mainApiService.removeFromFavourites(unsynced.productId)
                .doOnComplete { favouriteStore.delete(unsynced.productId) }
            else -> unsyncedError(unsynced)
        }
    }

    fun syncPlayProgress(unsynced: PlayProgress): Completable {
        return when (unsynced.syncState) {
            // Only UNSYNCED_UPDATED is uploaded. On completion the entry goes to putSynced under
            // its audiobookId.
            SyncState.UNSYNCED_UPDATED -> mainApiService.savePlaybackProgress(unsynced.audiobookId, unsynced.overallProgressInMs)
                .doOnComplete { playProgressStore.putSynced(unsynced.audiobookId, unsynced) }
                .doOnError {
                    // a 422 response is stored the same way as a successful upload
                    if (it is RetrofitException && it.hasStatusCode(422)) {
                        // doOnError only adds this side effect, so the 422 error still reaches
                        // subscribers and stops the remaining uploads.
                        playProgressStore.putSynced(unsynced.audiobookId, unsynced)
                    }
                }
            else -> unsyncedError(unsynced)
        }
    }

    fun syncPlaybackTime(unsynced: PlaybackTime): Completable {
        return when (unsynced.syncState) {
            // createdAtInMs is optional: when it is null, null is sent; otherwise it is sent as an
            // ISO-8601 UTC date string.
            SyncState.UNSYNCED_UPDATED -> mainApiService.savePlaybackTime(
                unsynced.audiobookId,
                unsynced.startedAtInS,
                unsynced.stoppedAtInS,
                unsynced.listeningTimeInMs,
                unsynced.isOfflinePlayback,
                unsynced.mediaVersion,
                unsynced.createdAtInMs?.millisToDate()?.toIso8601Utc()
            )
                .doOnComplete { playbackTimesStore.putSynced(unsynced.audiobookId to unsynced.startedAtInS, unsynced) }
                .doOnError {
                    // a 422 response is stored the same way as a successful upload
                    if (it is RetrofitException && it.hasStatusCode(422)) {
                        // Playback times are keyed by the pair of audiobookId and startedAtInS, so
                        // entries for one audiobook with different start times stay separate.
                        playbackTimesStore.putSynced(unsynced.audiobookId to unsynced.startedAtInS, unsynced)
                    }
                }
            else -> unsyncedError(unsynced)
        }
    }

    fun syncPlayProgresses(): Completable {
        return (
            playProgressStore.getUnsynced()
                .map { syncPlayProgress(it).subscribeCompletableOnAndObserveOn(schedulersProvider) }
        ).concatAll()
    }

    /**
     * Unfinished entries are skipped and left untouched in the store's unsynced set.
     */
    fun syncPlaybackTimes(): Completable {
        return (
            playbackTimesStore.getUnsynced()
                .filter { !it.isUnfinished }
                .map { syncPlaybackTime(it).subscribeCompletableOnAndObserveOn(schedulersProvider) }
        ).concatAll()
    }
}
