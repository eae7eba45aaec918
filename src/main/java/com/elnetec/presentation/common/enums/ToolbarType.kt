/*
 * Enumerates the toolbar presentations a ScreenId can request.
 */
package com.elnetec.presentation.common.enums

enum class ToolbarType {
    HIDDEN, STATIC, FLOATING
}
