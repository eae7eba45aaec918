package app.usecase

import app.repository.AudiobookSource
import com.elnetec.data.memory.entity.Audiobook
import yd.Single

internal class AudiobookLoaderImpl(
    private val audiobookRepository: AudiobookSource
) : AudiobookQuery {

    /**
     * Delegates directly to the repository and passes isForceRefresh unchanged.
     */
    override fun loadAudiobook(param: GetAudiobookParam): Single<Audiobook> =
        audiobookRepository.getAudiobook(param.audiobookId, param.isForceRefresh)
}
