package app.usecase

import app.optional.Optional
import com.elnetec.data.memory.entity.PlayProgress
import yd.Single

/**
 * The audiobook id is used directly as the cache parameter.
 */
fun PlayProgressCache.loadPlayProgress(audiobookId: String): Single<Optional<PlayProgress>> =
    create(audiobookId)
