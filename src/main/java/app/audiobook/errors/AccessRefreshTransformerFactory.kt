package app.audiobook.errors

import yd.SingleTransformer

interface AccessRefreshTransformerFactory {
    /**
     * Returns a transformer whose error mapping is bound to this audiobook id.
     */
    fun <T> forAudiobook(audiobookId: String): SingleTransformer<T, T>
}
