/*
 * Maps each headphone double-click action to two string resources, a display entry and a stored
 * entry value, and converts a constant to and from that value text. serialize resolves the value
 * string through a Context. fromSerialized resolves each constant's value and compares it, so a
 * stored string matches only if its resource still resolves to the same text.
 */
package app.model

import android.content.Context
import androidx.annotation.StringRes
import com.elnetec.R

enum class HeadphoneDoubleClickAction(
    @StringRes
    val entryStringRes: Int,
    @StringRes
    val entryValueStringRes: Int
) {
    JUMP_FORWARD(
        R.string.pref_playback_headphones_button_double_click_action_jump_forward_entry,
        R.string.pref_playback_headphones_button_double_click_action_jump_forward_entry_value
    ),

    JUMP_BACK(
        R.string.pref_playback_headphones_button_double_click_action_jump_back_entry,
        R.string.pref_playback_headphones_button_double_click_action_jump_back_entry_value
    );

    fun serialize(c: Context): String = c.getString(entryValueStringRes)

    companion object {
        // Any unmatched input, including an empty string, falls back to JUMP_FORWARD.
        fun fromSerialized(c: Context, serialized: String): HeadphoneDoubleClickAction {
            return HeadphoneDoubleClickAction.values()
                .firstOrNull {
                    c.getString(it.entryValueStringRes) == serialized
                } ?: HeadphoneDoubleClickAction.JUMP_FORWARD
        }
    }
}
