/*
 * The audiobook id plus a nullable timeInS, passed on unchanged.
 */
package app.usecase

data class ResolveDeeplinkPlayerParam(
		val audiobookId: String,
		val timeInS: Int?)
