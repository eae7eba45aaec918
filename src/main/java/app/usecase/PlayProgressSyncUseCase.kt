/*
 * The sync is skipped once the downloaded flag is set. Otherwise local rows are read first, then
 * server progresses are fetched and merged, and the flag is set in the same success step.
 */
package app.usecase

import app.api.MainApiService
import app.cache.PlayProgressStore
import app.ext.emptyCompletable
import app.player.AppPreferences
import com.elnetec.data.memory.entity.PlayProgress
import com.elnetec.data.memory.entity.enums.SyncState
import io.reactivex.Completable

/**
 * Pulls playback progress from the server once, keeping local progress that has not been synced yet.
 */
class PlayProgressSyncUseCase(
		private val cachePrefs: AppPreferences,
		private val mainApiService: MainApiService,
		private val playProgressStore: PlayProgressStore
) : MediaCommandUseCase {
	override fun getCompletable(): Completable =
			if (cachePrefs.isPlayProgressesDownloadedAtLeastOnce) emptyCompletable()
			else playProgressStore.getAllAsync().flatMap { localProgresses ->
				mainApiService.getPlaybackProgresses()
						.doOnSuccess { serverProgresses ->
							val unsyncedAudiobookIds = localProgresses.filter { progress -> progress.syncState == SyncState.UNSYNCED_UPDATED }
									.map { it.audiobookId }
							// Server entries whose product id matches a locally unsynced update
							// are dropped. For example, local audiobook A marked UNSYNCED_UPDATED
							// keeps its own position, while server-only B is stored.
							playProgressStore.putAll(serverProgresses
									.filter { progress -> !unsyncedAudiobookIds.any { it == progress.product_id } }
									.map {
										PlayProgress(
												it.product_id,
												it.position,
												it.progress
										)
									}
									.map { it.audiobookId to it }
							)
							// Set only after putAll, so a failed fetch leaves it false and the
							// next call runs the sync again.
							cachePrefs.isPlayProgressesDownloadedAtLeastOnce = true
						}
			}.ignoreElement()
}
