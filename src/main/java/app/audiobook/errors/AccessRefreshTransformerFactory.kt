/*
 * Lets callers get the access-refresh error transformer for an audiobook id.
 */
package app.audiobook.errors

import io.reactivex.SingleTransformer

interface AccessRefreshTransformerFactory {
    fun <T> forAudiobook(audiobookId: String): SingleTransformer<T, T>
}
