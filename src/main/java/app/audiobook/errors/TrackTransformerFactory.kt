/*
 * Lets callers get the missing-track error transformer for an audiobook id.
 */
package app.audiobook.errors

import io.reactivex.SingleTransformer

interface TrackTransformerFactory {
    fun <T> forAudiobook(audiobookId: String): SingleTransformer<T, T>
}
