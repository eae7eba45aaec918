/*
 * Coordinates the reaction to outdated audiobook media. checkForUpdates loads the audiobook and
 * its sync state together. Unless the media is up to date, it stores the state, deletes media that
 * is not fully downloaded, stops playback and posts a notification if that audiobook is playing,
 * and shows a dialog. confirmUpdate and handleOutdatedMedia later act on the stored state, so
 * checkForUpdates must have completed for the same audiobook first. Before that, they only cancel
 * the notification. The actual playlist work is delegated to PlaylistUpdater.
 */
package app.media2

import android.app.Notification
import app.dialogs.HostView
import app.ext.subscribeCompletableOnJobLogged
import app.ext.subscribeSingleOnAndObserveOn
import app.notification.base.SchedulersProvider
import app.notification2.NotificationManagerWrapper
import app.notification2.OutdatedNotificationFactory
import app.rx.disposables.SubscriptionManager
import app.state.OptionalStateSource
import app.usecase.AudiobookProgressUseCase
import app.usecase.AudiobookQuery
import app.usecase.GetMediaOutdateStateResult
import app.usecase.MediaSyncState
import app.usecase.DeleteMediaParam
import app.usecase.PlaybackUseCase
import app.usecase.getAudiobook
import app.usecase.getAudiobookById
import com.elnetec.data.memory.entity.Audiobook
import com.elnetec.domain.feature.playback.PlayerControls
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import playlist.Playlist
import disposables.DisposableMap
import timber.log.Timber

