/*
 * Builds readers that decrypt local files. Each createDataSource call fetches the key bytes from
 * CipherParams and wraps a new FileDataSource.
 */
package encryption

import app.crypto.CipherParams
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.crypto.AesCipherDataSource

class AesCipherDataSourceFactory(
    private val keyChain: CipherParams
) : EncryptedReadFactory {

    override fun createDataSource(): DataSource = AesCipherDataSource(keyChain.getKeyBytes(), FileDataSource())

}
