package app.audiobook.errors

import yd.SingleTransformer

interface LicenseTransformerFactory {
    /**
     * Takes no id: one mapping serves every license request.
     */
    fun <T> forLicense(): SingleTransformer<T, T>
}
