package app.usecase

import app.ext.toSingleJust
import diagnostics.ErrorReporter
import vj.a_2
import yd.SingleSource

/**
 * Reports the throwable and then emits ERROR_UNKNOWN_IO_EXCEPTION, so the resulting Single never
 * fails.
 */
internal object StorageErrorMapper : (Throwable) -> SingleSource<out ExportResult> {
    override fun invoke(it: Throwable): SingleSource<out ExportResult> {
        ErrorReporter.report(it, "Unknown error occured while changing storage")
        val logger = a_2.a
        if (logger.r() > 0) {
            logger.d(it, "Unknown error occured while changing storage")
        }
        return toSingleJust(ExportResult.ERROR_UNKNOWN_IO_EXCEPTION)
    }

}
