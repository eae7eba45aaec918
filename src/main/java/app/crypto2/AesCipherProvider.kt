/*
 * Builds AES-CTR decryption ciphers from a 16-byte secret that SecureRandom creates on first use,
 * stores base64-encoded in PlayerState and decodes from there afterwards. Key spec, IV spec and
 * raw key bytes all come lazily from that single secret.
 */
package app.crypto2

import app.crypto.CipherParams
import app.ext.decodeBase64
import app.ext.encodeBase64
import app.player.PlayerState
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class AesCipherProvider(
    appPrefs: PlayerState
) : CipherParams {

    // Generated and stored as base64 on first use, decoded from the stored value afterwards
    private val secretBytes: ByteArray by lazy {
        // Only this exact sentinel leads to generation; any other stored value is decoded as it
        // is, and it must decode to 16 bytes or cipher initialisation fails.
        if (appPrefs.getCryptSecretBase64() == "crypt_secret_base_64_uninitialized") {
            val iv = generateIv()
            // Saving before returning makes later instances decode these same bytes instead of
            // generating new ones.
            appPrefs.setCryptSecretBase64(iv.encodeBase64())
            iv
        } else {
            appPrefs.getCryptSecretBase64().decodeBase64()
        }
    }

    // The same secret serves as both the AES key and the IV
    private val secretKeySpec: SecretKeySpec by lazy { SecretKeySpec(secretBytes, "AES") }
    private val ivParameterSpec: IvParameterSpec by lazy { IvParameterSpec(secretBytes) }

    override val ivSpec: IvParameterSpec
        get() = ivParameterSpec

    override val keySpec: SecretKeySpec
        get() = secretKeySpec

    /**
     * Each call returns a new Cipher already set up for decryption, so callers never share counter
     * state.
     */
    override fun cipher(): Cipher =
        Cipher.getInstance("AES/CTR/NoPadding")
            .also { it.init(Cipher.DECRYPT_MODE, keySpec, ivSpec) }

    override fun getKeyBytes() = secretBytes

    /**
     * 16 bytes is the AES-128 key length and the block size that the CTR IV requires.
     */
    private fun generateIv(): ByteArray = SecureRandom().let { ByteArray(16).also(it::nextBytes) }
}
