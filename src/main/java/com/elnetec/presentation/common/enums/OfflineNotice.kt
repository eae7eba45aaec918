/*
 * Enumerates offline notices, each tied to the string resource it displays.
 */
package com.elnetec.presentation.common.enums

import androidx.annotation.StringRes
import com.elnetec.R

enum class OfflineNotice(@StringRes val labelResId: Int) {
    OFFLINE_MODE_IS_ON(R.string.message_offline_mode_is_on)
}
