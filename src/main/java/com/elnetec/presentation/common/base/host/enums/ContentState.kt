/*
 * Lists the dialog messages the screens can show. Each constant pairs a message string with an
 * optional title, an optional request code and a cancelable flag. The constructor defaults make an
 * entry message-only, cancelable and silent on confirmation unless it overrides them. Only three
 * entries publish a code, and only one turns off cancelability.
 */
package com.elnetec.presentation.common.base.host.enums

import androidx.annotation.StringRes
import com.elnetec.R

/**
 * A message shown in an alert dialog. reqCode is published when the dialog is confirmed, so a
 * presenter can react to the confirmation of its own state; states without one publish nothing.
 */
enum class ContentState(
    @StringRes val contentResId: Int,
    @StringRes val titleResId: Int? = null,
    val reqCode: Int? = null,
    val isCancelable: Boolean = true
) {
    UNKNOWN_ERROR(R.string.content_state_unknown_error),
    TOO_MANY_REQUESTS(R.string.content_state_too_many_requests),
    SERVICE_UNAVAILABLE_IN_COUNTRY(R.string.content_state_service_unavailable_in_country),
    INSUFFICIENT_MEMORY(R.string.content_state_insufficient_memory),
    LOGIN_ERROR_BAD_CREDENTIALS(R.string.content_state_login_error_bad_credentials),
    LOGIN_ERROR_BAD_CODE(R.string.content_state_login_error_bad_code),
    /**
     * This entry publishes code 1 on confirmation even though it has no title, so the default is
     * overridden by name.
     */
    REGISTER_ERROR_EMAIL_ALREADY_EXIST(
        R.string.content_state_register_error_email_already_exist,
        reqCode = 1
    ),
    CHANGE_PASSWORD_ERROR_BAD_PASSWORD(R.string.content_state_change_password_error_bad_password),
    ADD_OR_CHANGE_EMAIL_ERROR_INVALID_EMAIL(R.string.content_state_add_or_change_email_error_invalid_email),
    ADD_KID_DEVICE_IMPOSSIBLE(R.string.content_state_add_kid_device_impossible),
    /**
     * This is the only entry that sets isCancelable to false. It also carries a title and
     * publishes 2.
     */
    CONFIRM_ADD_KID_SUCCESS_WAIT_FOR_DEEPLINKED_LOGIN(
        R.string.content_state_confirm_add_kid_success_wait_for_deeplinked_login,
        R.string.content_state_confirm_add_kid_success_title,
        reqCode = 2,
        isCancelable = false
    ),
    /**
     * Codes 1, 2 and 3 are each used once, so a presenter can tell which confirmation arrived. A
     * new entry that reused one of them would be taken for the existing one.
     */
    CONFIRM_DELETING_FILES_AND_BECOMING_GUEST(
        R.string.content_state_confirm_deleting_files_and_becoming_guest,
        R.string.content_state_confirm_deleting_files_and_becoming_guest_title,
        reqCode = 3
    ),
    BUY_TO_RATE(R.string.content_state_buy_to_rate),
    GOOGLE_PLAY_SUB_PURCHASE_CANCELLED(R.string.content_state_google_play_sub_purchase_cancelled),
    GOOGLE_PLAY_SUB_PURCHASE_FAILED(R.string.content_state_google_play_sub_purchase_failed),
    /**
     * Unlike the others, this message comes from a message_ string rather than a content_state_
     * one.
     */
    OFFLINE_MODE_IS_ON(R.string.message_offline_mode_is_on),
    OFFLINE_MODE_FINISH_DOWNLOADING_TO_TURN_ON(R.string.content_state_offline_mode_finish_downloading_to_turn_on),
    OFFLINE_MODE_NEED_LICENSE_REFRESH_TO_TURN_ON(R.string.content_state_offline_mode_need_license_refresh_to_turn_on),
    TURN_OFFLINE_MODE_OFF_TO_CONTINUE(R.string.content_state_turn_offline_mode_off_to_continue),
    /**
     * This entry has a title but no reqCode, so confirming it publishes nothing.
     */
    VOLUME_BOOST_WARNING(
        R.string.content_state_volume_boost_warning,
        R.string.content_state_volume_boost_warning_title
    )
}
