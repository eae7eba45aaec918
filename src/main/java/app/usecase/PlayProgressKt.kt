/*
 * Gives a named shortcut for loading one audiobook's play progress through singleOne.
 */
package app.usecase

import app.optional.Optional
import com.elnetec.data.memory.entity.PlayProgress
import io.reactivex.Single

fun PlayProgressCache.loadPlayProgress(audiobookId: String): Single<Optional<PlayProgress>> =
    singleOne(audiobookId)
