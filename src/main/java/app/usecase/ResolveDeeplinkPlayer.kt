/*
 * Packs the audiobook id and the nullable timeInS into the parameter for completeOne.
 */
package app.usecase

import io.reactivex.Completable

fun ChannelQuery.resolveDeeplinkPlayer(audiobookId: String, timeInS: Int?): Completable {
    return completeOne(ResolveDeeplinkPlayerParam(audiobookId, timeInS))
}
