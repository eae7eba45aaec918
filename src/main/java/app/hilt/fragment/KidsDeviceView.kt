/*
 * Callbacks the presenter uses to show each option's checked state and to enable continue.
 */
package app.hilt.fragment

import app.torrano.TorraNoView

interface KidsDeviceView : TorraNoView {
    fun showThisChecked(checked: Boolean)
    fun showOtherChecked(checked: Boolean)
    fun setContinueEnabled(enabled: Boolean)
}
