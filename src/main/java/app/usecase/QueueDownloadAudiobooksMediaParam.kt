/*
 * Input holding the audiobook id and an optional EntryPoint2 source.
 */
package app.usecase

import app.model.EntryPoint2

data class QueueDownloadAudiobooksMediaParam(
		val audiobookId: String,
		val source: EntryPoint2?)
