/*
 * Serves play progress for an audiobook id straight from the store's async read, without mapping
 * or caching of its own.
 */
package app.usecase

import app.cache.PlayProgressStore
import app.optional.Optional
import com.elnetec.data.memory.entity.PlayProgress
import io.reactivex.Single

class PlayProgressProvider(
    private val playProgressStore: PlayProgressStore,
) : PlayProgressCache {

    override fun singleOne(param: String): Single<Optional<PlayProgress>> = playProgressStore.getAsync(param)
}
