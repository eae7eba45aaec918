/*
 * Builds the recently played list by merging the repository result with local play progress.
 * Products with stored progress come first, newest progress first, followed by repository items
 * not already listed.
 */
package app.usecase

import app.cache.PlayProgressStore
import app.cache.ProductStore
import app.dialogs.HostView
import app.repository.RecentlyPlayedRepository
import com.elnetec.data.api.adapter.RetrofitException
import com.elnetec.data.memory.entity.Product
import com.elnetec.data.memory.entity.RecentlyPlayed
import io.reactivex.Single

class RecentlyPlayedLoader(
    private val recentlyPlayedRepository: RecentlyPlayedRepository,
    private val playProgressStore: PlayProgressStore,
    private val productStore: ProductStore,
    private val dialogNavigator: HostView
) : RecentlyPlayedUseCase {

    override fun singleOne(param: RecentlyPlayedParam): Single<RecentlyPlayed> {
        return recentlyPlayedRepository.getRecentlyPlayed(param.tryRefresh)
            .onErrorResumeNext { throwable ->
                if (throwable is RetrofitException) {
                    dialogNavigator.showNetworkError(throwable)
                    recentlyPlayedRepository.getRecentlyPlayed(false)
                } else {
                    Single.just(RecentlyPlayed())
                }
            }
            .map { recentlyPlayedFromApiOrCache ->
                val orderedPlayProgressesList = playProgressStore.getAll().sortedByDescending { it.createdAt }
                val orderedProductsList = mutableListOf<Product>()
                for (playProgress in orderedPlayProgressesList) {
                    val audiobook = productStore.get(playProgress.audiobookId)
                    // Progress entries whose product is not in the product store are skipped.
                    if (audiobook != null) {
                        orderedProductsList.add(audiobook)
                    }
                }

                val recentlyPlayedProducts = mutableListOf<Product>()
                recentlyPlayedFromApiOrCache.items.forEach {
                    // Items are deduplicated by id. For example, local [B, A] and repository [A,
                    // C] give [B, A, C].
                    if (!orderedProductsList.any { orderedAudiobook -> orderedAudiobook.id == it.id }) {
                        recentlyPlayedProducts.add(it)
                    }
                }
                val productsList = orderedProductsList + recentlyPlayedProducts
                RecentlyPlayed(productsList.toMutableList())
            }
    }
}
