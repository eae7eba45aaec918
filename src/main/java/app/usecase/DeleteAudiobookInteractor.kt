/*
 * Clears an audiobook's local play state and then deletes its media, as one Completable. The local
 * step runs inside fromCallable, so it waits for subscription. The media deletion then runs
 * through OtherParamsInteractor, and the AUDIOBOOK_DISABLED toast is shown only after both steps
 * complete.
 */
package app.usecase

import app.cache.PlayProgressStore
import app.dialogs.DialogNavigator
import app.player.AppPreferences
import com.elnetec.presentation.common.base.host.enums.ToastMessage
import io.reactivex.Completable

class DeleteAudiobookInteractor(
		private val cachePrefs: AppPreferences,
		private val dialogNavigator: DialogNavigator,
		private val playProgressStore: PlayProgressStore,
		private val deleteAudiobooksMediaInteractor: OtherParamsInteractor)
	: GetUsedMediaContainerInteractor {

	private fun deleteAudiobookMedia(param: DeleteAudiobookParam) = with(param) {
		// The played audiobook id is cleared only when it is the deleted audiobook. Progress
		// is deleted either way.
		if (cachePrefs.playedAudiobookId == audiobookId) {
			cachePrefs.playedAudiobookId = ""
		}
		playProgressStore.delete(audiobookId)
	}

	private fun showDisabledDialog() {
		dialogNavigator.showToast(ToastMessage.AUDIOBOOK_DISABLED)
	}

	override fun completeOne(param: DeleteAudiobookParam): Completable {
		with(param) {
			// If the media deletion fails, doOnComplete is skipped and no toast appears, though
			// the stored progress is already gone.
			return Completable
					.fromCallable { deleteAudiobookMedia(param) }
					.andThen(deleteAudiobooksMediaInteractor.deleteAudiobooksMedia(audiobookId))
					.doOnComplete { showDisabledDialog() }
		}
	}
}
