/*
 * Fills in a missing local play progress for one audiobook from the API. The store is read first,
 * and only an empty result triggers the network call. The server's position and progress then
 * become a PlayProgress, which is put into the store as a side effect. API failures are swallowed,
 * so that branch completes either way.
 */
package app.usecase

import app.cache.PlayProgressStore
import app.ext.emptyCompletable
import com.elnetec.data.memory.entity.PlayProgress
import io.reactivex.Completable
import app.api.MainApiService

class PlayProgressSync(
    private val playProgressStore: PlayProgressStore,
    private val mainApiService: MainApiService
) : ProductQuery2 {

    // Fetches the progress from the API and stores it only when none is stored locally
    override fun completeOne(param: PlayProgressSyncParam): Completable {
        return playProgressStore.getAsync(param.audiobookId).flatMapCompletable { localPlayProgress ->
            when (localPlayProgress.isPresent) {
                // A stored value is never replaced, so local progress always wins over the
                // server's.
                true -> emptyCompletable()
                false -> {
                    // onErrorComplete covers only this branch, so an error from getAsync still
                    // reaches the subscriber.
                    mainApiService
                        .getPlaybackProgress(param.audiobookId)
                        .map {
                            // it.position fills the millisecond field and it.progress fills the
                            // percent field.
                            PlayProgress(
                                audiobookId = param.audiobookId, overallProgressInMs = it.position, overallProgressPercent = it.progress
                            )
                        }
                        .doOnSuccess { progress ->
                            playProgressStore.put(progress.audiobookId, progress)
                        }
                        .ignoreElement()
                        .onErrorComplete()
                }
            }
        }
    }
}
