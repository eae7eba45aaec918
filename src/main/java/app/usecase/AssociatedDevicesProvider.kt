/*
 * Implements the associated-devices use case by handing back the API service's Single unchanged,
 * with no caching or mapping.
 */
package app.usecase

import com.elnetec.data.memory.entity.AssociatedDevices
import app.api.MainApiService
import io.reactivex.Single

class AssociatedDevicesProvider(
    private val mainApiService: MainApiService
) : GetAssociatedDevicesUseCase {
    override fun getResult(): Single<AssociatedDevices> {
        return mainApiService.getAssociatedDevices()
    }
}
