/*
 * Lets callers get the disabled-audiobook error transformer for an audiobook id.
 */
package app.audiobook.errors

import io.reactivex.SingleTransformer

interface DisabledTransformerFactory {
    fun <T> forAudiobook(audiobookId: String): SingleTransformer<T, T>
}
