/*
 * Lists the Wi-Fi waiting choices, each with a display entry and a stored entry value string
 * resource. serialize resolves the entry value through a Context. fromSerialized resolves each
 * constant's value and returns the first one equal to the input.
 */
package app.model

import android.content.Context
import androidx.annotation.StringRes
import com.elnetec.R

enum class WifiDownloadPolicy(
    @StringRes
    val entryStringRes: Int,
    @StringRes
    val entryValueStringRes: Int
) {
    WHEN_DOWNLOADING_AND_STREAMING(
        R.string.pref_download_wait_for_wifi_downloading_and_streaming_entry,
        R.string.pref_download_wait_for_wifi_downloading_and_streaming_entry_value
    ),

    WHEN_DOWNLOADING(
        R.string.pref_download_wait_for_wifi_downloading_entry,
        R.string.pref_download_wait_for_wifi_downloading_entry_value
    ),

    NEVER(
        R.string.pref_download_wait_for_wifi_never_entry,
        R.string.pref_download_wait_for_wifi_never_entry_value
    );

    companion object {
        /**
         * An unmatched or empty string falls back to WHEN_DOWNLOADING, not to the first constant.
         */
        fun fromSerialized(c: Context, serialized: String): WifiDownloadPolicy {
            return WifiDownloadPolicy.values().firstOrNull {
                c.getString(it.entryValueStringRes) == serialized
            } ?: WifiDownloadPolicy.WHEN_DOWNLOADING
        }
    }

    fun serialize(c: Context): String = c.getString(entryValueStringRes)
}
