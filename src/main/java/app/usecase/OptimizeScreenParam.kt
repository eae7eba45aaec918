/*
 * Bundles a Screen with a flag for one screen request.
 */
package app.usecase

import com.elnetec.data.memory.entity.Screen

data class OptimizeScreenParam(
    val screen: Screen,
    val isHideToggleAndForceClub: Boolean,
)
