package app.usecase

import app.repository.AudiobookSource
import com.elnetec.data.memory.entity.Audiobook
import io.reactivex.Single

class AudiobookLoaderImpl(
    private val audiobookRepository: AudiobookSource
) : AudiobookQuery {

    /**
     * Delegates directly to the repository and passes forceRefresh unchanged.
     */
    override fun singleOne(param: GetAudiobookParam): Single<Audiobook> =
        audiobookRepository.getAudiobook(param.audiobookId, param.forceRefresh)
}
