/*
 * Treats a family limit above zero as enabled; zero or below disables.
 */
package app.usecase

import com.elnetec.data.memory.entity.AssociatedDevices

internal object FamilyLimitPredicate : (AssociatedDevices) -> Boolean {
	override fun invoke(devices: AssociatedDevices) =
		devices.familyLimit > 0
}
