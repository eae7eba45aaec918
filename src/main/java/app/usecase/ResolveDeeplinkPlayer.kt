package app.usecase

import yd.Completable

/**
 * timeInS may be null and goes into the param unchanged.
 */
fun ChannelQuery.resolveDeeplinkPlayer(audiobookId: String, timeInS: Int?): Completable {
    return execute(ResolveDeeplinkPlayerParam(audiobookId, timeInS))
}
