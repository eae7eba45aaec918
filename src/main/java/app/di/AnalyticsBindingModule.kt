/*
 * Exposes an AesCipherProvider as CipherParams, returning the same instance unchanged.
 */
package app.di

import app.crypto.CipherParams
import app.crypto2.AesCipherProvider

class AnalyticsBindingModule {

    fun bindAnalyticsImpl(impl: AesCipherProvider): CipherParams = impl
}
