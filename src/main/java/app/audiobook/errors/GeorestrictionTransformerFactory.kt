/*
 * Lets callers get the geo-restriction error transformer for an audiobook id.
 */
package app.audiobook.errors

import io.reactivex.SingleTransformer

interface GeorestrictionTransformerFactory {
    fun <T> forAudiobook(audiobookId: String): SingleTransformer<T, T>
}
