/*
 * Loads a pack for a product, picking the endpoint by pack type, and caches under product id plus
 * type, so one id can hold a cycle and a podcast bundle apart.
 */
package app.repository

import app.api.MainApiService
import app.cache.PackKey
import app.cache.PackStore
import app.ext.toMaybeNullable
import com.elnetec.data.memory.entity.enums.PackType

class PackRepositoryImpl(
    private val mainApiService: MainApiService,
    private val packStore: PackStore
) : PackSource {

    override fun getPack(productId: String, packType: PackType, forceRefresh: Boolean) =
        when (forceRefresh) {
            true -> getRemote(productId, packType)
            false -> getLocal(productId, packType).switchIfEmpty(getRemote(productId, packType))
        }

    /**
     * This when must cover every PackType value, so adding a type fails to compile until it is
     * given an endpoint.
     */
    private fun getRemote(productId: String, packType: PackType) = when (packType) {
        PackType.CYCLE -> mainApiService.getCycleById(productId)
        PackType.PODCAST -> mainApiService.getPodcastBundle(productId)
    }.doOnSuccess {
        packStore.put(PackKey(productId, packType), it)
    }

    private fun getLocal(productId: String, packType: PackType) =
        packStore[PackKey(productId, packType)].toMaybeNullable()
}
