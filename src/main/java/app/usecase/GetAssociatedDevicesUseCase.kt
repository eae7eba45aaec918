package app.usecase

import app.batch.ResultProvider
import com.elnetec.data.memory.entity.AssociatedDevices

/**
 * Use case contract that provides an AssociatedDevices value through ResultProvider.
 */
interface GetAssociatedDevicesUseCase : ResultProvider<AssociatedDevices>
