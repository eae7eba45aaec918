/*
 * Gathers sixteen pre-rendered text sections about the app and device into one value that can be
 * compared and turned into a report. toString joins fifteen of them line by line. toDebugReport
 * starts from that text and, depending on FeatureFlags.isDebug, returns it as is or Base64-encodes
 * it between marker lines. equals and hashCode work over all sixteen fields in declaration order.
 */
package app.usecase

import android.util.Base64
import app.platform.FeatureFlags

/**
 * Each section arrives as finished text, and nothing here parses or checks it.
 */
class DebugInfo(
    private val userState: String,
    private val appState: String,
    private val versionState: String,
    private val deviceState: String,
    private val networkState: String,
    private val prefsState: String,
    private val downloadState: String,
    private val memoryState: String,
    private val databaseLogsState: String,
    private val playedState: String,
    private val unsyncedState: String,
    private val packagesState: String,
    private val advancedSettingsState: String,
    private val drmState: String,
    private val remoteConfigState: String,
    private val datesSection: String
) {
    // Plain text when the flag is set, otherwise Base64 wrapped in begin/end markers.
    fun toDebugReport(): String {
        val data = toString()
        // Kotlin's toByteArray encodes as UTF-8, and NO_WRAP keeps the Base64 output on a single
        // line, so the markers enclose exactly one payload line and the report has no trailing
        // newline.
        val encodedData = Base64.encodeToString(data.toByteArray(), Base64.NO_WRAP)
        if (FeatureFlags.isDebug) {
            return data
        } else {
            return "[BEGIN DEBUG INFO]\n$encodedData\n[END DEBUG INFO]"
        }
    }

    /**
     * The check goes identity first, then type, then all 16 sections in declaration order.
     * remoteConfigState counts here although toString leaves it out, so two instances with
     * identical report text can still be unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DebugInfo) return false

        if (userState != other.userState) return false
        if (appState != other.appState) return false
        if (versionState != other.versionState) return false
        if (deviceState != other.deviceState) return false
        if (networkState != other.networkState) return false
        if (prefsState != other.prefsState) return false
        if (downloadState != other.downloadState) return false
        if (memoryState != other.memoryState) return false
        if (databaseLogsState != other.databaseLogsState) return false
        if (playedState != other.playedState) return false
        if (unsyncedState != other.unsyncedState) return false
        if (packagesState != other.packagesState) return false
        if (advancedSettingsState != other.advancedSettingsState) return false
        if (drmState != other.drmState) return false
        if (remoteConfigState != other.remoteConfigState) return false
        if (datesSection != other.datesSection) return false
        return true
    }

    /**
     * Folds the same 16 fields as equals with the usual multiply-by-31 step, so equal instances
     * hash equally, and Int overflow simply wraps around.
     */
    override fun hashCode(): Int {
        var result = userState.hashCode()
        result = 31 * result + appState.hashCode()
        result = 31 * result + versionState.hashCode()
        result = 31 * result + deviceState.hashCode()
        result = 31 * result + networkState.hashCode()
        result = 31 * result + prefsState.hashCode()
        result = 31 * result + downloadState.hashCode()
        result = 31 * result + memoryState.hashCode()
        result = 31 * result + databaseLogsState.hashCode()
        result = 31 * result + playedState.hashCode()
        result = 31 * result + unsyncedState.hashCode()
        result = 31 * result + packagesState.hashCode()
        result = 31 * result + advancedSettingsState.hashCode()
        result = 31 * result + drmState.hashCode()
        result = 31 * result + remoteConfigState.hashCode()
        result = 31 * result + datesSection.hashCode()
        return result
    }

    // remoteConfigState is not part of the text.
    override fun toString(): String {
        // appendLine adds a newline after each of the first 14 sections, while datesSection is
        // appended without one. A section that contains its own newlines spans several lines.
        return buildString {
            appendLine(userState)
            appendLine(appState)
            appendLine(versionState)
            appendLine(deviceState)
            appendLine(networkState)
            appendLine(prefsState)
            appendLine(downloadState)
            appendLine(memoryState)
            appendLine(databaseLogsState)
            appendLine(playedState)
            appendLine(unsyncedState)
            appendLine(packagesState)
            appendLine(advancedSettingsState)
            appendLine(drmState)
            append(datesSection)
        }
    }
}
