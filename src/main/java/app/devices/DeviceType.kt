/*
 * Lists the two kinds of associated device and, for each, the drawable and string resources the UI
 * uses: avatar, settings title, add-device header label and button, and status labels for active,
 * inactive and expired devices. The constructor has no defaults, so adding a value means supplying
 * all seven resources.
 */
package app.devices

import com.elnetec.R

enum class DeviceType(
    val avatarResId: Int,
    val prefTitleResId: Int,
    val addHeaderLabelResId: Int,
    val addHeaderButtonLabelResId: Int,
    val statusActiveDeviceResId: Int,
    val statusInactiveDeviceResId: Int,
    val statusExpiredDeviceResId: Int
) {
    KIDS(
        avatarResId = R.drawable.vic_kids_avatar,
        prefTitleResId = R.string.pref_edit_kids_title,
        addHeaderLabelResId = R.string.view_add_kids_header_label,
        addHeaderButtonLabelResId = R.string.view_add_kids_header_button,
        statusActiveDeviceResId = R.string.kid_code_info_active,
        statusInactiveDeviceResId = R.string.kid_code_info_inactive,
        statusExpiredDeviceResId = R.string.kid_code_info_expired
    ),
    FAMILY(
        avatarResId = R.drawable.vic_family_avatar,
        prefTitleResId = R.string.pref_edit_family_title,
        addHeaderLabelResId = R.string.view_add_family_header_label,
        addHeaderButtonLabelResId = R.string.view_add_family_header_button,
        statusActiveDeviceResId = R.string.family_device_status_info_active,
        statusInactiveDeviceResId = R.string.family_device_status_info_inactive,
        statusExpiredDeviceResId = R.string.family_device_status_info_expired
    )
}
