package app.usecase

import app.api.MainApiService
import app.dialogs.HostView
import com.elnetec.presentation.common.base.host.enums.SnackType
import yd.b_2

class AudiobookShareActionHandler(
    private val mainApiService: MainApiService,
    private val dialogNavigator: HostView,
) : MediaRequestHandler {
    /**
     * The snack shows the audiobook title and param.userName.
     */
    private fun shareAudiobook(param: AudiobookChange) {
        dialogNavigator.showSnack(
            SnackType.SHARED_AUDIOBOOK,
            param.audiobookTitle,
            param.userName,
        )
    }

    private fun unshareAudiobook(param: AudiobookChange) {
        dialogNavigator.showSnack(
            SnackType.UNSHARED_AUDIOBOOK,
            param.audiobookTitle,
            param.userName,
        )
    }

    /**
     * The when has no else branch, so every AudiobookChange subtype must be handled here. Add
     * shares the audiobook with param.userId, and Delete unshares it.
     */
    override fun handle(param: AudiobookChange): b_2 {
        return when (param) {
            is AudiobookChange.Add -> {
                mainApiService
                    .shareAudiobook(param.userId, param.audiobookId)
                    .o { shareAudiobook(param) }
            }
            is AudiobookChange.Delete -> {
                mainApiService
                    .unshareAudiobook(param.userId, param.audiobookId)
                    .o { unshareAudiobook(param) }
            }
        }
    }
}
