package encryption

import app.crypto.CipherParams
import com.google.android.exoplayer2.upstream.DataSink
import com.google.android.exoplayer2.upstream.cache.CacheDataSink
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.upstream.crypto.AesCipherDataSink

/**
 * Content written through these sinks can be read back only with the same key bytes.
 */
class AesCipherDataSinkFactory(
    private val simpleCache: SimpleCache,
    private val keyChain: CipherParams
) : EncryptedWriteFactory {
    // A fragment size of -1 keeps each cached resource in a single file
    override fun createDataSink(): DataSink = AesCipherDataSink(keyChain.getKeyBytes(), CacheDataSink(simpleCache, -1L))
}
