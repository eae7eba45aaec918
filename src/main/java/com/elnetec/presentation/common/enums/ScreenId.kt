/*
 * Lists screen identifiers, each with the toolbar type that screen uses. Entries given no argument
 * get a floating toolbar.
 */
package com.elnetec.presentation.common.enums

enum class ScreenId(
    val toolbarType: ToolbarType = ToolbarType.FLOATING,
) {
    ACTIVATE_SUBSCRIPTION,
    EMBEDDED_WEB_BROWSER(ToolbarType.STATIC),
    CHANGE_PASS,
    CLEAR_DOWNLOADED,
    CHOOSE_STORAGE,
    FORGOT_PASS,
    PRE_AUTH_P4,
    RECOMMEND_AFTER(ToolbarType.HIDDEN),
    LOGIN(ToolbarType.STATIC),
    REGISTER(ToolbarType.STATIC),
    SETTINGS_ROOT(ToolbarType.STATIC),
    HOME(ToolbarType.HIDDEN),
    INBOX,
    CATEGORIES,
    SCREEN_CATALOG,
    YOURS,
    SEARCH
}
