package encryption

import com.elnetec.domain.feature.playback.exo.crypt.LegacyEncryptedFileDataSource
import com.google.android.exoplayer2.upstream.DataSource
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Reads files that older versions stored encrypted, decrypting them with the app's key and IV.
 */
class AesKeyProvider(
    private val cipher: Cipher,
    private val keySpec: SecretKeySpec,
    private val ivSpec: IvParameterSpec
) : DataSource.Factory {

    override fun createDataSource(): DataSource = LegacyEncryptedFileDataSource(cipher, keySpec, ivSpec)
}
