/*
 * Holds the product id, its favourite state before toggling, and offerUndo.
 */
package app.usecase

data class ToggleFavouriteParam(
		val productId: String,
		val isFavedBeforeToggle: Boolean,
		val offerUndo: Boolean)
