/*
 * Starts a deeplinked audiobook. The audiobook is loaded first, then its id and the requested
 * start time go to playAudiobook, so a failed lookup means no playback starts.
 */
package app.usecase

import io.reactivex.Completable

/**
 * set audiobook to play
 */
class PlaylistAudiobookSetter(
    private val getAudiobookInteractor: AudiobookQuery,
    private val setPlaylistAudiobookIdInteractor: DeviceSyncUseCase,
) : ChannelQuery {
    override fun completeOne(param: ResolveDeeplinkPlayerParam): Completable {
        val audiobook = getAudiobookInteractor.getAudiobook(param.audiobookId)
        return audiobook.flatMapCompletable { setPlaylistAudiobookIdInteractor.playAudiobook(it.id, true, true, param.timeInS) }
    }
}
