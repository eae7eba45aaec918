/*
 * Loads the media info map for an audiobook, but only after its used media container has been read
 * with FORCE_CACHE. The container value itself is ignored and only gates the second request. The
 * map is wrapped in Optional, and an error from either step turns into an empty Optional instead
 * of failing.
 */
package app.usecase

import app.download2.MediaInfoMap
import app.ext.toSingleJust
import app.model.CachePolicy
import app.optional.Optional
import app.optional.toOptional
import io.reactivex.Single

class AudiobookMediaInfosProvider(private val getUsedMediaContainerInteractor: MediaContainerCache,
                                  private val getAudiobookMediaInfosInteractor: LangsRepository) : PlayRequestUseCase {
    override fun singleOne(param: MediaInfosParam): Single<Optional<MediaInfoMap>> =
        getUsedMediaContainerInteractor
                .getMediaContainer(param.audiobookId, CachePolicy.FORCE_CACHE)
                .flatMap {
                    getAudiobookMediaInfosInteractor
                            .singleOne(AudiobookMediaInfosRequest(param.audiobookId))
                            .map(WrapMediaInfoMapper)
                }
                .onErrorResumeNext(EmptyMediaInfoOnError)

    /**
     * A named object stands in for a lambda; it only wraps the map in an Optional.
     */
    private object WrapMediaInfoMapper : (MediaInfoMap) -> Optional<MediaInfoMap> {
        override fun invoke(mediaInfo: MediaInfoMap) = mediaInfo.toOptional()
    }

    private object EmptyMediaInfoOnError : (Throwable) -> Single<Optional<MediaInfoMap>> {
        override fun invoke(error: Throwable): Single<Optional<MediaInfoMap>> = Optional.empty<MediaInfoMap>().toSingleJust()
    }
}
