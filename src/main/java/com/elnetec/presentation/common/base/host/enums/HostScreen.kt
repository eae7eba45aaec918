/*
 * Names each host screen and pairs it with the string used as its URL parameter value.
 */
package com.elnetec.presentation.common.base.host.enums

enum class HostScreen(val urlParamValue: String) {
    PLAYER("player"),
    GRID("grid"),
    DETAILS("details"),
    DEEPLINK("deeplink"),
    RATED_POSITIVE_DIALOG("rated_positive_dialog")
}
