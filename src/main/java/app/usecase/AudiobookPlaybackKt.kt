/*
 * Wraps completeOne so callers can start an audiobook by id. By default the player is not shown,
 * no start time is set and the intro is kept.
 */
package app.usecase

import io.reactivex.Completable

fun DeviceSyncUseCase.playAudiobook(
    audiobookId: String,
    autoPlay: Boolean,
    autoShowPlayer: Boolean = false,
    timeInS: Int? = null,
    skipIntro: Boolean = false
): Completable =
    completeOne(
        SetPlaylistAudiobookIdParam(
            audiobookId = audiobookId,
            autoPlay = autoPlay,
            autoShowPlayer = autoShowPlayer,
            timeInS = timeInS,
            skipIntro = skipIntro
        )
    )
