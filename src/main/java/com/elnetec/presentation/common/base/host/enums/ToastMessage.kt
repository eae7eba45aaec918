/*
 * Lists the toast messages the app can show, each tied to the string resource that holds its text.
 * Callers pass a constant, and the text is looked up from its contentResId.
 */
package com.elnetec.presentation.common.base.host.enums

import androidx.annotation.StringRes
import com.elnetec.R

enum class ToastMessage(@StringRes val contentResId: Int) {
    ACCOUNT_DISABLED(R.string.toast_account_disabled),
    AUDIOBOOK_DISABLED(R.string.toast_audiobook_disabled),
    AUDIOBOOK_GEORESTRICTED(R.string.toast_audiobook_georestricted),
    P4_INCORRECT_USSD_ERROR(R.string.toast_p4_incorrect_ussd_error),
    SUCCESS(R.string.toast_success),
    COPIED_TO_CLIPBOARD(R.string.toast_copied_to_clipboard),
    LOGOUT_ERROR(R.string.toast_logout_error_message),
    LOGOUT_SUCCESS(R.string.toast_logout_success_message),
    UNKNOWN_ERROR(R.string.toast_unknown_error),
    NETWORK_ERROR(R.string.toast_network_error),
    SERVICE_UNAVAILABLE(R.string.toast_service_unavailable),

    THANKS_FOR_FEEDBACK(R.string.toast_thanks_for_feedback),
}
