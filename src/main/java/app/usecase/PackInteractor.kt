/*
 * Fulfils PackStore by passing the product id, pack type and force-refresh flag to
 * PackSource.getPack.
 */
package app.usecase

import app.repository.PackSource
import com.elnetec.data.memory.entity.Pack
import io.reactivex.Single

class PackInteractor(
    private val packRepository: PackSource,
) : PackStore {
    override fun singleOne(param: GetPackParam): Single<Pack> {
        return packRepository.getPack(param.productId, param.packType, param.forceRefresh)
    }
}
