/*
 * Recovers from any storage-change error by reporting it and logging it when a Timber tree is
 * planted. It then emits ERROR_UNKNOWN_IO_EXCEPTION as a successful result.
 */
package app.usecase

import app.ext.toSingleJust
import diagnostics.ErrorReporter
import io.reactivex.SingleSource
import timber.log.Timber

internal object StorageErrorMapper : (Throwable) -> SingleSource<out ExportResult> {
    override fun invoke(it: Throwable): SingleSource<out ExportResult> {
        ErrorReporter.recordError(it, "Unknown error occured while changing storage")
        if (Timber.treeCount > 0) {
            Timber.e(it, "Unknown error occured while changing storage")
        }
        return ExportResult.ERROR_UNKNOWN_IO_EXCEPTION.toSingleJust()
    }

}
