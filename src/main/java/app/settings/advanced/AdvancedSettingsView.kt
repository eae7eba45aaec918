/*
 * Defines the calls a presenter makes to push advanced playback settings into its screen: toggle
 * states, the headphone action, jump times in seconds, the DRM level, and a value-less request to
 * re-read the power saving state.
 */
package app.settings.advanced

import app.model.DrmSecurityLevel
import app.model.HeadphoneDoubleClickAction
import com.hannesdorfmann.mosby3.mvp.MvpView

interface AdvancedSettingsView : MvpView {

    fun setHandleAudioFocus(enabled: Boolean)

    fun setPauseWhenNoisy(enabled: Boolean)

    fun showHeadphonesButtonAction(headphonesButtonDoubleClickAction: HeadphoneDoubleClickAction)

    fun showJumpForwardTimeInS(timeInS: Int)

    fun showJumpBackTimeInS(timeInS: Int)

    fun updatePowerSavingState()

    fun showDrmSecurityLevel(securityLevel: DrmSecurityLevel)

    fun setBufferExtended(enabled: Boolean)

    fun setDravaTecLarge(enabled: Boolean)

    fun setPlayAsMusic(enabled: Boolean)
}
