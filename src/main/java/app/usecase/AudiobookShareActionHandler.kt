/*
 * Sends share or unshare requests for an audiobook to the main API. Once a request completes, it
 * shows a snack naming the audiobook title and user name. completeOne picks the API call from the
 * AudiobookChange subtype and chains the matching private snack method through doOnComplete. A
 * failed call therefore reaches the subscriber with no snack shown.
 */
package app.usecase

import app.api.MainApiService
import app.dialogs.HostView
import com.elnetec.presentation.common.base.host.enums.SnackType
import io.reactivex.Completable

class AudiobookShareActionHandler(
    private val mainApiService: MainApiService,
    private val dialogNavigator: HostView,
) : MediaRequestHandler {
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
     * shares the audiobook with param.userId, and Remove unshares it.
     */
    override fun completeOne(param: AudiobookChange): Completable {
        return when (param) {
            is AudiobookChange.Add -> {
                // Nothing runs until the returned Completable is subscribed, and the snack follows
                // only a successful completion.
                mainApiService
                    .shareAudiobooksWithUser(param.userId, param.audiobookId)
                    .doOnComplete { shareAudiobook(param) }
            }
            is AudiobookChange.Remove -> {
                mainApiService
                    .unshareAudiobooksWithUser(param.userId, param.audiobookId)
                    .doOnComplete { unshareAudiobook(param) }
            }
        }
    }
}
