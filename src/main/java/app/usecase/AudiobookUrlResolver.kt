/*
 * Resolves an audiobook's expirable URL by calling the main API and wrapping the resulting Single
 * with error-handling transformers, each built for the same audiobook id.
 */
package app.usecase

import app.download2.ExpirableUrl
import app.audiobook.errors.AccessRefreshTransformerFactory
import app.audiobook.errors.GeorestrictionTransformerFactory
import app.audiobook.errors.TrackTransformerFactory
import app.api.MainApiService
import io.reactivex.Single

class AudiobookUrlResolver(
    private val mainApiService: MainApiService,
    private val accessDeniedProxy: AccessRefreshTransformerFactory,
    private val trackNoLongerExistsProxy: TrackTransformerFactory,
    private val georestrictionProxy: GeorestrictionTransformerFactory
) : PlayerSettingsRepository {

    override fun singleOne(param: ResolveExpirableUrlSafelyParam): Single<ExpirableUrl> {
        // compose applies the transformers in the written order, so the georestriction one wraps
        // the output of the other two, not the raw API call.
        return mainApiService.getExpirableUrl(param.resolvableUrl)
                .compose(accessDeniedProxy.forAudiobook(audiobookId = param.audiobookId))
                .compose(trackNoLongerExistsProxy.forAudiobook(audiobookId = param.audiobookId))
                .compose(georestrictionProxy.forAudiobook(audiobookId = param.audiobookId))
    }
}
