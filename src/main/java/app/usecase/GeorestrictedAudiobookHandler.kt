package app.usecase

import app.cache.MediaStore
import app.dialogs.DialogNavigator
import app.player.AppPreferences
import com.elnetec.presentation.common.base.host.enums.ToastMessage
import io.reactivex.Completable

class GeorestrictedAudiobookHandler(
    private val cachePrefs: AppPreferences,
    private val dialogNavigator: DialogNavigator,
    private val deleteAudiobooksMediaInteractor: OtherParamsInteractor,
    private val mediaStore: MediaStore
) : AudiobookUseCase {

    /**
     * Steps run in order: toast and played-id reset, then media deletion, then the store entry. An
     * error stops the later steps.
     */
    override fun completeOne(param: AudiobookParam): Completable {
        return Completable.fromCallable {
            handleGeorestricted(param)
        }
            .andThen(deleteAudiobooksMediaInteractor.deleteAudiobooksMedia(param.audiobookId, true))
            .andThen(mediaStore.deleteAsync(param.audiobookId))
    }

    private fun handleGeorestricted(param: AudiobookParam) {
        dialogNavigator.showToast(ToastMessage.AUDIOBOOK_GEORESTRICTED)
        // The played audiobook id is cleared only when it equals this audiobook id.
        if (cachePrefs.playedAudiobookId == param.audiobookId) {
            cachePrefs.playedAudiobookId = ""
        }
    }
}
