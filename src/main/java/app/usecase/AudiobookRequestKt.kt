/*
 * Builds a GetAudiobookParam and requests it through singleOne, without forced refresh by default.
 */
package app.usecase

fun AudiobookQuery.getAudiobook(audiobookId: String, forceRefresh: Boolean = false) =
    singleOne(GetAudiobookParam(audiobookId = audiobookId, forceRefresh = forceRefresh))
