/*
 * Lists the display operations the settings presenter calls: visibility switches, values for
 * preferences and account details, and the three offline expiry states.
 */
package app.settings

import com.hannesdorfmann.mosby3.mvp.MvpView
import app.model.WifiDownloadPolicy

interface SettingsView : MvpView {

    fun setVolumeBoostVisible(visible: Boolean)

    fun setShakeToReportVisible(visible: Boolean)

    fun setVolumeBoostWarningVisible(visible: Boolean)

    fun setEditKidsVisible(value: Boolean)

    fun setAutoRewindTime(value: Int)

    fun setChooseCatalogVisible(value: Boolean)

    fun setHasEmail(value: Boolean)

    fun setDrmEnabled(value: Boolean)

    fun setChangeEmailEnabled(value: Boolean)

    fun setPasswordChangeVisible(value: Boolean)

    fun setRegistrationVisible(value: Boolean)

    fun showOfflineDaysLeft(value: Int)

    fun showOfflineModeEnabled()

    fun hideOfflineExpiry()

    /**
     * A null label is sent when the user's catalog id matches no available catalog.
     */
    fun setCatalogLabel(value: String?)

    fun setWaitForWifi(value: WifiDownloadPolicy)

    fun setCacheSize(value: String)

    /**
     * Receives null when the user has neither email nor phone number.
     */
    fun setEmailOrPhone(value: String?)

    fun setSupportEmail(value: String)

    fun setVersionInfo(value: String)

    /**
     * Gets true when the presenter did not call showAnonymousOptions.
     */
    fun setAnonymousFlowVisible(value: Boolean)

    fun setCatalogsAvailable(value: Boolean)

    fun setDrmControllable(value: Boolean)

    fun showAnonymousOptions()
}
