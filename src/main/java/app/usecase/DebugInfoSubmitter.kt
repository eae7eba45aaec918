package app.usecase

import diagnostics.ErrorReporter
import io.reactivex.Completable

class DebugInfoSubmitter(
    private val getDebugInfoInteractor: ProductQuery
) : SyncTask {
    private object LogDebugInfo {
        fun logDebugInfo(debugInfo: DebugInfo) {
            ErrorReporter.recordMessage(debugInfo.toDebugReport())
        }
    }

    /**
     * Each debug info is reported through ErrorReporter inside doOnSuccess, before ignoreElement produces the returned
     * value.
     */
    override fun getCompletable(): Completable {
        return getDebugInfoInteractor
            .getResult()
            .doOnSuccess(LogDebugInfo::logDebugInfo)
            .ignoreElement()
    }
}