class MediaOutdateManager(private val schedulersProvider: SchedulersProvider,
						  private val mediaUpdateManagerHelper: PlaylistUpdater,
						  private val getMediaOutdateStateInteractor: AudiobookProgressUseCase,
						  private val getAudiobookInteractor: AudiobookQuery,
						  private val dialogNavigator: HostView,
						  private val playbackManager: PlayerControls,
						  private val playedPlaylist: OptionalStateSource<Playlist>,
						  private val deleteMediaInteractor: PlaybackUseCase,
						  private val mediaOutdatedNotificationCreator: OutdatedNotificationFactory,
						  private val notificationManagerWrapper: NotificationManagerWrapper) : MediaOutdateController, SubscriptionManager {

	/**
	 * Written only through setMediaOutdateState, which checkForUpdates calls for results that are
	 * not up to date. An up-to-date result leaves any earlier value in place.
	 */
	private var mediaOutdateState: GetMediaOutdateStateResult? = null
	override val disposablesMap: DisposableMap<String, Disposable> = DisposableMap()

	override fun checkForUpdates(audiobookId: String) {
		val getMediaOutdateState = getMediaOutdateStateInteractor.getAudiobookById(audiobookId)
		// zip emits only after both lookups succeed. If either fails, only the error callback
		// runs, and it just logs.
		Single.zip(getAudiobookInteractor.getAudiobook(audiobookId),
			getMediaOutdateState,
			BiFunction<Audiobook, GetMediaOutdateStateResult, Pair<Audiobook, GetMediaOutdateStateResult>> { audiobook, mediaOutdateState ->
				audiobook to mediaOutdateState
			})
			.subscribeSingleOnAndObserveOn(schedulersProvider)
			.subscribeSingle({ (audiobook, state) ->
				when (state.state) {
					// Up-to-date media needs no action: no state is stored, nothing is deleted and
					// no dialog is shown.
					MediaSyncState.MEDIA_UP_TO_DATE -> {
					}
					else -> {
						setMediaOutdateState(state)
						// Only partially downloaded media is deleted; fully downloaded files are
						// kept. The deletion runs on its own logged subscription, without waiting.
						state.mediaInfos.filter {
							!it.isDownloadedFull
						}.map { mediaInfo2 ->  mediaInfo2.mediaUri }.let {
							it.map { uri -> DeleteMediaParam(uri) }
						}.let { mediaUris ->
							deleteMediaInteractor.completeAll(mediaUris)
								.subscribeCompletableOnJobLogged(schedulersProvider)
						}
						playedPlaylist.state?.also {
							// Playback stops and the notification is posted only when the
							// currently published playlist belongs to this audiobook.
							if (it.audiobookId == audiobookId) {
								playbackManager.stop()

								val notification: Notification = mediaOutdatedNotificationCreator.createNotification()
								// Uses the same id that confirmUpdate and handleOutdatedMedia
								// cancel.
								notificationManagerWrapper.notify(3137, notification)
							}
						}
						// The boolean argument is true for exactly two states:
						// MEDIA_OUTDATED_AND_FILES_NOT_DOWNLOADED and
						// MEDIA_OUTDATED_AND_FILES_DOWNLOADED_PROGRESS_ON_STREAM.
						dialogNavigator.showTrackInfo(audiobookId,
							audiobook.name,
							state.state == MediaSyncState.MEDIA_OUTDATED_AND_FILES_NOT_DOWNLOADED || state.state == MediaSyncState.MEDIA_OUTDATED_AND_FILES_DOWNLOADED_PROGRESS_ON_STREAM,
							state.currentOverallProgressInMs)
					}
				}
			}, {
				// Failures are logged only when a Timber tree is planted.
				if (Timber.treeCount > 0) {
					Timber.v("checkForUpdates failed")
				}
			}, "check_if_tracks_outdated_sub_id")
	}

	override fun requestDownload(audiobookId: String) {
		// Does not consult the stored state and always passes true for deleteMedia.
		mediaUpdateManagerHelper.recreatePlaylist(audiobookId, true)
	}

	override fun confirmUpdate(audiobookId: String) {
		notificationManagerWrapper.cancel(3137)
		// check throws IllegalStateException if the stored state belongs to another audiobook. A
		// stored up-to-date state fails through error() as well.
		mediaOutdateState?.also { mediaOutdateState ->
			check(mediaOutdateState.audiobookId == audiobookId)
			// Every outdated state leads to the same recreation with deleteMedia true, unlike the
			// per-state branching in handleOutdatedMedia.
			when (mediaOutdateState.state) {
				MediaSyncState.MEDIA_UP_TO_DATE -> error("Illegal state=${mediaOutdateState.state}")
				else -> mediaUpdateManagerHelper.recreatePlaylist(audiobookId, true)
			}
		}
	}

	override fun handleOutdatedMedia(audiobookId: String) {
		notificationManagerWrapper.cancel(3137)
		mediaOutdateState?.also { mediaOutdateState ->
			check(mediaOutdateState.audiobookId == audiobookId)
			// Both states that recreate here pass deleteMedia false, so PlaylistManager keeps play
			// progress. Only progress kept on downloaded files reduces the existing playlist
			// instead. Any other state is ignored.
			when (mediaOutdateState.state) {
				MediaSyncState.MEDIA_UP_TO_DATE -> error("Illegal state=${mediaOutdateState.state}")
				MediaSyncState.MEDIA_OUTDATED_AND_FILES_NOT_DOWNLOADED -> {
					mediaUpdateManagerHelper.recreatePlaylist(audiobookId, deleteMedia = false)
				}
				MediaSyncState.MEDIA_OUTDATED_AND_FILES_DOWNLOADED_PROGRESS_ON_FILE -> {
					mediaUpdateManagerHelper.reducePlaylist(audiobookId)
				}
				MediaSyncState.MEDIA_OUTDATED_AND_FILES_DOWNLOADED_PROGRESS_ON_STREAM -> {
					mediaUpdateManagerHelper.recreatePlaylist(audiobookId, deleteMedia = false)
				}
				else -> {
				}
			}
		}
	}

	/**
	 * Public, so callers besides checkForUpdates can also replace the state that the two handlers
	 * read.
	 */
	fun setMediaOutdateState(state: GetMediaOutdateStateResult) {
		this.mediaOutdateState = state
	}
}
