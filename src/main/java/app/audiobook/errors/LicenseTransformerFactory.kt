/*
 * Lets callers get the license-denial error transformer; it takes no audiobook id.
 */
package app.audiobook.errors

import io.reactivex.SingleTransformer

interface LicenseTransformerFactory {
    fun <T> forLicense(): SingleTransformer<T, T>
}
