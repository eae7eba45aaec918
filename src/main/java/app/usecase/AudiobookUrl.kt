/*
 * Extension that wraps an audiobook id and resolvable URL into a ResolveExpirableUrlSafelyParam
 * and calls singleOne.
 */
package app.usecase

import app.download2.ExpirableUrl
import io.reactivex.Single

fun PlayerSettingsRepository.resolveAudiobookUrl(audiobookId: String, resolvableUrl: String): Single<ExpirableUrl> {
    return singleOne(ResolveExpirableUrlSafelyParam(audiobookId, resolvableUrl))
}
