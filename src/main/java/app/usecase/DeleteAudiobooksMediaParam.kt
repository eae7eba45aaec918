/*
 * Carries the audiobook id, the georestriction flag and an optional source for media deletion.
 */
package app.usecase

import app.model.EntryPoint2

data class DeleteAudiobooksMediaParam(
		val audiobookId: String,
		val isHandlingGeorestriction: Boolean,
		val source: EntryPoint2?)
