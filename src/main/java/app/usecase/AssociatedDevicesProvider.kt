package app.usecase

import com.elnetec.data.memory.entity.AssociatedDevices
import v2.MainApiService
import yd.v_2

/**
 * Passes the API result through without caching or mapping.
 */
class AssociatedDevicesProvider(
    private val mainApiService: MainApiService
) : GetAssociatedDevicesUseCase {
    override fun getResult(): v_2<AssociatedDevices> {
        return mainApiService.getAssociatedDevices()
    }
}
