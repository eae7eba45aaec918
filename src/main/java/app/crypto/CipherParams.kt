/*
 * Groups the IV spec, key spec, raw key bytes and a cipher factory for javax.crypto use.
 */
package app.crypto

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

interface CipherParams {
    val ivSpec: IvParameterSpec
    val keySpec: SecretKeySpec
    fun cipher(): Cipher
    fun getKeyBytes(): ByteArray
}
