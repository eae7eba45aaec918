package app.usecase

import diagnostics.ErrorReporter
import yd.b_2

class DebugInfoSubmitter(
    private val getDebugInfoInteractor: GetDebugInfoInteractor
) : SyncTask {
    private object LogDebugInfo {
        fun logDebugInfo(debugInfo: DebugInfo) {
            ErrorReporter.report(debugInfo.toDebugReport())
        }
    }

    /**
     * Each debug info is reported through ErrorReporter inside p, before w produces the returned
     * value.
     */
    override fun getCompletable(): b_2 {
        return getDebugInfoInteractor
            .execute()
            .p(LogDebugInfo::logDebugInfo)
            .w()
    }
}
