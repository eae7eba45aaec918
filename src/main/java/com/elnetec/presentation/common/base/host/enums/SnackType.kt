/*
 * Lists every snackbar the host can show, each with its text and, through defaulted constructor
 * parameters, its optional action, argument slots, progress flag and duration. An entry that
 * passes only its text gets no action, no arguments, no progress and SnackbarDuration.LONG.
 */
package com.elnetec.presentation.common.base.host.enums

import androidx.annotation.StringRes
import com.elnetec.R

/**
 * A snackbar message. usesArg1 and usesArg2 say whether the text takes the caller's first and
 * second argument (%s); actionResId names the action button, if the snack has one.
 */
enum class SnackType(
    @StringRes val contentResId: Int,
    @StringRes val actionResId: Int? = null,
    val usesArg1: Boolean = false,
    val usesArg2: Boolean = false,
    val isShowProgress: Boolean = false,
    val snackDuration: SnackbarDuration = SnackbarDuration.LONG
) {
    UNKNOWN_ERROR(R.string.snack_unknown_error),
    /**
     * The action resource is the second positional argument, so it lands in actionResId. Both
     * favourite entries pair an undo action with one argument in the text.
     */
    UNDO_FAVOURITE_ON(R.string.snack_favourite_on, R.string.snack_action_undo, usesArg1 = true),
    UNDO_FAVOURITE_OFF(R.string.snack_favourite_off, R.string.snack_action_undo, usesArg1 = true),
    DOWNLOAD_QUEUED(R.string.snack_download_queued),
    ALREADY_ON_SHELF(R.string.snack_already_on_shelf),
    INTSTRUCTION_SENT(R.string.snack_instruction_sent),
    /**
     * Shared and unshared texts take two arguments, so the caller has to supply both.
     */
    SHARED_AUDIOBOOK(R.string.snack_shared_audiobook, usesArg1 = true, usesArg2 = true),
    UNSHARED_AUDIOBOOK(R.string.snack_unshared_audiobook, usesArg1 = true, usesArg2 = true),
    /**
     * This is the only entry with isShowProgress set, and it uses INDEFINITE instead of the LONG
     * default.
     */
    IN_APP_UPDATE_DOWNLOADING(
        R.string.snack_in_app_update_downloading,
        isShowProgress = true,
        snackDuration = SnackbarDuration.INDEFINITE
    ),
    /**
     * Has an action together with INDEFINITE_NO_DISMISS.
     */
    IN_APP_UPDATE_DOWNLOADED(
        R.string.snack_in_app_update_downloaded,
        R.string.snack_action_restart,
        snackDuration = SnackbarDuration.INDEFINITE_NO_DISMISS
    ),
    PERMISSION_REQUIRED_POST_NOTIFICATIONS(
        R.string.snack_permission_required_post_notifications,
        R.string.snack_action_settings
    )
}
